/*
 * Concrete binding for the account-linking layout, which has no bound variables, so it only looks
 * up its views and tracks one pending-rebind flag. The public constructor maps the view tree into
 * an array of four slots. The private constructor hands slots 1 to 3 to the superclass, keeps slot
 * 0 as the root layout, and then marks everything for rebinding. executeBindings only clears the
 * flag, so a rebind changes no view.
 */
package com.dornerel.authenticator.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerel.authenticator.R;

public class AndAuthMfaLinkingAccountLayoutBindingImpl extends AndAuthMfaLinkingAccountLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static  {
    sIncludes = null;
    // Keys are view ids and values are slot indexes in the bindings array. Slot 0 is the root, so
    // the ids map to 1, 2 and 3.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.textMfaLinking, 1);
    sViewsWithIds.put(R.id.textMfaLinkinglable, 2);
    sViewsWithIds.put(R.id.progress_bar, 3);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public AndAuthMfaLinkingAccountLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private AndAuthMfaLinkingAccountLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observed fields: nothing in this layout is watched for changes.
    super(bindingComponent, root, 0
      , (com.dornerel.coreui.customviews.UMAProgressDialog) bindings[3]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
      );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The root's tag is cleared and then set again by setRootTag, which stores this binding on the
    // root view so that a later bind can find it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for any variable id but stores nothing.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // The flags are cleared under the same lock that invalidateAll uses, so hasPendingBindings
        // reports false afterwards.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}

/*
 * Concrete binding for the home layout, with one FrameLayout and one view-model variable.
 * dirtyFlags holds pending-change bits: 0x1 marks a whole-model change reported through
 * onFieldChange, and 0x2 marks invalidateAll. executeBindings clears these bits without touching
 * any view, and setViewModel only stores the model.
 */
package com.android.safeway.andwallet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.android.safeway.andwallet.BR;
import com.android.safeway.andwallet.viewmodel.HomeViewModel;

public class WalletActivityHomeBindingImpl extends WalletActivityHomeBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  /**
   * -1 sets every bit; the constructor's invalidateAll replaces it with 0x2, so hasPendingBindings
   * stays true until the first executeBindings.
   */
  private long dirtyFlags = -1;

  @SuppressWarnings("unchecked")
  public WalletActivityHomeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings collects one view from the inflated tree; with no includes and no id-only views,
    // slot 0 is the container.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private WalletActivityHomeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        , (FrameLayout) bindings[0]
        );
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Writes under the same lock as every other dirtyFlags access, then asks the framework to
    // schedule executeBindings.
    synchronized(this) {
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Returns true only for BR.viewModel; any other id leaves state unchanged and reports false.
   */
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((com.android.safeway.andwallet.viewmodel.HomeViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.android.safeway.andwallet.viewmodel.HomeViewModel ViewModel) {
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((com.android.safeway.andwallet.viewmodel.HomeViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(com.android.safeway.andwallet.viewmodel.HomeViewModel ViewModel, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}

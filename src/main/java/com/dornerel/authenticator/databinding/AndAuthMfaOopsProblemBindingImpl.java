/*
 * Concrete binding for the MFA error layout that keeps the login button's text in step with the
 * view model's ssoErrorSignInBtnText. setViewModel registers the model as observed field 0 and
 * marks it dirty. Later property changes arrive in onFieldChange, which sets one bit for each kind
 * of change. executeBindings takes and clears the dirty bits under the lock, reads the text once
 * and writes it to the button. The bits are 0x1 for a new view model, 0x2 for the button-text
 * property and 0x4 for a full invalidation.
 */
package com.dornerel.authenticator.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerel.authenticator.BR;
import com.dornerel.authenticator.R;

public class AndAuthMfaOopsProblemBindingImpl extends AndAuthMfaOopsProblemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static  {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the two text views are found by id. The root in slot 0 and the button in slot 1 are
    // found through their binding tags, which is why those tags are cleared below.
    sViewsWithIds.put(R.id.error_desc, 2);
    sViewsWithIds.put(R.id.oops_et, 3);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public AndAuthMfaOopsProblemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private AndAuthMfaOopsProblemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The superclass takes errorDesc, loginBtn and oopsEt in that order, so the slots passed are
    // 2, 1 and 3.
    super(bindingComponent, root, 1
      , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
      , (androidx.appcompat.widget.AppCompatButton) bindings[1]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
      );
    this.loginBtn.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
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
    boolean variableSet = true;
      if (BR.viewModel == variableId) {
          setViewModel((com.dornerel.authenticator.oktamfa.viewmodel.OktaMfaSignUpViewModel) variable);
      }
      else {
          variableSet = false;
      }
      return variableSet;
  }

  public void setViewModel(@Nullable com.dornerel.authenticator.oktamfa.viewmodel.OktaMfaSignUpViewModel ViewModel) {
      // Registering before storing moves the change listener from any previous model to this one,
      // so changes to the old model stop reaching onFieldChange.
      updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local field 0 is the slot registered in setViewModel. A true result means the change
        // concerns this binding and a rebind is due.
        return onChangeViewModel((com.dornerel.authenticator.oktamfa.viewmodel.OktaMfaSignUpViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(com.dornerel.authenticator.oktamfa.viewmodel.OktaMfaSignUpViewModel ViewModel, int fieldId) {
    // BR._all means every property may have changed, so it is handled like a new model.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == BR.ssoErrorSignInBtnText) {
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    // Changes to any other property of the model are ignored, because the layout reads only the
    // button text.
    return false;
  }

  @Override
  protected void executeBindings() {
    // The flags are copied and zeroed inside the lock. A change that arrives while the views are
    // being updated therefore sets new bits and causes a fresh pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.String viewModelSsoErrorSignInBtnText = null;
    com.dornerel.authenticator.oktamfa.viewmodel.OktaMfaSignUpViewModel viewModel = mViewModel;

    // Any of the three bits forces a reread. For example, a change to the button text alone gives
    // dirtyFlags 0x2, and 0x2 & 0x7 is nonzero. With no view model the text stays null, and null
    // is passed to the button.
    if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.ssoErrorSignInBtnText
                    viewModelSsoErrorSignInBtnText = viewModel.getSsoErrorSignInBtnText();
                }
    }
    if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loginBtn, viewModelSsoErrorSignInBtnText);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): viewModel.ssoErrorSignInBtnText
      flag 2 (0x4L): null
    flag mapping end*/
}

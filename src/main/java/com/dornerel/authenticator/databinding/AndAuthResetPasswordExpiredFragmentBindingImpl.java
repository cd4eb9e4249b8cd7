/*
 * Binds the expired-password reset screen to a ResetPasswordViewModel. The view model's email,
 * error text, error flag and status flag drive the FormEditText through custom binding adapters.
 * emailValidated drives the next button's background, text colour, enabled state and clickability.
 * Text typed into the field flows back through an inverse listener into the view model's email.
 * Change bits collected in mDirtyFlags under the object lock are taken and cleared by
 * executeBindings, which touches only the views whose inputs changed.
 */
package com.dornerel.authenticator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.dornerel.authenticator.BR;
import com.dornerel.authenticator.R;
import com.dornerel.authenticator.generated.callback.OnClickListener;
import com.dornerel.coreui.customviews.FormEditText;

public class AndAuthResetPasswordExpiredFragmentBindingImpl extends AndAuthResetPasswordExpiredFragmentBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Title and description are found by id into slots 3 and 4. They carry no expressions, so
    // nothing later updates them.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.titleTextView, 3);
    sViewsWithIds.put(R.id.descriptionTextView, 4);
  }

  // views
  @NonNull
  private final ScrollView mboundView0;

  /**
   * Single click callback with source id 1; clicks on the next button end in
   * _internalCallbackOnClick.
   */
  @Nullable
  private final View.OnClickListener mCallback3;

  /* flag mapping
      flag 0 (0x1L): resetPasswordViewModel
      flag 1 (0x2L): resetPasswordViewModel.emailError
      flag 2 (0x4L): resetPasswordViewModel.emailErrorShown
      flag 3 (0x8L): resetPasswordViewModel.emailStatus
      flag 4 (0x10L): resetPasswordViewModel.email
      flag 5 (0x20L): resetPasswordViewModel.emailValidated
      flag 6 (0x40L): invalidate all
      flag 7 (0x80L), flag 9 (0x200L): emailValidated is false
      flag 8 (0x100L), flag 10 (0x400L): emailValidated is true
  flag mapping end*/
  private long mDirtyFlags = -1L;

  public AndAuthResetPasswordExpiredFragmentBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: 0 is the ScrollView root, 1 the email field, 2 the next button, 3 the title and
    // 4 the description, matching the casts in the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private AndAuthResetPasswordExpiredFragmentBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // One observed local field, id 0, which is the view model.
    super(bindingComponent, root, 1, (TextView) bindings[4], (FormEditText) bindings[1], (Button) bindings[2], (TextView) bindings[3]);
    // Tags are cleared only on views that were located through them; the title and description
    // were found by id.
    this.emailEditText.setTag(null);
    this.mboundView0 = (ScrollView) bindings[0];
    this.mboundView0.setTag(null);
    this.nextButton.setTag(null);
    setRootTag(root);
    // listeners
    mCallback3 = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x40 lies in every mask executeBindings tests, including the lone 0x40 that installs the
        // inverse listener, so a full invalidation redoes every view.
        mDirtyFlags = 0x40L;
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
    if (BR.resetPasswordViewModel == variableId) {
      setResetPasswordViewModel((com.dornerel.authenticator.resetpassword.viewmodel.ResetPasswordViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setResetPasswordViewModel(
      @Nullable com.dornerel.authenticator.resetpassword.viewmodel.ResetPasswordViewModel ResetPasswordViewModel) {
    // Swaps the observer for local field 0 over to the new view model, so its property changes
    // reach onChangeResetPasswordViewModel. Passing null drops the observer.
    updateRegistration(0, ResetPasswordViewModel);
    this.mResetPasswordViewModel = ResetPasswordViewModel;
    synchronized(this) {
      // Bit 0x1 is part of every value mask, so a new view model refreshes all bound views. The
      // inverse listener is not reinstalled, because that needs 0x40.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.resetPasswordViewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
      return onChangeResetPasswordViewModel((com.dornerel.authenticator.resetpassword.viewmodel.ResetPasswordViewModel) object, fieldId);
    }
    return false;
  }

  private boolean onChangeResetPasswordViewModel(com.dornerel.authenticator.resetpassword.viewmodel.ResetPasswordViewModel ResetPasswordViewModel, int fieldId) {
    // Each property gets one bit: the whole object is 0x1, emailError 0x2, emailErrorShown 0x4,
    // emailStatus 0x8, email 0x10 and emailValidated 0x20. Other properties return false and cause
    // no rebind.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == BR.emailError) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == BR.emailErrorShown) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == BR.emailStatus) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == BR.email) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    else if (fieldId == BR.emailValidated) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear under the lock, so a change reported mid-pass sets new bits and
      // triggers another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String resetPasswordViewModelEmail = null;
    boolean resetPasswordViewModelEmailStatus = false;
    boolean resetPasswordViewModelEmailValidated = false;
    java.lang.CharSequence resetPasswordViewModelEmailError = null;
    android.graphics.drawable.Drawable nextButtonAndroidBackgroundResetPasswordViewModelEmailValidatedAndroidDrawableSigninButtonShapeAndroidDrawableAuth_reg_create_account_button_shape = null;
    boolean resetPasswordViewModelEmailErrorShown = false;
    com.dornerel.authenticator.resetpassword.viewmodel.ResetPasswordViewModel resetPasswordViewModel = mResetPasswordViewModel;
    int nextButtonAndroidEnabledResetPasswordViewModelEmailValidated = 0;
    int nextButtonAndroidTextColorResetPasswordViewModelEmailValidatedAndroidColorWhiteAndroidColorDark_gray = 0;

    // 0x7f covers every input bit plus invalidate-all. Each property below is read only when its
    // own bit, 0x1 or 0x40 is set. With a null view model the defaults stay: null text and false
    // flags.
    if ((dirtyFlags & 0x7fL) != 0) {


      if ((dirtyFlags & 0x45L) != 0) {

        if (resetPasswordViewModel != null) {
          // read ResetPasswordViewModel.emailErrorShown
          resetPasswordViewModelEmailErrorShown = resetPasswordViewModel.isEmailErrorShown();
        }
      }
      if ((dirtyFlags & 0x49L) != 0) {

        if (resetPasswordViewModel != null) {
          // read ResetPasswordViewModel.emailStatus
          resetPasswordViewModelEmailStatus = resetPasswordViewModel.getEmailStatus();
        }
      }
      if ((dirtyFlags & 0x51L) != 0) {

        if (resetPasswordViewModel != null) {
          // read ResetPasswordViewModel.email
          resetPasswordViewModelEmail = resetPasswordViewModel.getEmail();
        }
      }
      // Example: emailValidated false gives dark gray text, the
      // auth_reg_create_account_button_shape background and an enabled value of 0. True gives
      // white text, signin_button_shape and 1.
      if ((dirtyFlags & 0x61L) != 0) {

        if (resetPasswordViewModel != null) {
          // read ResetPasswordViewModel.emailValidated
          resetPasswordViewModelEmailValidated = resetPasswordViewModel.isEmailValidated();
        }
        if((dirtyFlags & 0x61L) != 0) {
          if(resetPasswordViewModelEmailValidated) {
              dirtyFlags |= 0x100L;
            dirtyFlags |= 0x400L;
          }
          else {
              dirtyFlags |= 0x80L;
            dirtyFlags |= 0x200L;
          }
        }
          // read ViewDataBinding.getColorFromResource(nextButton, ResetPasswordViewModel.emailValidated ? @color/white : @color/dark_gray)
        nextButtonAndroidTextColorResetPasswordViewModelEmailValidatedAndroidColorWhiteAndroidColorDark_gray = androidx.databinding.ViewDataBinding.getColorFromResource(nextButton, resetPasswordViewModelEmailValidated ? R.color.white : R.color.dark_gray);
        // read ResetPasswordViewModel.emailValidated ? @drawable/signin_button_shape : @drawable/auth_reg_create_account_button_shape
        nextButtonAndroidBackgroundResetPasswordViewModelEmailValidatedAndroidDrawableSigninButtonShapeAndroidDrawableAuth_reg_create_account_button_shape = resetPasswordViewModelEmailValidated ? androidx.appcompat.content.res.AppCompatResources.getDrawable(nextButton.getContext(), R.drawable.signin_button_shape) : androidx.appcompat.content.res.AppCompatResources.getDrawable(nextButton.getContext(), R.drawable.auth_reg_create_account_button_shape);

        // read ResetPasswordViewModel.emailValidated
        nextButtonAndroidEnabledResetPasswordViewModelEmailValidated = resetPasswordViewModelEmailValidated ? 1 : 0;
      }
      if ((dirtyFlags & 0x43L) != 0) {

        if (resetPasswordViewModel != null) {
          // read ResetPasswordViewModel.emailError
          resetPasswordViewModelEmailError = resetPasswordViewModel.getEmailError();
        }
      }
    }
    // The same masks gate each write to the views, so a change to one property touches only its
    // own adapter call. Example: an emailError change alone (0x2) matches only 0x43 and calls
    // setErrorMessage.
    if ((dirtyFlags & 0x43L) != 0) {

      com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setErrorMessage(this.emailEditText, resetPasswordViewModelEmailError);
    }
    if ((dirtyFlags & 0x45L) != 0) {

      com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setShowError(this.emailEditText, resetPasswordViewModelEmailErrorShown);
    }
    if ((dirtyFlags & 0x49L) != 0) {

      com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setShowStatus(this.emailEditText, resetPasswordViewModelEmailStatus);
    }
    if ((dirtyFlags & 0x51L) != 0) {

      com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValue(this.emailEditText, resetPasswordViewModelEmail);
    }
    // The inverse listener is installed only on a full invalidation, which includes the first pass
    // after construction; later passes do not call this again.
    if ((dirtyFlags & 0x40L) != 0) {

      com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValueAttrChanged(this.emailEditText, emailEditTextvalueAttrChanged);
    }
    if ((dirtyFlags & 0x61L) != 0) {

      androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.nextButton, nextButtonAndroidBackgroundResetPasswordViewModelEmailValidatedAndroidDrawableSigninButtonShapeAndroidDrawableAuth_reg_create_account_button_shape);
      // The int computed earlier is turned back into a boolean. A disabled button is also made
      // non-clickable while mCallback3 stays attached.
      this.nextButton.setEnabled(nextButtonAndroidEnabledResetPasswordViewModelEmailValidated != 0);
      this.nextButton.setTextColor(nextButtonAndroidTextColorResetPasswordViewModelEmailValidatedAndroidColorWhiteAndroidColorDark_gray);
      androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.nextButton, mCallback3, nextButtonAndroidEnabledResetPasswordViewModelEmailValidated != 0);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // resetPasswordViewModel != null
    boolean resetPasswordViewModelJavaLangObjectNull = false;
    com.dornerel.authenticator.resetpassword.viewmodel.ResetPasswordViewModel resetPasswordViewModel = mResetPasswordViewModel;



    // The view model is read into a local when the click happens, and with none set the click is
    // ignored. sourceId is not checked because this binding creates only one click callback.
    resetPasswordViewModelJavaLangObjectNull = (resetPasswordViewModel) != (null);
    if (resetPasswordViewModelJavaLangObjectNull) {


      resetPasswordViewModel.onNextButtonClick();
    }
  }

  /**
   * Runs when the email field reports a value change. It reads the current text through the
   * getValue adapter and stores it with setEmail on the current view model, or does nothing when
   * there is none. If the view model then reports BR.email, bit 0x10 makes the next pass push the
   * stored value back into the field. As an instance field, it is set before the constructor body
   * calls invalidateAll.
   */
  private InverseBindingListener emailEditTextvalueAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of ResetPasswordViewModel.email
      //         is ResetPasswordViewModel.email = callbackArg_0
      java.lang.String callbackArg_0 = com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.getValue(emailEditText);
      // localize variables for thread safety
      // ResetPasswordViewModel != null
      boolean ResetPasswordViewModelJavaLangObjectNull = false;
      // ResetPasswordViewModel != null
      boolean ResetPasswordViewModelJavaLangObjectNull1 = false;
      com.dornerel.authenticator.resetpassword.viewmodel.ResetPasswordViewModel ResetPasswordViewModel = mResetPasswordViewModel;



      ResetPasswordViewModelJavaLangObjectNull = (ResetPasswordViewModel) != (null);
      if (ResetPasswordViewModelJavaLangObjectNull) {



        ResetPasswordViewModelJavaLangObjectNull1 = (ResetPasswordViewModel) != (null);
        if (ResetPasswordViewModelJavaLangObjectNull1) {

          ResetPasswordViewModel.setEmail(((java.lang.String) callbackArg_0));
        }
      }
    }
  };
}

/*
 * Binds the forgot-password screen to a ForgotPasswordViewModel in both directions. The model is
 * registered as the one observed field, so its property changes land in
 * onChangeForgotPasswordViewModel, which sets one bit per property in mDirtyFlags. executeBindings
 * then reads only the properties whose bits, or the model bit 0x1 or invalidate bit 0x100, are
 * set. It pushes them into the banner image, the email field's value, error and status, and the
 * next button's colors, enabled state and click handler. Text typed into the email field flows
 * back through an inverse listener into setEmail, and a tap on the next button calls nextBtnClick.
 */
package com.dornerel.authenticator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.authenticator.BR;
import com.dornerel.authenticator.R;
import com.dornerel.authenticator.generated.callback.OnClickListener;
import com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt;

public class AndAuthFragmentForgotPasswordBindingImpl extends AndAuthFragmentForgotPasswordBinding implements com.dornerel.authenticator.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 4 and 5 hold the two texts found by id; mapBindings fills slots 0 to 3 from layout
        // tags, matching the casts in the private constructor.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.forget_password_header, 4);
        sViewsWithIds.put(R.id.forget_password_text, 5);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener emailAddressvalueAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the email field reports a changed value. It reads the value with getValue and
        // passes it to setEmail on the current model, and does nothing when no model is set.
        @Override
        public void onChange() {
            // Inverse of forgotPasswordViewModel.email
            //         is forgotPasswordViewModel.setEmail((java.lang.String) callbackArg_0)
            java.lang.String elementsetEditTextBindingValue = CustomFormEditTextBindingAdaptersKt.getValue(emailAddress);
            // localize variables for thread safety
            // forgotPasswordViewModel
            com.dornerel.authenticator.resetpassword.viewmodel.ForgotPasswordViewModel forgotPasswordViewModel = mForgotPasswordViewModel;
            // forgotPasswordViewModel != null
            boolean forgotPasswordViewModelJavaLangObjectNull = false;


            // forgotPasswordViewModel != null
            forgotPasswordViewModelJavaLangObjectNull = (forgotPasswordViewModel) != (null);
            if (forgotPasswordViewModelJavaLangObjectNull) {




                forgotPasswordViewModel.setEmail(((java.lang.String) elementsetEditTextBindingValue));
            }
        }
    };

    public AndAuthFragmentForgotPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 to 3 are tagged in the layout, and 4 and 5 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AndAuthFragmentForgotPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, slot 0, is reserved for observing the view model.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (com.dornerel.coreui.customviews.FormEditText) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.Button) bindings[3]
            );
        this.bannerImg.setTag(null);
        this.emailAddress.setTag(null);
        // The root ScrollView sits in slot 0 and is kept only in this private field.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.nextBtn.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 1);
        // Called last so the first binding pass finds mCallback2 already built.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x100 is in every mask in executeBindings except the derived 0x1000 test, so
                // a full invalidation rereads all properties. It is also the only bit that
                // attaches the email listener.
                mDirtyFlags = 0x100L;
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
        // Only forgotPasswordViewModel is accepted; any other id returns false.
        if (BR.forgotPasswordViewModel == variableId) {
            setForgotPasswordViewModel((com.dornerel.authenticator.resetpassword.viewmodel.ForgotPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setForgotPasswordViewModel(@Nullable com.dornerel.authenticator.resetpassword.viewmodel.ForgotPasswordViewModel ForgotPasswordViewModel) {
        // Registers the new model in observed slot 0 in place of any earlier one, so its property
        // changes reach onFieldChange.
        updateRegistration(0, ForgotPasswordViewModel);
        this.mForgotPasswordViewModel = ForgotPasswordViewModel;
        synchronized(this) {
            // Bit 0x1 is part of each property mask, so a new model refreshes every bound view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.forgotPasswordViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered field; any other id returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeForgotPasswordViewModel((com.dornerel.authenticator.resetpassword.viewmodel.ForgotPasswordViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeForgotPasswordViewModel(com.dornerel.authenticator.resetpassword.viewmodel.ForgotPasswordViewModel ForgotPasswordViewModel, int fieldId) {
        // BR._all means any property may have changed; setting the model bit 0x1 covers that
        // because each property mask includes it.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.bannerImage) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.emailError) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.emailErrorShown) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.emailStatus) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.email) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.emailValidated) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.buttonEnableColor) {
            // 0x80 appears only inside mask 0x1c1, so a new buttonEnableColor recomputes just the
            // button background.
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps bits set by a concurrent setter for the
            // next pass instead of wiping them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start at defaults: zero ints, false booleans and null text. Each one is applied
        // only under the same mask that read it, so skipped reads never reach a view.
        int bannerImageGet = 0;
        java.lang.String emailAddressGetValue = null;
        int buttonEnableColorGet = 0;
        boolean emailValidatedGet = false;
        java.lang.CharSequence emailErrorGet = null;
        com.dornerel.authenticator.resetpassword.viewmodel.ForgotPasswordViewModel forgotPasswordViewModel = mForgotPasswordViewModel;
        boolean emailErrorShownGet = false;
        boolean emailStatusGet = false;
        int emailValidatedViewTextColorJavaLangObjectNullViewBgrColorRegLightGreyViewTextColorWhiteViewTextColorDarkGray = 0;
        int emailValidatedViewBgrColorJavaLangObjectNullBannerImageViewBgrColorRegLightGrey = 0;

        // 0x121 is the model bit 0x1, the email bit 0x20 and the invalidate bit 0x100. Example: a
        // change reported for email alone gives dirtyFlags 0x20, so getEmail is read here and
        // setValue runs later, while the banner and error reads are skipped.
        if ((dirtyFlags & 0x121L) != 0) {


                if (forgotPasswordViewModel != null) {
                    // read forgotPasswordViewModel.email
                    emailAddressGetValue = forgotPasswordViewModel.getEmail();
                }
        }
        if ((dirtyFlags & 0x103L) != 0) {

                if (forgotPasswordViewModel != null) {
                    // read forgotPasswordViewModel.bannerImage
                    bannerImageGet = forgotPasswordViewModel.getBannerImage();
                }
        }
        if ((dirtyFlags & 0x105L) != 0) {

                if (forgotPasswordViewModel != null) {
                    // read forgotPasswordViewModel.emailError
                    emailErrorGet = forgotPasswordViewModel.getEmailError();
                }
        }
        if ((dirtyFlags & 0x111L) != 0) {

                if (forgotPasswordViewModel != null) {
                    // read forgotPasswordViewModel.emailStatus
                    emailStatusGet = forgotPasswordViewModel.getEmailStatus();
                }
        }
        if ((dirtyFlags & 0x109L) != 0) {

                if (forgotPasswordViewModel != null) {
                    // read forgotPasswordViewModel.emailErrorShown
                    emailErrorShownGet = forgotPasswordViewModel.isEmailErrorShown();
                }
        }
        // 0x1c1 joins emailValidated (0x40) with buttonEnableColor (0x80) and the model and
        // invalidate bits, because the button background depends on both properties.
        if ((dirtyFlags & 0x1c1L) != 0) {

                if (forgotPasswordViewModel != null) {
                    // read forgotPasswordViewModel.emailValidated
                    emailValidatedGet = forgotPasswordViewModel.isEmailValidated();
                }

            // The branch bits go only into the local copy: 0x1000 when validated, 0x800 otherwise,
            // and 0x400 or 0x200 when the narrower 0x141 mask matches. Of these, only 0x1000 is
            // tested again below.
            if((dirtyFlags & 0x1c1L) != 0) {
                if(emailValidatedGet) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x141L) != 0) {
                if(emailValidatedGet) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            // The text color is white when the email is validated and dark gray otherwise, each
            // resolved through nextBtn.
            if ((dirtyFlags & 0x141L) != 0) {
                // read (forgotPasswordViewModel.emailValidated) ? (@color/white) : (@color/dark_gray)
                emailValidatedViewTextColorJavaLangObjectNullViewBgrColorRegLightGreyViewTextColorWhiteViewTextColorDarkGray = ((emailValidatedGet) ? (androidx.databinding.ViewDataBinding.getColorFromResource(nextBtn, R.color.white)) : (androidx.databinding.ViewDataBinding.getColorFromResource(nextBtn, R.color.dark_gray)));
            }
        }
        // the enabled color is only read once emailValidated has set its flag
        if ((dirtyFlags & 0x1000L) != 0) {

                if (forgotPasswordViewModel != null) {
                    // read forgotPasswordViewModel.buttonEnableColor
                    buttonEnableColorGet = forgotPasswordViewModel.getButtonEnableColor();
                }
        }
        // Example: when validated, the background takes whatever buttonEnableColor returned, say
        // 0xFF00AA00. When not validated, buttonEnableColorGet stays 0 and reg_light_grey is used
        // instead.
        if ((dirtyFlags & 0x1c1L) != 0) {
                // read (forgotPasswordViewModel.emailValidated) ? (buttonEnableColor) : (@color/reg_light_grey)
                emailValidatedViewBgrColorJavaLangObjectNullBannerImageViewBgrColorRegLightGrey = ((emailValidatedGet) ? (buttonEnableColorGet) : (androidx.databinding.ViewDataBinding.getColorFromResource(nextBtn, R.color.reg_light_grey)));
        }
        if ((dirtyFlags & 0x103L) != 0) {
            // setSrcCompat gets the banner drawable id read above, which stays 0 when no model is
            // set.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setSrcCompat(this.bannerImg, bannerImageGet);
        }
        if ((dirtyFlags & 0x105L) != 0) {
            // Error message, error visibility and status each have their own bit, so a change to
            // one does not reapply the others.
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setErrorMessage(this.emailAddress, emailErrorGet);
        }
        if ((dirtyFlags & 0x109L) != 0) {
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setShowError(this.emailAddress, emailErrorShownGet);
        }
        if ((dirtyFlags & 0x111L) != 0) {
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setShowStatus(this.emailAddress, emailStatusGet);
        }
        if ((dirtyFlags & 0x121L) != 0) {
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValue(this.emailAddress, emailAddressGetValue);
        }
        // Attached only when 0x100 is set, on the first pass or after invalidateAll, not on each
        // model change.
        if ((dirtyFlags & 0x100L) != 0) {
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValueAttrChanged(this.emailAddress, emailAddressvalueAttrChanged);
        }
        if ((dirtyFlags & 0x1c1L) != 0) {
            // convertColorToDrawable wraps the int color in a ColorDrawable for use as the
            // background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.nextBtn, androidx.databinding.adapters.Converters.convertColorToDrawable(emailValidatedViewBgrColorJavaLangObjectNullBannerImageViewBgrColorRegLightGrey));
        }
        if ((dirtyFlags & 0x141L) != 0) {
            // Enabled state, text color and click handling all follow emailValidated. setOnClick
            // also sets clickable to that value, so a button that is not validated is both
            // disabled and not clickable.
            this.nextBtn.setEnabled(emailValidatedGet);
            this.nextBtn.setTextColor(emailValidatedViewTextColorJavaLangObjectNullViewBgrColorRegLightGreyViewTextColorWhiteViewTextColorDarkGray);
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.nextBtn, mCallback2, emailValidatedGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // forgotPasswordViewModel
        com.dornerel.authenticator.resetpassword.viewmodel.ForgotPasswordViewModel forgotPasswordViewModel = mForgotPasswordViewModel;
        // forgotPasswordViewModel != null
        boolean forgotPasswordViewModelJavaLangObjectNull = false;



        // sourceId is not checked because mCallback2, with id 1, is the only callback this binding
        // creates; a tap made while no model is set does nothing.
        forgotPasswordViewModelJavaLangObjectNull = (forgotPasswordViewModel) != (null);
        if (forgotPasswordViewModelJavaLangObjectNull) {




            forgotPasswordViewModel.nextBtnClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): forgotPasswordViewModel
        flag 1 (0x2L): forgotPasswordViewModel.bannerImage
        flag 2 (0x4L): forgotPasswordViewModel.emailError
        flag 3 (0x8L): forgotPasswordViewModel.emailErrorShown
        flag 4 (0x10L): forgotPasswordViewModel.emailStatus
        flag 5 (0x20L): forgotPasswordViewModel.email
        flag 6 (0x40L): forgotPasswordViewModel.emailValidated
        flag 7 (0x80L): forgotPasswordViewModel.buttonEnableColor
        flag 8 (0x100L): null
        flag 9 (0x200L): forgotPasswordViewModel.emailValidated ? (@color/white) : (@color/dark_gray)
        flag 10 (0x400L): forgotPasswordViewModel.emailValidated ? (@color/white) : (@color/dark_gray)
        flag 11 (0x800L): forgotPasswordViewModel.emailValidated ? (buttonEnableColor) : (@color/reg_light_grey)
        flag 12 (0x1000L): forgotPasswordViewModel.emailValidated ? (buttonEnableColor) : (@color/reg_light_grey)
    flag mapping end*/
}

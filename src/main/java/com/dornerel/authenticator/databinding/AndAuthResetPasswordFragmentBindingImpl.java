/*
 * Binds a ResetPasswordViewModel to the reset-password screen: a banner image with its content
 * description, a FormEditText for the new password, and a save button. The setter and
 * onChangeResetPasswordViewModel record changes as bits in mDirtyFlags. executeBindings later
 * reads only the properties whose bits are set and pushes them into the views. Text typed into the
 * password field flows back through passwordEditTextvalueAttrChanged to setPassword, and
 * save-button clicks reach onResetPasswordButtonClick through mCallback4 and
 * _internalCallbackOnClick. The constructor calls invalidateAll, so the first binding pass pushes
 * every property.
 */
package com.dornerel.authenticator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.dornerel.authenticator.BR;
import com.dornerel.authenticator.R;
import com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt;

/**
 * Implements the Listener interface so the shared click-callback object can call back into
 * _internalCallbackOnClick with its source id.
 */
public class AndAuthResetPasswordFragmentBindingImpl extends AndAuthResetPasswordFragmentBinding implements com.dornerel.authenticator.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array; slots 4 to 8 hold views that have an id but no
     * bound expression, while slots 0 to 3 hold the bound views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleTextView, 4);
        sViewsWithIds.put(R.id.passwordRule1Layout, 5);
        sViewsWithIds.put(R.id.passwordRule1TextView, 6);
        sViewsWithIds.put(R.id.passwordRule2Layout, 7);
        sViewsWithIds.put(R.id.passwordRule2TextView, 8);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    // Inverse Binding Event Handlers
    private InverseBindingListener passwordEditTextvalueAttrChanged = new InverseBindingListener() {
        // Runs when the password field reports an edit: it reads the field's current text and
        // writes it into the view model, and drops the value if no view model is set yet.
        @Override
        public void onChange() {
            // Inverse of viewModel.password
            String viewModelPassword = CustomFormEditTextBindingAdaptersKt.getValue(passwordEditText);
            // viewModel != null;
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.setPassword(((java.lang.String) viewModelPassword));
            com.dornerel.authenticator.resetpassword.viewmodel.ResetPasswordViewModel viewModel = mResetPasswordViewModel;


            // The test uses the local copy taken above, so the null check and setPassword see the
            // same view model even if setResetPasswordViewModel replaces the field meanwhile.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModel.setPassword(((java.lang.String) (viewModelPassword)));
            }
        }
    };

    public AndAuthResetPasswordFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 9-slot array, one slot per view this binding references; the private
        // constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private AndAuthResetPasswordFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; field 0 is the view model, which
        // onFieldChange handles. Slot order here must match the parent constructor's parameter
        // order.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (com.dornerel.coreui.customviews.FormEditText) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            );
        // Each bound view's tag is cleared once mapBindings has used it to find the view and the
        // reference is held in a field.
        this.buttonSave.setTag(null);
        this.imageViewBanner.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.passwordEditText.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback4 = new com.dornerel.authenticator.generated.callback.OnClickListener(this, 1);
        // Scheduled after mCallback4 exists, so the first pass can attach it to the save button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any flags with the single full-rebind bit 0x100. Every mask in
                // executeBindings includes this bit, so the next pass updates every view and also
                // attaches the inverse listener, which only this bit triggers.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // True whenever any bit is still set, meaning a change has been recorded but
                // executeBindings has not yet consumed it.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only the resetPasswordViewModel id is accepted; any other id returns false and leaves
        // state unchanged.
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
    public void setResetPasswordViewModel(@Nullable com.dornerel.authenticator.resetpassword.viewmodel.ResetPasswordViewModel ResetPasswordViewModel) {
        // Observes the new view model as local field 0, so its property notifications arrive in
        // onFieldChange with localFieldId 0.
        updateRegistration(0, ResetPasswordViewModel);
        this.mResetPasswordViewModel = ResetPasswordViewModel;
        synchronized(this) {
            // Bit 0x1 is part of every mask in executeBindings, so a new view model refreshes all
            // views; with a null view model each value falls back to its default (null, 0 or
            // false).
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.resetPasswordViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists; any other id is ignored and no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeResetPasswordViewModel((com.dornerel.authenticator.resetpassword.viewmodel.ResetPasswordViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeResetPasswordViewModel(com.dornerel.authenticator.resetpassword.viewmodel.ResetPasswordViewModel ResetPasswordViewModel, int fieldId) {
        // Each recognised property id sets its own bit and returns true to request a rebind, and
        // unknown ids return false. BR._all sets 0x1, which every mask includes, so a whole-object
        // notification refreshes everything. Example: a passwordError notification sets 0x20, and
        // the next pass matches only the 0x121 mask, so only setErrorMessage runs.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == BR.contentDesc) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        if (fieldId == BR.bannerImage) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        if (fieldId == BR.passwordStatus) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        if (fieldId == BR.password) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        if (fieldId == BR.passwordError) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        if (fieldId == BR.passwordErrorShown) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        if (fieldId == BR.passwordValidated) {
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
            // Flags are read and zeroed under the lock, so a change recorded while the views are
            // being updated sets fresh bits and is handled by the next pass rather than lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start at defaults (null, false, 0), and these are what the views receive when the
        // view model is null.
        java.lang.String passwordJavaLangStringResetPasswordViewModelPassword = null;
        android.graphics.drawable.Drawable buttonSaveViewBindingAdaptersSetBackgroundResetPasswordViewModelIsPasswordValidatedButtonSaveAndroidDrawableSignin_button_shapeButtonSaveAndroidDrawableAuth_reg_create_account_button_shape = null;
        java.lang.String resetPasswordViewModelContentDesc = null;
        boolean resetPasswordViewModelIsPasswordValidated = false;
        boolean resetPasswordViewModelPasswordStatus = false;
        int AppCompatResourcesGetDrawableButtonSaveGetContextR0drawableSignin_button_shapeR0drawableAuth_reg_create_account_button_shape = 0;
        com.dornerel.authenticator.resetpassword.viewmodel.ResetPasswordViewModel resetPasswordViewModel = mResetPasswordViewModel;
        int resetPasswordViewModelBannerImage = 0;
        java.lang.String resetPasswordViewModelPasswordError = null;
        boolean resetPasswordViewModelIsPasswordErrorShown = false;

        // 0x1ff covers bits 0 to 8, so any recorded change enters here; each read below then runs
        // only when its own mask matches.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Example: a password notification sets only 0x10. Since 0x10 & 0x111 is nonzero, the
            // password is read, while masks such as 0x103 or 0x121 give zero and their getters are
            // skipped.
            if (((dirtyFlags & 0x111L) != 0) && (resetPasswordViewModel != null)) {
                    // read resetPasswordViewModel.password
                passwordJavaLangStringResetPasswordViewModelPassword = resetPasswordViewModel.getPassword();
            }
            if (((dirtyFlags & 0x103L) != 0) && (resetPasswordViewModel != null)) {
                    // read resetPasswordViewModel.contentDesc
                resetPasswordViewModelContentDesc = resetPasswordViewModel.getContentDesc();
            }
            // One flag drives four button attributes, so they are computed together here and
            // applied together below.
            if ((dirtyFlags & 0x181L) != 0) {

                if (resetPasswordViewModel != null) {
                    // read resetPasswordViewModel.passwordValidated
                    resetPasswordViewModelIsPasswordValidated = resetPasswordViewModel.isPasswordValidated();
                }
                if ((dirtyFlags & 0x181L) != 0) {
                    if(resetPasswordViewModelIsPasswordValidated) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                }
                // Validated gives white text and the signin_button_shape background, otherwise
                // dark_gray text and auth_reg_create_account_button_shape; both the color and the
                // drawable are resolved against buttonSave's context.
                AppCompatResourcesGetDrawableButtonSaveGetContextR0drawableSignin_button_shapeR0drawableAuth_reg_create_account_button_shape = (resetPasswordViewModelIsPasswordValidated) ? ViewDataBinding.getColorFromResource(buttonSave, R.color.white) : ViewDataBinding.getColorFromResource(buttonSave, R.color.dark_gray);
                buttonSaveViewBindingAdaptersSetBackgroundResetPasswordViewModelIsPasswordValidatedButtonSaveAndroidDrawableSignin_button_shapeButtonSaveAndroidDrawableAuth_reg_create_account_button_shape = (resetPasswordViewModelIsPasswordValidated) ? (android.graphics.drawable.Drawable) (androidx.appcompat.content.res.AppCompatResources.getDrawable(buttonSave.getContext(), R.drawable.signin_button_shape)) : (android.graphics.drawable.Drawable) (androidx.appcompat.content.res.AppCompatResources.getDrawable(buttonSave.getContext(), R.drawable.auth_reg_create_account_button_shape));
            }
            if (((dirtyFlags & 0x141L) != 0) && (resetPasswordViewModel != null)) {
                    // read resetPasswordViewModel.passwordErrorShown
                resetPasswordViewModelIsPasswordErrorShown = resetPasswordViewModel.isPasswordErrorShown();
            }
            if (((dirtyFlags & 0x105L) != 0) && (resetPasswordViewModel != null)) {
                    // read resetPasswordViewModel.bannerImage
                resetPasswordViewModelBannerImage = resetPasswordViewModel.getBannerImage();
            }
            if (((dirtyFlags & 0x109L) != 0) && (resetPasswordViewModel != null)) {
                    // read resetPasswordViewModel.passwordStatus
                resetPasswordViewModelPasswordStatus = resetPasswordViewModel.getPasswordStatus();
            }
            if (((dirtyFlags & 0x121L) != 0) && (resetPasswordViewModel != null)) {
                    // read resetPasswordViewModel.passwordError
                resetPasswordViewModelPasswordError = resetPasswordViewModel.getPasswordError();
            }
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // The button is enabled only while the password is validated. setOnClick attaches
            // mCallback4 in both cases and sets clickability from the same flag, so clicks reach
            // the view model only in the validated state.
            this.buttonSave.setEnabled(resetPasswordViewModelIsPasswordValidated);
            ViewBindingAdapter.setOnClick(this.buttonSave, mCallback4, resetPasswordViewModelIsPasswordValidated);
            this.buttonSave.setTextColor(AppCompatResourcesGetDrawableButtonSaveGetContextR0drawableSignin_button_shapeR0drawableAuth_reg_create_account_button_shape);
            ViewBindingAdapter.setBackground(buttonSave, buttonSaveViewBindingAdaptersSetBackgroundResetPasswordViewModelIsPasswordValidatedButtonSaveAndroidDrawableSignin_button_shapeButtonSaveAndroidDrawableAuth_reg_create_account_button_shape);
        }
        if ((dirtyFlags & 0x103L) != 0) {

            if (getBuildSdkInt() >= 4) {

                this.imageViewBanner.setContentDescription(resetPasswordViewModelContentDesc);
            }
        }
        if ((dirtyFlags & 0x105L) != 0) {

            // bannerImage is passed as an int, which is 0 when there is no view model.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setSrcCompat(this.imageViewBanner, resetPasswordViewModelBannerImage);
        }
        if ((dirtyFlags & 0x109L) != 0) {

            CustomFormEditTextBindingAdaptersKt.setShowStatus(this.passwordEditText, resetPasswordViewModelPasswordStatus);
        }
        if ((dirtyFlags & 0x111L) != 0) {

            // Writes the view model's password into the field; user edits come back through the
            // inverse listener attached below.
            CustomFormEditTextBindingAdaptersKt.setValue(this.passwordEditText, passwordJavaLangStringResetPasswordViewModelPassword);
        }
        if ((dirtyFlags & 0x100L) != 0) {

            // Attached only on a full rebind because the listener object never changes, so later
            // passes need not reattach it.
            CustomFormEditTextBindingAdaptersKt.setValueAttrChanged(this.passwordEditText, (InverseBindingListener) passwordEditTextvalueAttrChanged);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            // The error text and its visibility come from separate flags (0x20 and 0x40), so each
            // can update without the other.
            CustomFormEditTextBindingAdaptersKt.setErrorMessage(this.passwordEditText, resetPasswordViewModelPasswordError);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            CustomFormEditTextBindingAdaptersKt.setShowError(this.passwordEditText, resetPasswordViewModelIsPasswordErrorShown);
        }
    }
    /**
     * Handles clicks from mCallback4, whose source id is 1; sourceId is not checked because this
     * is the only callback. The view model is copied to a local so the null check and the call see
     * the same reference, and with no view model the click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // resetPasswordViewModel != null
        boolean resetPasswordViewModelJavaLangObjectNull = false;
        // resetPasswordViewModel
        com.dornerel.authenticator.resetpassword.viewmodel.ResetPasswordViewModel resetPasswordViewModel = mResetPasswordViewModel;



        resetPasswordViewModelJavaLangObjectNull = (resetPasswordViewModel) != (null);
        if (resetPasswordViewModelJavaLangObjectNull) {


            resetPasswordViewModel.onResetPasswordButtonClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): resetPasswordViewModel
        flag 1 (0x2L): resetPasswordViewModel.contentDesc
        flag 2 (0x4L): resetPasswordViewModel.bannerImage
        flag 3 (0x8L): resetPasswordViewModel.passwordStatus
        flag 4 (0x10L): resetPasswordViewModel.password
        flag 5 (0x20L): resetPasswordViewModel.passwordError
        flag 6 (0x40L): resetPasswordViewModel.passwordErrorShown
        flag 7 (0x80L): resetPasswordViewModel.passwordValidated
        flag 8 (0x100L): full rebind
        flag 9 (0x200L), flag 11 (0x800L): resetPasswordViewModel.passwordValidated is false
        flag 10 (0x400L), flag 12 (0x1000L): resetPasswordViewModel.passwordValidated is true
    flag mapping end*/
}

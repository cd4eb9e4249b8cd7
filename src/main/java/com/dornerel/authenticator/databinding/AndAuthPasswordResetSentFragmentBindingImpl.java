/*
 * Keeps the banner image, its content description and the back-to-sign-in button in step with
 * ResetPasswordViewModel through two dirty bits: 0x1 for a new or wholly changed view model, 0x2
 * for the full pass that invalidateAll starts. executeBindings re-reads bannerImage and
 * contentDesc when either bit is set and attaches the click listener only on the full pass; a
 * click calls onBackToSignInButtonClick on the current view model.
 */
package com.dornerel.authenticator.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerel.authenticator.BR;
import com.dornerel.authenticator.generated.callback.OnClickListener;

public class AndAuthPasswordResetSentFragmentBindingImpl extends AndAuthPasswordResetSentFragmentBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public AndAuthPasswordResetSentFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 3 bound views: the root ScrollView at index 0, the banner ImageView at 1 and
        // the button at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AndAuthPasswordResetSentFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        this.backToSignInButton.setTag(null);
        this.imageViewBanner.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Called last, after the views and mCallback1 exist, so the first pass can attach the
        // listener and fill the banner.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the mask to 0x2 outright; that bit falls inside both masks in
                // executeBindings, so every update runs.
                mDirtyFlags = 0x2L;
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
        // Any other id returns false, telling the caller the variable is not part of this layout;
        // a value of another type fails the cast.
        if (BR.resetPasswordViewModel == variableId) {
            setResetPasswordViewModel((com.dornerel.authenticator.resetpassword.viewmodel.ResetPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setResetPasswordViewModel(@Nullable com.dornerel.authenticator.resetpassword.viewmodel.ResetPasswordViewModel ResetPasswordViewModel) {
        updateRegistration(0, ResetPasswordViewModel);
        this.mResetPasswordViewModel = ResetPasswordViewModel;
        synchronized(this) {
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
        // Only a whole-object change is watched: an event for bannerImage or contentDesc alone
        // returns false and schedules no pass, so those values are re-read only after _all or a
        // new view model.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the mask inside the lock makes a change that lands during this pass set
            // bits for the next one rather than vanish.
            mDirtyFlags = 0;
        }
        int resetPasswordViewModelBannerImage = 0;
        java.lang.String resetPasswordViewModelContentDesc = null;
        com.dornerel.authenticator.resetpassword.viewmodel.ResetPasswordViewModel resetPasswordViewModel = mResetPasswordViewModel;

        // 0x3 covers both bits. Example: after setResetPasswordViewModel the mask is 0x1, so
        // banner and description are refreshed, but 0x1 & 0x2 is 0 and the listener is not set
        // again.
        if ((dirtyFlags & 0x3L) != 0) {



                // Without a view model the image resource stays 0 and the description null, and
                // both are applied as such.
                if (resetPasswordViewModel != null) {
                    // read resetPasswordViewModel.bannerImage
                    resetPasswordViewModelBannerImage = resetPasswordViewModel.getBannerImage();
                    // read resetPasswordViewModel.contentDesc
                    resetPasswordViewModelContentDesc = resetPasswordViewModel.getContentDesc();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            this.backToSignInButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 4
            if(getBuildSdkInt() >= 4) {

                // Applied only when getBuildSdkInt reports at least 4; the image resource below is
                // set on every build.
                this.imageViewBanner.setContentDescription(resetPasswordViewModelContentDesc);
            }
            this.imageViewBanner.setImageResource(resetPasswordViewModelBannerImage);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // resetPasswordViewModel != null
        boolean resetPasswordViewModelJavaLangObjectNull = false;
        // resetPasswordViewModel
        com.dornerel.authenticator.resetpassword.viewmodel.ResetPasswordViewModel resetPasswordViewModel = mResetPasswordViewModel;



        // The view model was read into a local once, so the null check and the call see the same
        // object; with none set, a click does nothing.
        resetPasswordViewModelJavaLangObjectNull = (resetPasswordViewModel) != (null);
        if (resetPasswordViewModelJavaLangObjectNull) {


            resetPasswordViewModel.onBackToSignInButtonClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): resetPasswordViewModel
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}

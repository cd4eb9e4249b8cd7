/*
 * Keeps the OTP views in step with OktaMfaOTPValidationViewModel through a mask of dirty bits:
 * setters and view-model events set bits, requestRebind schedules a pass, and executeBindings
 * takes the mask and updates only the views whose bits are set. The submit listener is attached on
 * the full pass that invalidateAll starts, and a click reaches the fragment's
 * onOTPValidationClicked.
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

public class AndAuthOktaMfaOtpValidationLayoutBindingImpl extends AndAuthOktaMfaOtpValidationLayoutBinding implements OnClickListener.Listener {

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
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public AndAuthOktaMfaOtpValidationLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 4 bound views: the root ConstraintLayout at index 0, then the OTP field, the
        // error TextView and the submit button at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AndAuthOktaMfaOtpValidationLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the count of observed objects; the view model is the only one, tracked under local
        // field 0.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[3]
            , (com.dornerel.coreui.customviews.FormEditText) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.btnSubmitOtp.setTag(null);
        this.editTextOtp.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvErrorOtp.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Runs after the views and the click wrapper exist, so the first pass can attach the
        // listener and set the error text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces, rather than adds to, the mask: 0x8 alone selects every update in
                // executeBindings, since both of its masks include that bit.
                mDirtyFlags = 0x8L;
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
        // Ids other than viewModel and fragment return false, telling the caller the variable is
        // not part of this layout; a value of the wrong type fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.dornerel.authenticator.oktamfa.viewmodel.OktaMfaOTPValidationViewModel) variable);
        }
        else if (BR.fragment == variableId) {
            setFragment((com.dornerel.authenticator.oktamfa.ui.OktaMfaOTPValidationFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dornerel.authenticator.oktamfa.viewmodel.OktaMfaOTPValidationViewModel ViewModel) {
        // Moves the observation from the previous view model to the new one; with null, nothing is
        // observed.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    public void setFragment(@Nullable com.dornerel.authenticator.oktamfa.ui.OktaMfaOTPValidationFragment Fragment) {
        // Sets no dirty bit and requests no rebind: the fragment is used only when a click
        // arrives, read from this field at that moment.
        this.mFragment = Fragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.dornerel.authenticator.oktamfa.viewmodel.OktaMfaOTPValidationViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.dornerel.authenticator.oktamfa.viewmodel.OktaMfaOTPValidationViewModel ViewModel, int fieldId) {
        // _all means the whole view model changed; it maps to the same bit as a new view model,
        // and returning true lets the base class schedule a pass.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.otpErrorMessage) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the mask under the lock means a change made while this pass runs
            // sets bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelOtpErrorMessage = null;
        com.dornerel.authenticator.oktamfa.viewmodel.OktaMfaOTPValidationViewModel viewModel = mViewModel;

        // 0xd is 0x1, 0x4 and 0x8 together. Example: a change to otpErrorMessage alone gives 0x4,
        // so the text is read and set, while 0x4 & 0x8 is 0 and the button listener is left alone.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.otpErrorMessage
                    viewModelOtpErrorMessage = viewModel.getOtpErrorMessage();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {
            // api target 1

            this.btnSubmitOtp.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvErrorOtp, viewModelOtpErrorMessage);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // fragment
        com.dornerel.authenticator.oktamfa.ui.OktaMfaOTPValidationFragment fragment = mFragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;



        // The field was copied to a local first, so the null check and the call see the same
        // fragment; sourceId is not read because 1 is the only callback.
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {


            fragment.onOTPValidationClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): fragment
        flag 2 (0x4L): viewModel.otpErrorMessage
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}

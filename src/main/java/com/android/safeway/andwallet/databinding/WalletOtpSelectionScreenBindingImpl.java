/*
 * Binds a view model to a screen where the user picks email or SMS for a one-time password. It
 * shows the email address and the masked phone, sets two check boxes from getEmailMode and
 * getPhoneEntryEnabled, and sends three clicks back as requestOtp, switchToSms and switchToEmail.
 * The view model is the only observed object, held as local field 0, so its property changes reach
 * onFieldChange and set bits in mDirtyFlags. Setters and change callbacks only mark bits and
 * request a rebind. executeBindings later takes and clears the bits under the lock and updates
 * only the views whose bits were set.
 */
package com.android.safeway.andwallet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.safeway.andwallet.BR;
import com.android.safeway.andwallet.R;

public class WalletOtpSelectionScreenBindingImpl extends WalletOtpSelectionScreenBinding implements com.android.safeway.andwallet.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that this class reaches by id rather than by binding tag land in slots 8 to 10 of
        // the array that mapBindings fills; every other slot is found through the layout's binding
        // tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.otpSelectionTitle, 8);
        sViewsWithIds.put(R.id.otpPhoneIcon, 9);
        sViewsWithIds.put(R.id.otpEmailIcon, 10);
    }
    /**
     * The two text views are kept here because they are not among the views handed to the base
     * constructor; executeBindings writes the masked phone and the email into them.
     */
    @NonNull
    private final android.widget.TextView textViewMobileNumber;
    @NonNull
    private final android.widget.TextView textViewSelectEmail;
    /**
     * Each listener forwards to _internalCallbackOnClick with its own source id: mCallback2
     * carries 1 (select button, requestOtp), mCallback3 carries 2 (thirdLayout, switchToSms) and
     * mCallback5 carries 3 (firstLayout, switchToEmail).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public WalletOtpSelectionScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns an array of 11 views indexed by slot, which the
        // private constructor then casts to concrete widget types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private WalletOtpSelectionScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields, matching the single slot 0 that
        // setViewModel registers.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[1]
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[8]
            );
        // Clearing the tags removes the markers mapBindings used to find these views.
        this.selectButton.setTag(null);
        this.firstCheckBox.setTag(null);
        this.secondCheckBox.setTag(null);
        this.firstLayout.setTag(null);
        this.secondLayout.setTag(null);
        this.thirdLayout.setTag(null);
        this.textViewMobileNumber = (android.widget.TextView) bindings[4];
        this.textViewMobileNumber.setTag(null);
        this.textViewSelectEmail = (android.widget.TextView) bindings[7];
        this.textViewSelectEmail.setTag(null);
        setRootTag(root);
        mCallback3 = new com.android.safeway.andwallet.generated.callback.OnClickListener(this, 2);
        mCallback5 = new com.android.safeway.andwallet.generated.callback.OnClickListener(this, 3);
        mCallback2 = new com.android.safeway.andwallet.generated.callback.OnClickListener(this, 1);
        // Schedules the first bind, which is when listeners get attached, since only invalidateAll
        // sets bit 0x20.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 alone forces a full refresh: every mask in executeBindings (0x29, 0x21,
                // 0x31, 0x23, 0x25) contains it, as does the listener mask.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the setters use; any nonzero bit means
        // executeBindings still has work to do.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted; any other id returns false, so the caller learns the
        // variable does not belong to this layout.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.android.safeway.andwallet.viewmodel.OTPAuthViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.android.safeway.andwallet.viewmodel.OTPAuthViewModel ViewModel) {
        // updateRegistration moves the observer on local field 0 to the new view model, so its
        // later property changes arrive through onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 refreshes every displayed value, because each value mask includes it, but it
            // does not reattach the listeners, which need 0x20.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.android.safeway.andwallet.viewmodel.OTPAuthViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.android.safeway.andwallet.viewmodel.OTPAuthViewModel ViewModel, int fieldId) {
        // BR._all means the whole object changed and maps to 0x1; a field id matching no branch
        // returns false, and nothing is rebound.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.R) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.E) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.r) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.s) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags in one locked step means a change that arrives while
            // the views are being updated sets a fresh bit for the next pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsPhoneEntryEnabled = false;
        boolean viewModelGetEmailMode = false;
        com.android.safeway.andwallet.viewmodel.OTPAuthViewModel viewModel = mViewModel;
        java.lang.String viewModelGetMaskedPhone = null;
        java.lang.String phoneContentDescription = null;
        java.lang.String viewModelGetEmail = null;
        java.lang.String emailContentDescription = null;

        // Values default to false or null and are computed only when their mask matches. For
        // example, a BR.r change sets 0x8, which only 0x29 contains, so only the email text and
        // the email description are recomputed.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x29L) != 0) {
                if (viewModel != null) {
                    viewModelGetEmail = viewModel.getEmail();
                }
                // With no view model, the string concatenation appends the literal text null.
                emailContentDescription = ("Send One time password to your email id  ") + (viewModelGetEmail);
            }
            if ((dirtyFlags & 0x21L) != 0) {
                // Mask 0x21 holds no property bit, so this description is rebuilt only when the
                // view model is replaced or everything is invalidated, never on a single property
                // change.
                phoneContentDescription = ("Send one time password to your phone number ends with") + (viewModel != null ? viewModel.getMaskedPhoneTail() : null);
            }
            if ((dirtyFlags & 0x31L) != 0 && viewModel != null) {
                viewModelGetEmailMode = viewModel.getEmailMode();
            }
            if ((dirtyFlags & 0x23L) != 0 && viewModel != null) {
                viewModelIsPhoneEntryEnabled = viewModel.getPhoneEntryEnabled();
            }
            if ((dirtyFlags & 0x25L) != 0 && viewModel != null) {
                viewModelGetMaskedPhone = viewModel.getMaskedPhone();
            }
        }
        // Listeners are set only on a full invalidation; a later setViewModel does not touch them,
        // because the callbacks read mViewModel at click time.
        if ((dirtyFlags & 0x20L) != 0) {
            this.selectButton.setOnClickListener(mCallback2);
            this.firstLayout.setOnClickListener(mCallback5);
            this.thirdLayout.setOnClickListener(mCallback3);
        }
        // firstCheckBox follows getEmailMode; with a null view model it stays false and is
        // unchecked.
        if ((dirtyFlags & 0x31L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.firstCheckBox, viewModelGetEmailMode);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.secondCheckBox, viewModelIsPhoneEntryEnabled);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            if (getBuildSdkInt() >= 4) {
                this.firstLayout.setContentDescription(emailContentDescription);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewSelectEmail, viewModelGetEmail);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            if (getBuildSdkInt() >= 4) {
                this.thirdLayout.setContentDescription(phoneContentDescription);
            }
        }
        if ((dirtyFlags & 0x25L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewMobileNumber, viewModelGetMaskedPhone);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                com.android.safeway.andwallet.viewmodel.OTPAuthViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.requestOtp();
                }
                break;
            }
            case 2: {
                com.android.safeway.andwallet.viewmodel.OTPAuthViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.switchToSms();
                }
                break;
            }
            case 3: {
                com.android.safeway.andwallet.viewmodel.OTPAuthViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.switchToEmail();
                }
                break;
            }
        }
    }
    // dirty flags: 0x1 viewModel, 0x2 phoneEntryEnabled, 0x4 maskedPhone, 0x8 email, 0x10 emailMode, 0x20 listeners
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

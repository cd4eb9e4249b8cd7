/*
 * Binds the recycled-phone sign-in screen: a view model supplies the progress state and the
 * sent-code message, and a fragment receives the three link clicks. Setters and view-model change
 * events OR bits into mDirtyFlags and request a rebind. executeBindings then takes and clears
 * those bits under the object lock and updates only the views whose bits are set. The click
 * listeners are created once in the constructor and attached on a full pass. They look up the
 * current fragment only when a click arrives, so the fragment and view model can be set in either
 * order.
 */
package com.dornerel.authenticator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.authenticator.BR;
import com.dornerel.authenticator.generated.callback.OnClickListener;

public class AndAuthMfaRecycledPhoneSigninFragmentBindingImpl extends AndAuthMfaRecycledPhoneSigninFragmentBinding implements OnClickListener.Listener {

    /**
     * Both lookup tables are null, so mapBindings fills its seven slots only from views tagged in
     * the layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;

    public AndAuthMfaRecycledPhoneSigninFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                                                            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private AndAuthMfaRecycledPhoneSigninFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; slot 0 is the view model registered in
        // setViewModel.
        super(bindingComponent, root, 1
                , (com.dornerel.coreui.customviews.UMAProgressDialog) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags after mapping leaves the views' tags free; setRootTag then marks the
        // root so the binding can be found from it.
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        this.textSendCodeCTA.setTag(null);
        this.textStartOver.setTag(null);
        this.textTryDifferentEmail.setTag(null);
        this.textVerificationCode.setTag(null);
        this.textWelcomeBack.setTag(null);
        setRootTag(root);
        // listeners
        mCallback14 = new OnClickListener(this, 3);
        // The second argument is the source id handed back to _internalCallbackOnClick: 1 starts
        // over, 2 sends the code by email, 3 tries a different option.
        mCallback12 = new OnClickListener(this, 1);
        mCallback13 = new OnClickListener(this, 2);
        invalidateAll();
    }

    /**
     * Replaces the flags with bit 0x10 instead of ORing it in. That bit lies inside every mask
     * tested in executeBindings, so the next pass recomputes both expressions and also reattaches
     * the listeners and accessibility roles.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any id other than fragment or viewModel, telling the caller this layout
     * has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setFragment((com.dornerel.authenticator.oktamfa.ui.OktaMfaRecycledPhoneSignInFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.dornerel.authenticator.oktamfa.viewmodel.OktaMfaRecycledPhoneSingInViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 is in none of the masks tested in executeBindings, so a new fragment changes no view
     * and is read only at click time.
     */
    @Override
    public void setFragment(@Nullable com.dornerel.authenticator.oktamfa.ui.OktaMfaRecycledPhoneSignInFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.dornerel.authenticator.oktamfa.viewmodel.OktaMfaRecycledPhoneSingInViewModel ViewModel) {
        // Registers the new view model as observed field 0, so its property events reach
        // onFieldChange with local id 0.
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
                return onChangeViewModel((com.dornerel.authenticator.oktamfa.viewmodel.OktaMfaRecycledPhoneSingInViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a view-model property event to a dirty bit and returns true to request a rebind. A
     * whole-object change (_all) marks 0x1, which reruns both expressions; progressBarShown and
     * userOtpSentInfo mark only their own bits. Any other property returns false.
     */
    private boolean onChangeViewModel(com.dornerel.authenticator.oktamfa.viewmodel.OktaMfaRecycledPhoneSingInViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.progressBarShown) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.userOtpSentInfo) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a change arriving while views are updated sets
        // fresh bits and causes another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dornerel.authenticator.oktamfa.viewmodel.OktaMfaRecycledPhoneSingInViewModel viewModel = mViewModel;
        android.text.Spanned viewModelUserOtpSentInfo = null;
        boolean viewModelIsProgressBarShown = false;
        boolean notViewModelIsProgressBarShown = false;
        int viewModelIsProgressBarShownTextViewINVISIBLETextViewVISIBLE = 0;

        if ((dirtyFlags & 0x1dL) != 0) {

            if ((dirtyFlags & 0x15L) != 0) {

                // With a null view model the flag stays false: the dialog is hidden, the send-code
                // link is visible and both other links are enabled.
                if (viewModel != null) {
                    // read viewModel.progressBarShown
                    viewModelIsProgressBarShown = viewModel.isProgressBarShown();
                }

                // read !viewModel.progressBarShown
                notViewModelIsProgressBarShown = !viewModelIsProgressBarShown;
                if ((dirtyFlags & 0x15L) != 0) {
                    if(notViewModelIsProgressBarShown) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                // read !viewModel.progressBarShown ? View.VISIBLE : View.INVISIBLE
                viewModelIsProgressBarShownTextViewINVISIBLETextViewVISIBLE = (notViewModelIsProgressBarShown) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE);
            }

                // The message is read only when the view model, its userOtpSentInfo property or a
                // full invalidation is dirty.
                if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.userOtpSentInfo
                        viewModelUserOtpSentInfo = viewModel.getUserOtpSentInfo();
                    }
                }
        }

        // Example: progressBarShown true gives a negation of false. The dialog is shown, the
        // send-code link becomes INVISIBLE (it keeps its layout space, unlike GONE), and the two
        // other links are disabled.
        if ((dirtyFlags & 0x15L) != 0) {

            com.dornerel.coreui.adapter.CustomUmaProgressDialogBindingAdaptersKt.setProgressDialogVisibility(this.progressBar, viewModelIsProgressBarShown);
            this.textSendCodeCTA.setVisibility(viewModelIsProgressBarShownTextViewINVISIBLETextViewVISIBLE);
            this.textStartOver.setEnabled(notViewModelIsProgressBarShown);
            this.textTryDifferentEmail.setEnabled(notViewModelIsProgressBarShown);
        }
        // Only invalidateAll sets 0x10. Listeners go through the instrumentation call, the three
        // links are announced as buttons and the welcome text as a heading.
        if ((dirtyFlags & 0x10L) != 0) {

            InstrumentationCallbacks.setOnClickListenerCalled(this.textSendCodeCTA, this.mCallback13);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setAnnounceAsButton(this.textSendCodeCTA, true);
            InstrumentationCallbacks.setOnClickListenerCalled(this.textStartOver, this.mCallback12);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setAnnounceAsButton(this.textStartOver, true);
            InstrumentationCallbacks.setOnClickListenerCalled(this.textTryDifferentEmail, this.mCallback14);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setAnnounceAsButton(this.textTryDifferentEmail, true);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setAnnounceAsHeader(this.textWelcomeBack, true);
        }
        // A null message, as from a null view model, clears the text view.
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textVerificationCode, viewModelUserOtpSentInfo);
        }
    }
    /**
     * The fragment is copied to a local before the null check, so a concurrent setFragment cannot
     * swap it between check and call. A click before any fragment is set does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // fragment
                com.dornerel.authenticator.oktamfa.ui.OktaMfaRecycledPhoneSignInFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {

                    fragment.onStartOverClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // fragment
                com.dornerel.authenticator.oktamfa.ui.OktaMfaRecycledPhoneSignInFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {

                    fragment.onSendCodeViaEmailClicked();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // fragment
                com.dornerel.authenticator.oktamfa.ui.OktaMfaRecycledPhoneSignInFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {

                    fragment.onTryDiffOptionClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): fragment
        flag 2 (0x4L): viewModel.progressBarShown
        flag 3 (0x8L): viewModel.userOtpSentInfo
        flag 4 (0x10L): null
        flag 5 (0x20L): !viewModel.progressBarShown is false
        flag 6 (0x40L): !viewModel.progressBarShown is true
    flag mapping end*/
}

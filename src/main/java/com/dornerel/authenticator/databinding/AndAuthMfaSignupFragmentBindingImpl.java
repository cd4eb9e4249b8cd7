/*
 * Binds the sign-up screen's layout to a sign-up view model and fragment through the androidx data
 * binding framework. Property-change notices from the view model arrive in onFieldChange, which
 * sets one bit per property in a shared dirty mask. Setters and invalidateAll also set bits, and
 * each of them then asks for a rebind. executeBindings takes and clears that mask under the
 * object's lock, reads only the view model properties whose bits are set, works out visibilities
 * and text, and pushes them to the views before running the three included sheet bindings. Clicks
 * go back to fragment methods through numbered callbacks, and edits to the email field, the phone
 * field and the email/phone switch are written back into the view model by inverse listeners.
 */
package com.dornerel.authenticator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.dornerel.authenticator.BR;
import com.dornerel.authenticator.R;

/**
 * Holds the concrete view references and listeners and acts as the target of the numbered click
 * wrappers, each of which passes its id to _internalCallbackOnClick.
 */
public class AndAuthMfaSignupFragmentBindingImpl extends AndAuthMfaSignupFragmentBinding implements com.dornerel.authenticator.generated.callback.OnClickListener.Listener {

    /**
     * Describes the three included layouts: which parent slot they sit in and which slots of the
     * 24-entry bindings array receive their bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 24 matches the slot count given to mapBindings and the highest slot cast in the
        // constructor, 23.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(24);
        // The three included layouts sit inside the view at slot 2, and their bindings fill slots
        // 20, 21 and 22, which the constructor casts to the failure, linking and account sheet
        // bindings.
        sIncludes.setIncludes(2, 
            new String[] {"and_auth_mfa_sso_account_layout", "and_auth_mfa_linking_account_layout", "and_auth_mfa_oops_problem"},
            new int[] {20, 21, 22},
            new int[] {com.dornerel.authenticator.R.layout.and_auth_mfa_sso_account_layout,
                com.dornerel.authenticator.R.layout.and_auth_mfa_linking_account_layout,
                com.dornerel.authenticator.R.layout.and_auth_mfa_oops_problem});
        // Views that have ids but no binding expressions are still given slots here, so that they
        // can be exposed as fields.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 18 becomes ssoAccountSuccessSheet, a plain View whose visibility is driven by
        // showSSOLinkSuccess.
        sViewsWithIds.put(com.dornerel.authenticator.R.id.ssoAccountSuccessSheet, 18);
        // Slot 19 becomes guestModeActive, which is shown or hidden with enableGuestMode.
        sViewsWithIds.put(com.dornerel.authenticator.R.id.guestModeActive, 19);
        // Slot 23 becomes the scroll view, which has no binding expression of its own.
        sViewsWithIds.put(com.dornerel.authenticator.R.id.scroll_lyt, 23);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * The container at slot 2, which also hosts the three included sheets. It is kept only so that
     * its tag can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    /**
     * The container at slot 3. Like slot 2, it is kept only so that its tag can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView3;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback9;
    /**
     * Carries id 2 and is set on the phone field. Like id 1, it leads to onSignUpClicked.
     */
    @Nullable
    private final View.OnClickListener mCallback8;
    /**
     * Carries id 4 and is set on the continue button, leading to onContinueButtonClicked.
     */
    @Nullable
    private final View.OnClickListener mCallback10;
    /**
     * Carries id 1 and is set on the email field, leading to onSignUpClicked.
     */
    @Nullable
    private final View.OnClickListener mCallback7;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the inflated tree under root and fills a 24-slot array with the tagged
     * views, the id-only views and the included bindings, in the slot order declared by sIncludes
     * and sViewsWithIds.
     */
    public AndAuthMfaSignupFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Delegates to the private constructor, which does the casting and setup.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    /**
     * Every cast below depends on the slot order produced by mapBindings. A wrong index or type
     * fails with ClassCastException when the binding is built.
     */
    private AndAuthMfaSignupFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields, matching ids 0 to 3 in onFieldChange
        // (three included sheets plus the view model).
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[17]
            , (com.dornerel.coreui.customviews.UMAEditText) bindings[9]
            , (com.dornerel.coreui.customviews.UMAEditText) bindings[11]
            , (androidx.constraintlayout.widget.Group) bindings[10]
            , (androidx.constraintlayout.widget.Group) bindings[12]
            , (android.view.View) bindings[19]
            , (com.dornerel.coreui.customviews.UMAProgressDialog) bindings[16]
            , (android.widget.ScrollView) bindings[23]
            , (androidx.viewpager2.widget.ViewPager2) bindings[4]
            , (com.dornerel.authenticator.databinding.AndAuthMfaOopsProblemBinding) bindings[22]
            , (com.dornerel.authenticator.databinding.AndAuthMfaLinkingAccountLayoutBinding) bindings[21]
            , (com.dornerel.authenticator.databinding.AndAuthMfaSsoAccountLayoutBinding) bindings[20]
            , (android.view.View) bindings[18]
            , (com.dornerel.coreui.customviews.UMASwitch) bindings[6]
            , (com.google.android.material.tabs.TabLayout) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (com.dornerel.coreui.customviews.bottomsheet.UmaBottomSheet) bindings[1]
            );
        // Clearing each tag removes the marker that mapBindings used to find the view, so that the
        // view keeps no leftover tag once it is bound.
        this.btnContinue.setTag(null);
        this.editTextEmail.setTag(null);
        this.editTextPhone.setTag(null);
        this.groupEmail.setTag(null);
        this.groupPhone.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.progressBar.setTag(null);
        this.signUpViewPager.setTag(null);
        // Links each included sheet binding to this binding as its container, so that this binding
        // drives their passes and they report through it.
        setContainedBinding(this.ssoAccountFailureSheet);
        setContainedBinding(this.ssoAccountLinkSheet);
        setContainedBinding(this.ssoAccountSheet);
        this.switchCompat.setTag(null);
        this.tabLayout.setTag(null);
        this.textInfo.setTag(null);
        this.textLetsStarted.setTag(null);
        this.tvContinueAsGuest.setTag(null);
        this.tvDescPhone.setTag(null);
        this.tvEmailPhone.setTag(null);
        this.umaBottomSheet.setTag(null);
        // Ties this binding to the root view so that it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback9 = new com.dornerel.authenticator.generated.callback.OnClickListener(this, 3);
        // All four wrappers call back into this object. Their ids (1 email field, 2 phone field, 3
        // guest text, 4 continue button) are what _internalCallbackOnClick switches on.
        mCallback8 = new com.dornerel.authenticator.generated.callback.OnClickListener(this, 2);
        mCallback10 = new com.dornerel.authenticator.generated.callback.OnClickListener(this, 4);
        mCallback7 = new com.dornerel.authenticator.generated.callback.OnClickListener(this, 1);
        // Runs last, so that the first binding pass finds every view and listener field already
        // assigned.
        invalidateAll();
    }

    /**
     * Forces a complete refresh of this binding and of its three included sheets.
     */
    @Override
    public void invalidateAll() {
        // Writes to the dirty mask take this lock so that they never interleave with the
        // snapshot-and-clear step in executeBindings.
        synchronized(this) {
                // 0x800000 is the full-refresh bit, and every mask tested in executeBindings
                // includes it, so the next pass reapplies every value. The click and value-change
                // listeners are installed only when this bit is set. It also replaces the all-ones
                // starting value of the mask.
                mDirtyFlags = 0x800000L;
        }
        // Each included sheet is invalidated too, so that its own pass, run at the end of
        // executeBindings, reapplies all of its values.
        ssoAccountSheet.invalidateAll();
        ssoAccountLinkSheet.invalidateAll();
        ssoAccountFailureSheet.invalidateAll();
        // Schedules executeBindings. The bits set above tell it what to refresh.
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit or if any included sheet does. The
     * sheets are checked in order, and the first true answer wins.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A non-zero mask means some change has not yet reached the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (ssoAccountSheet.hasPendingBindings()) {
            return true;
        }
        if (ssoAccountLinkSheet.hasPendingBindings()) {
            return true;
        }
        if (ssoAccountFailureSheet.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Assigns the fragment or the view model by variable id and returns false for any other id. A
     * value of the wrong type for a known id fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setFragment((com.dornerel.authenticator.oktamfa.ui.OktaMfaSignUpFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.dornerel.authenticator.oktamfa.viewmodel.OktaMfaSignUpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the fragment that click handlers call into.
     */
    @Override
    public void setFragment(@Nullable com.dornerel.authenticator.oktamfa.ui.OktaMfaSignUpFragment Fragment) {
        // The field is written before the dirty bit is set, so a pass triggered by this call
        // already sees the new fragment.
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x10 is excluded from the 0xffffe8 gate in executeBindings, so a new fragment
            // updates no view. The fragment is read only when a click arrives.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }
    /**
     * Stores the view model and starts observing it.
     */
    @Override
    public void setViewModel(@Nullable com.dornerel.authenticator.oktamfa.viewmodel.OktaMfaSignUpViewModel ViewModel) {
        // Moves the property observer to the new view model under local field id 3, so that its
        // notices reach onChangeViewModel.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is part of every view model mask, so a new view model refreshes every
            // dependent view, as a full refresh does, except for the listener setup tied to
            // 0x800000.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Passes the lifecycle owner on to the three included sheets as well, so that all of them use
     * the same owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        ssoAccountSheet.setLifecycleOwner(lifecycleOwner);
        ssoAccountLinkSheet.setLifecycleOwner(lifecycleOwner);
        ssoAccountFailureSheet.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes a change notice by local field id: 0 to 2 are the included sheets and 3 is the view
     * model. Returning true marks the change as relevant so that a rebind follows, and false (an
     * unknown id) causes none.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSsoAccountLinkSheet((com.dornerel.authenticator.databinding.AndAuthMfaLinkingAccountLayoutBinding) object, fieldId);
            case 1 :
                return onChangeSsoAccountSheet((com.dornerel.authenticator.databinding.AndAuthMfaSsoAccountLayoutBinding) object, fieldId);
            case 2 :
                return onChangeSsoAccountFailureSheet((com.dornerel.authenticator.databinding.AndAuthMfaOopsProblemBinding) object, fieldId);
            case 3 :
                return onChangeViewModel((com.dornerel.authenticator.oktamfa.viewmodel.OktaMfaSignUpViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object notice (BR._all) counts, and it sets bit 0x1. No mask in executeBindings
     * tests bits 0x1 to 0x4; the sheet's own values are refreshed by executeBindingsOn.
     */
    private boolean onChangeSsoAccountLinkSheet(com.dornerel.authenticator.databinding.AndAuthMfaLinkingAccountLayoutBinding SsoAccountLinkSheet, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same as the linking sheet, using bit 0x2 for the account sheet binding.
     */
    private boolean onChangeSsoAccountSheet(com.dornerel.authenticator.databinding.AndAuthMfaSsoAccountLayoutBinding SsoAccountSheet, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same as the linking sheet, using bit 0x4 for the failure sheet binding.
     */
    private boolean onChangeSsoAccountFailureSheet(com.dornerel.authenticator.databinding.AndAuthMfaOopsProblemBinding SsoAccountFailureSheet, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Maps each view model property to its own bit, from 0x20 (showAccountSheet) to 0x400000
     * (enableGuestMode), while BR._all maps to 0x8 and refreshes everything that depends on the
     * view model. For example, showSSOLinkFailure sets 0x80, which the masks 0x800088 (failure
     * sheet visibility) and 0x8001e8 (bottom sheet visibility) pick up. Unlisted property ids
     * return false.
     */
    private boolean onChangeViewModel(com.dornerel.authenticator.oktamfa.viewmodel.OktaMfaSignUpViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.showAccountSheet) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.showSSOLinkingProgressBar) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.showSSOLinkFailure) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.showSSOLinkSuccess) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.enableAccessibilityTalkBack) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.hidePagerIndicator) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == BR.enableEmailFlow) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == BR.progressBarShown) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == BR.hideEmailOrPhoneSwitch) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == BR.mfaEmail) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == BR.emailSubmitButtonEnable) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == BR.emailErrorMessage) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == BR.emailErrorShown) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == BR.phoneNumber) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == BR.phoneSubmitButtonEnable) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == BR.phoneErrorMessage) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        else if (fieldId == BR.phoneErrorShown) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        else if (fieldId == BR.enableGuestMode) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        // A property this layout does not bind causes no rebind.
        return false;
    }

    /**
     * Applies the pending changes to the views. It reads only the properties whose bits are set,
     * works out the derived values, sets the affected views, and then runs the included sheets.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen together under the lock, so a change arriving during this pass
        // sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the view model field once, so the whole pass works with a single instance even if
        // setViewModel runs meanwhile.
        com.dornerel.authenticator.oktamfa.viewmodel.OktaMfaSignUpViewModel viewModel = mViewModel;
        // With a null view model, every read below is skipped and these defaults are applied.
        // Booleans stay false and strings stay null, so the tab layout shows, the sheets are gone,
        // the phone group shows and the input texts are set to null.
        int viewModelHidePagerIndicatorVisibility = 0;
        boolean viewModelGetHideEmailOrPhoneSwitch = false;
        int viewModelHideEmailOrPhoneSwitchVisibility = 0;
        boolean viewModelIsPhoneErrorShown = false;
        java.lang.String viewModelPhoneNumber = null;
        boolean viewModelIsEmailSubmitButtonEnable = false;
        boolean viewModelIsPhoneSubmitButtonEnable = false;
        boolean viewModelIsShowSSOLinkingProgressBar = false;
        int viewModelShowSSOLinkingProgressBarVisibility = 0;
        boolean viewModelIsShowAccountSheet = false;
        int viewModelShowAccountSheetVisibility = 0;
        boolean viewModelIsEmailErrorShown = false;
        boolean viewModelIsShowSSOLinkFailure = false;
        int viewModelShowSSOLinkFailureVisibility = 0;
        boolean viewModelGetEnableEmailFlow = false;
        boolean viewModelGetEnableEmailFlowInverted = false;
        java.lang.String textInfoString = null;
        int groupEmailVisibility = 0;
        int groupPhoneVisibility = 0;
        boolean viewModelIsProgressBarShown = false;
        boolean viewModelIsProgressBarShownInverted = false;
        boolean viewModelGetEnableGuestMode = false;
        boolean viewModelIsShowSSOLinkSuccess = false;
        int viewModelShowSSOLinkSuccessVisibility = 0;
        java.lang.String viewModelMfaEmail = null;
        java.lang.String viewModelEmailErrorMessage = null;
        java.lang.String viewModelPhoneErrorMessage = null;
        boolean viewModelGetEnableAccessibilityTalkBack = false;
        int editTextEmailVisibility = 0;
        int editTextPhoneVisibility = 0;
        boolean accountSheetOrLinkingShown = false;
        boolean accountSheetOrLinkingOrFailureShown = false;
        boolean anySsoSheetShown = false;
        int umaBottomSheetVisibility = 0;

        // 0xffffe8 covers bit 0x8 and every property bit up to 0x800000 but leaves out 0x10 and
        // the sheet bits 0x1 to 0x4. So when only the fragment or an included sheet changed, no
        // view model getter is called here.
        if ((dirtyFlags & 0xffffe8L) != 0) {

            // Each mask combines the full-refresh bit 0x800000, the view model bit 0x8 and one
            // property bit. Here 0x800408 adds hidePagerIndicator (0x400), so this read happens on
            // a full refresh, a new view model, or a change to that one property.
            if ((dirtyFlags & 0x800408L) != 0) {
                boolean viewModelGetHidePagerIndicator = false;
                if (viewModel != null) {
                    // read viewModel.hidePagerIndicator
                    viewModelGetHidePagerIndicator = viewModel.getHidePagerIndicator();
                }
                if((dirtyFlags & 0x800408L) != 0) {
                    if(viewModelGetHidePagerIndicator) {
                            dirtyFlags |= 0x200000000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000000L;
                    }
                }

                    // read viewModel.hidePagerIndicator ? View.GONE : View.VISIBLE
                    viewModelHidePagerIndicatorVisibility = ((viewModelGetHidePagerIndicator) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // 0x802008 adds hideEmailOrPhoneSwitch (0x2000). A true value hides the email/phone
            // switch with GONE.
            if ((dirtyFlags & 0x802008L) != 0) {
                if (viewModel != null) {
                    // read viewModel.hideEmailOrPhoneSwitch
                    viewModelGetHideEmailOrPhoneSwitch = viewModel.getHideEmailOrPhoneSwitch();
                }
                if((dirtyFlags & 0x802008L) != 0) {
                    if(viewModelGetHideEmailOrPhoneSwitch) {
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000L;
                    }
                }

                    // read viewModel.hideEmailOrPhoneSwitch ? View.GONE : View.VISIBLE
                    viewModelHideEmailOrPhoneSwitchVisibility = ((viewModelGetHideEmailOrPhoneSwitch) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // 0xa00008 adds phoneErrorShown (0x200000).
            if ((dirtyFlags & 0xa00008L) != 0 && viewModel != null) {

                    // read viewModel.phoneErrorShown
                    viewModelIsPhoneErrorShown = viewModel.isPhoneErrorShown();
            }
            // 0x840008 adds phoneNumber (0x40000). The value feeds both the phone field's text and
            // its max-length adapter further down.
            if ((dirtyFlags & 0x840008L) != 0 && viewModel != null) {

                    // read viewModel.phoneNumber
                    viewModelPhoneNumber = viewModel.getPhoneNumber();
            }
            if ((dirtyFlags & 0x808008L) != 0 && viewModel != null) {

                    // read viewModel.emailSubmitButtonEnable
                    viewModelIsEmailSubmitButtonEnable = viewModel.isEmailSubmitButtonEnable();
            }
            if ((dirtyFlags & 0x880008L) != 0 && viewModel != null) {

                    // read viewModel.phoneSubmitButtonEnable
                    viewModelIsPhoneSubmitButtonEnable = viewModel.isPhoneSubmitButtonEnable();
            }
            // Reads the linking flag when it changes directly. The bottom sheet OR can also fetch
            // it later, after the account sheet flag reads false.
            if ((dirtyFlags & 0x800048L) != 0) {
                if (viewModel != null) {
                    // read viewModel.showSSOLinkingProgressBar
                    viewModelIsShowSSOLinkingProgressBar = viewModel.isShowSSOLinkingProgressBar();
                }
                if((dirtyFlags & 0x800048L) != 0) {
                    if(viewModelIsShowSSOLinkingProgressBar) {
                            dirtyFlags |= 0x20000000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000000L;
                    }
                }

                    // read viewModel.showSSOLinkingProgressBar ? View.VISIBLE : View.GONE
                    viewModelShowSSOLinkingProgressBarVisibility = ((viewModelIsShowSSOLinkingProgressBar) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The wider mask 0x8001e8 includes all four sheet flags (0x20, 0x40, 0x80, 0x100),
            // because the account sheet flag is the first term of the bottom sheet OR chain as
            // well as driving its own visibility.
            if ((dirtyFlags & 0x8001e8L) != 0) {
                if (viewModel != null) {
                    // read viewModel.showAccountSheet
                    viewModelIsShowAccountSheet = viewModel.isShowAccountSheet();
                }
                if((dirtyFlags & 0x8001e8L) != 0) {
                    // Only the false-branch bit 0x4000000000 is used later. It makes the pass
                    // fetch the linking flag, which the OR then needs.
                    if(viewModelIsShowAccountSheet) {
                            dirtyFlags |= 0x8000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000000L;
                    }
                }
                // The narrower mask 0x800028 limits the account sheet's own visibility and the
                // continue button to changes in showAccountSheet, the view model, or a full
                // refresh.
                if((dirtyFlags & 0x800028L) != 0) {
                    if(viewModelIsShowAccountSheet) {
                            dirtyFlags |= 0x800000000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000000L;
                    }
                }
                if((dirtyFlags & 0x800028L) != 0) {
                        // read viewModel.showAccountSheet ? View.VISIBLE : View.GONE
                        viewModelShowAccountSheetVisibility = ((viewModelIsShowAccountSheet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }
            // 0x820008 adds emailErrorShown (0x20000).
            if ((dirtyFlags & 0x820008L) != 0 && viewModel != null) {

                    // read viewModel.emailErrorShown
                    viewModelIsEmailErrorShown = viewModel.isEmailErrorShown();
            }
            // Reads the failure flag when it changes directly. The bottom sheet OR can also fetch
            // it later, once the account and linking flags are both false.
            if ((dirtyFlags & 0x800088L) != 0) {
                if (viewModel != null) {
                    // read viewModel.showSSOLinkFailure
                    viewModelIsShowSSOLinkFailure = viewModel.isShowSSOLinkFailure();
                }
                if((dirtyFlags & 0x800088L) != 0) {
                    if(viewModelIsShowSSOLinkFailure) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }

                    // read viewModel.showSSOLinkFailure ? View.VISIBLE : View.GONE
                    viewModelShowSSOLinkFailureVisibility = ((viewModelIsShowSSOLinkFailure) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x801808 adds both enableEmailFlow (0x800) and progressBarShown (0x1000), because
            // the input field visibilities combine these two flags.
            if ((dirtyFlags & 0x801808L) != 0) {
                if (viewModel != null) {
                    // read viewModel.enableEmailFlow
                    viewModelGetEnableEmailFlow = viewModel.getEnableEmailFlow();
                }
                if((dirtyFlags & 0x801808L) != 0) {
                    // The true-branch bit 0x8000000 is used later to decide whether
                    // progressBarShown must be fetched for the email field's visibility.
                    if(viewModelGetEnableEmailFlow) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }
                // Text and group visibilities depend on the flow flag alone, so 0x800808 leaves
                // out the progress bit.
                if((dirtyFlags & 0x800808L) != 0) {
                    if(viewModelGetEnableEmailFlow) {
                            dirtyFlags |= 0x20000000L | 0x20000000000000L | 0x80000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L | 0x10000000000000L | 0x40000000000000L;
                    }
                }
                // Example: when email flow is on, the info text uses the email sign-in string, the
                // email group is VISIBLE and the phone group is GONE. When it is off, all three
                // are swapped.
                if((dirtyFlags & 0x800808L) != 0) {

                    // read viewModel.enableEmailFlow ? @string/auth_text_mfa_email_to_signin_info : @string/auth_text_mfa_mobile_to_signin_info
                    textInfoString = ((viewModelGetEnableEmailFlow) ? (textInfo.getResources().getString(R.string.auth_text_mfa_email_to_signin_info)) : (textInfo.getResources().getString(R.string.auth_text_mfa_mobile_to_signin_info)));

                    // read viewModel.enableEmailFlow ? View.GONE : View.VISIBLE
                    groupPhoneVisibility = ((viewModelGetEnableEmailFlow) ? (android.view.View.GONE) : (android.view.View.VISIBLE));

                    // read viewModel.enableEmailFlow ? View.VISIBLE : View.GONE
                    groupEmailVisibility = ((viewModelGetEnableEmailFlow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }

                    // read !viewModel.enableEmailFlow
                    viewModelGetEnableEmailFlowInverted = !viewModelGetEnableEmailFlow;
                // When the flow flag is false (phone flow), the inverted value is true and sets
                // 0x2000000000. That bit later makes the pass fetch progressBarShown for the phone
                // field's visibility.
                if((dirtyFlags & 0x801808L) != 0) {
                    if(viewModelGetEnableEmailFlowInverted) {
                            dirtyFlags |= 0x2000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000L;
                    }
                }
            }
            // 0x801008 adds progressBarShown (0x1000). The inverted value later decides the
            // switch's clickability, the enabled state of the email/phone text and the input
            // visibilities.
            if ((dirtyFlags & 0x801008L) != 0) {
                if (viewModel != null) {
                    // read viewModel.progressBarShown
                    viewModelIsProgressBarShown = viewModel.isProgressBarShown();
                }

                    // read !viewModel.progressBarShown
                    viewModelIsProgressBarShownInverted = !viewModelIsProgressBarShown;
            }
            // 0xc00008 adds enableGuestMode (0x400000), which drives the guest-mode marker and the
            // continue-as-guest text.
            if ((dirtyFlags & 0xc00008L) != 0 && viewModel != null) {

                    // read viewModel.enableGuestMode
                    viewModelGetEnableGuestMode = viewModel.getEnableGuestMode();
            }
            // Reads the success flag when it changes directly. The bottom sheet OR can also fetch
            // it later, once the first three flags are all false.
            if ((dirtyFlags & 0x800108L) != 0) {
                if (viewModel != null) {
                    // read viewModel.showSSOLinkSuccess
                    viewModelIsShowSSOLinkSuccess = viewModel.isShowSSOLinkSuccess();
                }
                if((dirtyFlags & 0x800108L) != 0) {
                    if(viewModelIsShowSSOLinkSuccess) {
                            dirtyFlags |= 0x200000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000000000L;
                    }
                }

                    // read viewModel.showSSOLinkSuccess ? View.VISIBLE : View.GONE
                    viewModelShowSSOLinkSuccessVisibility = ((viewModelIsShowSSOLinkSuccess) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x804008 adds mfaEmail (0x4000), the text shown in the email field.
            if ((dirtyFlags & 0x804008L) != 0 && viewModel != null) {

                    // read viewModel.mfaEmail
                    viewModelMfaEmail = viewModel.getMfaEmail();
            }
            // 0x810008 adds emailErrorMessage (0x10000).
            if ((dirtyFlags & 0x810008L) != 0 && viewModel != null) {

                    // read viewModel.emailErrorMessage
                    viewModelEmailErrorMessage = viewModel.getEmailErrorMessage();
            }
            // 0x900008 adds phoneErrorMessage (0x100000).
            if ((dirtyFlags & 0x900008L) != 0 && viewModel != null) {

                    // read viewModel.phoneErrorMessage
                    viewModelPhoneErrorMessage = viewModel.getPhoneErrorMessage();
            }
            // 0x800208 adds enableAccessibilityTalkBack (0x200), which decides accessibility for
            // both fields and the six other views below.
            if ((dirtyFlags & 0x800208L) != 0 && viewModel != null) {

                    // read viewModel.enableAccessibilityTalkBack
                    viewModelGetEnableAccessibilityTalkBack = viewModel.getEnableAccessibilityTalkBack();
            }
        }
        // Fetches the linking flag for the OR only when the account flag is false. Example: only
        // showSSOLinkFailure changed, so dirty is 0x80. The 0x800048 block was skipped and left
        // the linking flag false, while the account flag read false and set 0x4000000000, so the
        // real linking value is read here before the OR.
        if ((dirtyFlags & 0x4000000000L) != 0) {
            if (viewModel != null) {
                // read viewModel.showSSOLinkingProgressBar
                viewModelIsShowSSOLinkingProgressBar = viewModel.isShowSSOLinkingProgressBar();
            }
            if((dirtyFlags & 0x800048L) != 0) {
                if(viewModelIsShowSSOLinkingProgressBar) {
                        dirtyFlags |= 0x20000000000L;
                }
                else {
                        dirtyFlags |= 0x10000000000L;
                }
            }
        }
        // 0x2008000000 joins the email-flow-true bit and the inverted-true bit, so progress is
        // fetched whenever either input could show. Example: only enableEmailFlow changed (0x800).
        // The 0x801008 block was skipped, but email flow read true and set 0x8000000, so the real
        // progress value is read here before the AND.
        if ((dirtyFlags & 0x2008000000L) != 0) {
            if (viewModel != null) {
                // read viewModel.progressBarShown
                viewModelIsProgressBarShown = viewModel.isProgressBarShown();
            }

            // read !viewModel.progressBarShown
            viewModelIsProgressBarShownInverted = !viewModelIsProgressBarShown;
        }
        // Both ANDs use values settled above. The progress value may come from the direct read or
        // from the fetch just before this block.
        if ((dirtyFlags & 0x801808L) != 0) {
            // an input field is visible only for its flow and while no progress is shown
            boolean emailInputShown = viewModelGetEnableEmailFlow && viewModelIsProgressBarShownInverted;
            boolean phoneInputShown = viewModelGetEnableEmailFlowInverted && viewModelIsProgressBarShownInverted;
            if((dirtyFlags & 0x801808L) != 0) {
                if(emailInputShown) {
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x40000000L;
                }
            }
            if((dirtyFlags & 0x801808L) != 0) {
                if(phoneInputShown) {
                        dirtyFlags |= 0x8000000000000L;
                }
                else {
                        dirtyFlags |= 0x4000000000000L;
                }
            }

            // INVISIBLE rather than GONE keeps the hidden field's layout space. Example: with
            // email flow on and progress shown, both fields are INVISIBLE; with email flow off and
            // no progress, only the phone field is VISIBLE.
            editTextEmailVisibility = ((emailInputShown) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            editTextPhoneVisibility = ((phoneInputShown) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // First term of the bottom sheet OR chain. The account sheet value and the linking value
        // were read or fetched above.
        if ((dirtyFlags & 0x8001e8L) != 0) {

                // read viewModel.showAccountSheet || viewModel.showSSOLinkingProgressBar
                accountSheetOrLinkingShown = viewModelIsShowAccountSheet || viewModelIsShowSSOLinkingProgressBar;
            if((dirtyFlags & 0x8001e8L) != 0) {
                // The false-branch bit 0x400000000 makes the pass fetch the failure flag next,
                // because only then does the OR depend on it.
                if(accountSheetOrLinkingShown) {
                        dirtyFlags |= 0x800000000L;
                }
                else {
                        dirtyFlags |= 0x400000000L;
                }
            }
        }
        // Example: the account and linking flags are both false, so the failure flag decides the
        // next OR and is read here even if its own bit was clean.
        if ((dirtyFlags & 0x400000000L) != 0) {
            if (viewModel != null) {
                // read viewModel.showSSOLinkFailure
                viewModelIsShowSSOLinkFailure = viewModel.isShowSSOLinkFailure();
            }
            if((dirtyFlags & 0x800088L) != 0) {
                if(viewModelIsShowSSOLinkFailure) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }
        }
        // Second term of the chain: the first OR, or the failure flag.
        if ((dirtyFlags & 0x8001e8L) != 0) {

                // read ... || viewModel.showSSOLinkFailure
                accountSheetOrLinkingOrFailureShown = accountSheetOrLinkingShown || viewModelIsShowSSOLinkFailure;
            if((dirtyFlags & 0x8001e8L) != 0) {
                // The false-branch bit 0x40000000000 makes the pass fetch the success flag, the
                // last term of the chain.
                if(accountSheetOrLinkingOrFailureShown) {
                        dirtyFlags |= 0x80000000000L;
                }
                else {
                        dirtyFlags |= 0x40000000000L;
                }
            }
        }
        // Runs only when the account, linking and failure flags are all false, so that the success
        // flag alone decides the bottom sheet.
        if ((dirtyFlags & 0x40000000000L) != 0) {
            if (viewModel != null) {
                // read viewModel.showSSOLinkSuccess
                viewModelIsShowSSOLinkSuccess = viewModel.isShowSSOLinkSuccess();
            }
            if((dirtyFlags & 0x800108L) != 0) {
                if(viewModelIsShowSSOLinkSuccess) {
                        dirtyFlags |= 0x200000000000000L;
                }
                else {
                        dirtyFlags |= 0x100000000000000L;
                }
            }
        }
        // Final term of the chain, which decides whether the outer bottom sheet is shown at all.
        if ((dirtyFlags & 0x8001e8L) != 0) {

                // read ... || viewModel.showSSOLinkSuccess
                anySsoSheetShown = accountSheetOrLinkingOrFailureShown || viewModelIsShowSSOLinkSuccess;
            if((dirtyFlags & 0x8001e8L) != 0) {
                if(anySsoSheetShown) {
                        dirtyFlags |= 0x2000000000000L;
                }
                else {
                        dirtyFlags |= 0x1000000000000L;
                }
            }

                // Example: account false, linking false and failure true make the second OR true,
                // so success need not be fetched and the bottom sheet is VISIBLE. All four false
                // give GONE.
                umaBottomSheetVisibility = ((anySsoSheetShown) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The continue button and the account sheet share one visibility, so the button appears
        // only with that sheet.
        if ((dirtyFlags & 0x800028L) != 0) {

                this.btnContinue.setVisibility(viewModelShowAccountSheetVisibility);
                this.ssoAccountSheet.getRoot().setVisibility(viewModelShowAccountSheetVisibility);
        }
        // Only the full-refresh bit reaches this block, so listeners and fixed accessibility
        // settings are installed on the first pass or after invalidateAll, not on each property
        // change.
        if ((dirtyFlags & 0x800000L) != 0) {

            // The continue button's clicks go through callback id 4 to onContinueButtonClicked.
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.btnContinue, mCallback10);
            // Each value-change listener carries edits back to the view model (mfaEmail or
            // phoneNumber) through the inverse listeners at the end of this class.
            com.dornerel.coreui.adapter.CustomUmaEditTextBindingAdaptersKt.setUmaValueAttrChangedListener(this.editTextEmail, editTextEmailvalueAttrChanged);
            // Tapping either input field reaches onSignUpClicked, through ids 1 and 2.
            com.dornerel.coreui.adapter.CustomUmaEditTextBindingAdaptersKt.setUmaOnClickListener(this.editTextEmail, mCallback7);
            com.dornerel.coreui.adapter.CustomUmaEditTextBindingAdaptersKt.setUmaValueAttrChangedListener(this.editTextPhone, editTextPhonevalueAttrChanged);
            com.dornerel.coreui.adapter.CustomUmaEditTextBindingAdaptersKt.setUmaOnClickListener(this.editTextPhone, mCallback8);
            // The pager's accessibility is always set with false here, unlike the views that
            // follow the talkback flag.
            com.dornerel.authenticator.util.CustomAuthenticatorBindingAdaptersKt.updateViewAccessibility(this.signUpViewPager, false);
            com.dornerel.authenticator.util.CustomAuthenticatorBindingAdaptersKt.updateUmaAccessibility(this.signUpViewPager, false);
            // Only the inverse listener is attached to the switch, with no separate checked-change
            // listener, so a toggle writes enableEmailFlow back into the view model.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchCompat, null, switchCompatandroidCheckedAttrChanged);
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.tvContinueAsGuest, mCallback9);
            // The guest text is announced as a button and clicks through id 3 to
            // onContinueAsGuestBtnClicked.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setAnnounceAsButton(this.tvContinueAsGuest, true);
        }
        // Each UMA field adapter below runs only when its own property, the view model or a full
        // refresh is dirty, so unrelated changes leave the field untouched.
        if ((dirtyFlags & 0x804008L) != 0) {

                com.dornerel.coreui.adapter.CustomUmaEditTextBindingAdaptersKt.setUmaText(this.editTextEmail,
                    viewModelMfaEmail);
        }
        if ((dirtyFlags & 0x808008L) != 0) {

                com.dornerel.coreui.adapter.CustomUmaEditTextBindingAdaptersKt.setUmaButtonEnable(this.editTextEmail,
                    viewModelIsEmailSubmitButtonEnable);
        }
        if ((dirtyFlags & 0x810008L) != 0) {

                com.dornerel.coreui.adapter.CustomUmaEditTextBindingAdaptersKt.setUmaErrorMessage(this.editTextEmail,
                    viewModelEmailErrorMessage);
        }
        if ((dirtyFlags & 0x820008L) != 0) {

                com.dornerel.coreui.adapter.CustomUmaEditTextBindingAdaptersKt.setUmaShowError(this.editTextEmail,
                    viewModelIsEmailErrorShown);
        }
        // The email and phone fields share the 0x801808 mask because each one's visibility uses
        // both the flow flag and the progress flag.
        if ((dirtyFlags & 0x801808L) != 0) {

            this.editTextEmail.setVisibility(editTextEmailVisibility);
            this.editTextPhone.setVisibility(editTextPhoneVisibility);
        }
        // A single talkback flag switches accessibility on both input fields and six other views
        // at once.
        if ((dirtyFlags & 0x800208L) != 0) {

            com.dornerel.coreui.adapter.CustomUmaEditTextBindingAdaptersKt.setUmaAccessibilityEnabled(this.editTextEmail, viewModelGetEnableAccessibilityTalkBack);
            com.dornerel.coreui.adapter.CustomUmaEditTextBindingAdaptersKt.setUmaAccessibilityEnabled(this.editTextPhone, viewModelGetEnableAccessibilityTalkBack);
            com.dornerel.authenticator.util.CustomAuthenticatorBindingAdaptersKt.updateViewAccessibility(this.switchCompat, viewModelGetEnableAccessibilityTalkBack);
            com.dornerel.authenticator.util.CustomAuthenticatorBindingAdaptersKt.updateViewAccessibility(this.tabLayout, viewModelGetEnableAccessibilityTalkBack);
            com.dornerel.authenticator.util.CustomAuthenticatorBindingAdaptersKt.updateViewAccessibility(this.textInfo, viewModelGetEnableAccessibilityTalkBack);
            com.dornerel.authenticator.util.CustomAuthenticatorBindingAdaptersKt.updateViewAccessibility(this.textLetsStarted, viewModelGetEnableAccessibilityTalkBack);
            com.dornerel.authenticator.util.CustomAuthenticatorBindingAdaptersKt.updateViewAccessibility(this.tvDescPhone, viewModelGetEnableAccessibilityTalkBack);
            com.dornerel.authenticator.util.CustomAuthenticatorBindingAdaptersKt.updateViewAccessibility(this.tvEmailPhone, viewModelGetEnableAccessibilityTalkBack);
        }
        // The phone field gets its text and its max-length setting from the same phoneNumber
        // value.
        if ((dirtyFlags & 0x840008L) != 0) {

                com.dornerel.coreui.adapter.CustomUmaEditTextBindingAdaptersKt.setUmaText(this.editTextPhone,
                    viewModelPhoneNumber);
                com.dornerel.coreui.adapter.CustomUmaEditTextBindingAdaptersKt.setUmaMaxLength(this.editTextPhone,
                    viewModelPhoneNumber);
        }
        if ((dirtyFlags & 0x880008L) != 0) {

                com.dornerel.coreui.adapter.CustomUmaEditTextBindingAdaptersKt.setUmaButtonEnable(this.editTextPhone,
                    viewModelIsPhoneSubmitButtonEnable);
        }
        if ((dirtyFlags & 0x900008L) != 0) {

                com.dornerel.coreui.adapter.CustomUmaEditTextBindingAdaptersKt.setUmaErrorMessage(this.editTextPhone,
                    viewModelPhoneErrorMessage);
        }
        if ((dirtyFlags & 0xa00008L) != 0) {

                com.dornerel.coreui.adapter.CustomUmaEditTextBindingAdaptersKt.setUmaShowError(this.editTextPhone,
                    viewModelIsPhoneErrorShown);
        }
        // The switch's checked state mirrors enableEmailFlow: checked means email flow. Its
        // inverse listener sends the user's toggle back the same way.
        if ((dirtyFlags & 0x800808L) != 0) {

            this.groupEmail.setVisibility(groupEmailVisibility);
            this.groupPhone.setVisibility(groupPhoneVisibility);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchCompat, viewModelGetEnableEmailFlow);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textInfo, textInfoString);
        }
        // Both guest-related views take the same boolean through a visibility adapter.
        if ((dirtyFlags & 0xc00008L) != 0) {

                com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.guestModeActive,
                    viewModelGetEnableGuestMode);
                com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.tvContinueAsGuest,
                    viewModelGetEnableGuestMode);
        }
        // While progress shows, the switch cannot be clicked and the email/phone text is disabled.
        // Both come back when progress hides.
        if ((dirtyFlags & 0x801008L) != 0) {

                com.dornerel.coreui.adapter.CustomUmaProgressDialogBindingAdaptersKt.setProgressDialogVisibility(this.progressBar,
                    viewModelIsProgressBarShown);
                this.switchCompat.setClickable(viewModelIsProgressBarShownInverted);
                this.tvEmailPhone.setEnabled(viewModelIsProgressBarShownInverted);
        }
        // The failure sheet binds to the same view model as this screen and is updated only when
        // the model is replaced or on a full refresh.
        if ((dirtyFlags & 0x800008L) != 0) {

                this.ssoAccountFailureSheet.setViewModel(viewModel);
        }
        // Each of the four SSO sheets keeps its own visibility. The outer bottom sheet, set last,
        // is VISIBLE when any one of them is shown.
        if ((dirtyFlags & 0x800088L) != 0) {

                this.ssoAccountFailureSheet.getRoot().setVisibility(viewModelShowSSOLinkFailureVisibility);
        }
        if ((dirtyFlags & 0x800048L) != 0) {

                this.ssoAccountLinkSheet.getRoot().setVisibility(viewModelShowSSOLinkingProgressBarVisibility);
        }
        if ((dirtyFlags & 0x800108L) != 0) {

                // The success sheet is the plain id-only view from slot 18, not an included
                // binding, so only its visibility is set.
                this.ssoAccountSuccessSheet.setVisibility(viewModelShowSSOLinkSuccessVisibility);
        }
        if ((dirtyFlags & 0x802008L) != 0) {

                this.switchCompat.setVisibility(viewModelHideEmailOrPhoneSwitchVisibility);
        }
        if ((dirtyFlags & 0x800408L) != 0) {

                this.tabLayout.setVisibility(viewModelHidePagerIndicatorVisibility);
        }
        if ((dirtyFlags & 0x8001e8L) != 0) {

                this.umaBottomSheet.setVisibility(umaBottomSheetVisibility);
        }
        // Runs after this binding's own values are applied, so each included sheet binds with the
        // view model and visibility it was just given.
        executeBindingsOn(ssoAccountSheet);
        executeBindingsOn(ssoAccountLinkSheet);
        executeBindingsOn(ssoAccountFailureSheet);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.dornerel.authenticator.oktamfa.ui.OktaMfaSignUpFragment fragment = mFragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // fragment != null
        boolean fragmentJavaLangObjectNull1 = false;
        // fragment != null
        boolean fragmentJavaLangObjectNull2 = false;

        // The fragment was read into a local once before the switch, so the null check and the
        // call use the same instance. With a null fragment, every click does nothing, and an id
        // outside 1 to 4 matches no case.
        switch(sourceId) {
            // Id 1 comes from a tap on the email field.
            case 1: {
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {

                    fragment.onSignUpClicked();
                }
                break;
            }
            // Id 2 comes from a tap on the phone field and goes to the same handler as the email
            // field.
            case 2: {
                // fragment != null
                fragmentJavaLangObjectNull1 = (fragment) != (null);
                if (fragmentJavaLangObjectNull1) {

                    fragment.onSignUpClicked();
                }
                break;
            }
            // Id 4 comes from the continue button.
            case 4: {
                // fragment != null
                fragmentJavaLangObjectNull2 = (fragment) != (null);
                if (fragmentJavaLangObjectNull2) {

                    fragment.onContinueButtonClicked();
                }
                break;
            }
            // Id 3 comes from the continue-as-guest text.
            case 3: {
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {

                    fragment.onContinueAsGuestBtnClicked();
                }
                break;
            }
        }
    }
    // inverse binding listener impls
    private androidx.databinding.InverseBindingListener editTextEmailvalueAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the email field's value changes and copies the field text into mfaEmail.
        @Override
        public void onChange() {
            // Inverse of viewModel.mfaEmail
                //         is viewModel.setMfaEmail((java.lang.String) callbackArg_0)
                // value of editTextEmail.umaValue
                java.lang.String originalValue = com.dornerel.coreui.adapter.CustomUmaEditTextBindingAdaptersKt.getUmaEditTextValue(editTextEmail);
                // viewModel
                com.dornerel.authenticator.oktamfa.viewmodel.OktaMfaSignUpViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                // With no view model set, the edit is not stored anywhere.
                if (viewModelJavaLangObjectNull) {

                    // Storing the value may raise a mfaEmail notice, which refreshes the field's
                    // text through the 0x804008 mask.
                    viewModel.setMfaEmail(((java.lang.String) originalValue));
                }
        }
    };
    /**
     * Two-way link for the phone field. Its shape mirrors the email listener above.
     */
    private androidx.databinding.InverseBindingListener editTextPhonevalueAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.phoneNumber
                //         is viewModel.setPhoneNumber((java.lang.String) callbackArg_0)
                // value of editTextPhone.umaValue
                java.lang.String originalValue = com.dornerel.coreui.adapter.CustomUmaEditTextBindingAdaptersKt.getUmaEditTextValue(editTextPhone);
                // viewModel
                com.dornerel.authenticator.oktamfa.viewmodel.OktaMfaSignUpViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                // Without a view model, the phone edit is dropped.
                if (viewModelJavaLangObjectNull) {

                    // The stored value also feeds the phone field's max-length adapter on the next
                    // pass that sees the phoneNumber bit.
                    viewModel.setPhoneNumber(((java.lang.String) originalValue));
                }
        }
    };
    /**
     * Two-way link for the switch: the checked state becomes enableEmailFlow.
     */
    private androidx.databinding.InverseBindingListener switchCompatandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.enableEmailFlow
                //         is viewModel.setEnableEmailFlow((boolean) callbackArg_0)
                // value of switchCompat.checked
                boolean originalValue = switchCompat.isChecked();
                // viewModel
                com.dornerel.authenticator.oktamfa.viewmodel.OktaMfaSignUpViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                // Without a view model, the toggle changes only the switch itself.
                if (viewModelJavaLangObjectNull) {

                    // Checked selects the email flow. Once the view model reports the change, the
                    // groups, info text and input fields switch over on the next pass.
                    viewModel.setEnableEmailFlow(originalValue);
                }
        }
    };
}

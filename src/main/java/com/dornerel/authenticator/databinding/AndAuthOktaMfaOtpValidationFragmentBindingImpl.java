/*
 * Keeps the views of the OTP validation screen in step with an observable view model, and passes
 * their clicks to a fragment. Setters and property-change notices from the view model only set
 * bits in mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits
 * under the lock. It reads only the properties whose bits are set, works out text, visibility,
 * enablement, colours and content descriptions, and writes them to the views. Clicks arrive
 * through five numbered listeners in _internalCallbackOnClick, which reads the current fragment at
 * the moment of the click.
 */
package com.dornerel.authenticator.databinding;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.authenticator.BR;
import com.dornerel.authenticator.R;
import com.dornerel.authenticator.oktamfa.viewmodel.OktaMfaOTPValidationViewModel;
import com.dornerel.coreui.adapter.CustomUmaOtpEditTextBindingAdapterKt;
import com.dornerel.coreui.adapter.CustomUmaProgressDialogBindingAdaptersKt;
import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.coreui.customviews.UMAOtpEditText;
import com.dornerel.coreui.customviews.UMAProgressDialog;

/**
 * Implements the listener interface so each numbered click listener built in the constructor calls
 * back into _internalCallbackOnClick with its own id.
 */
public class AndAuthOktaMfaOtpValidationFragmentBindingImpl extends AndAuthOktaMfaOtpValidationFragmentBinding implements com.dornerel.authenticator.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings receives null for them.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the scroll container is looked up by its view id. It lands at index 12 of the
        // bindings array, which the constructor casts to the ScrollView.
        sViewsWithIds.put(R.id.scrollLyt, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Click listeners numbered 1 to 5 in the constructor; the number given there, not the field
     * suffix, selects the branch in _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;

    public AndAuthOktaMfaOtpValidationFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps 13 views, indices 0 to 12, from the root into an array and hands it to the private
        // constructor, which casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private AndAuthOktaMfaOtpValidationFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: only the view model is observed, under
        // local field id 0, as onFieldChange expects.
        super(bindingComponent, root, 1
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (UMAOtpEditText) bindings[4]
            , (TextView) bindings[11]
            , (TextView) bindings[10]
            , (UMAProgressDialog) bindings[5]
            , (ScrollView) bindings[12]
            , (TextView) bindings[2]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            );
        // Each view's tag is cleared once the view is held in a field.
        this.didNotGetACodeDetail.setTag(null);
        this.didNotGetACodeTitle.setTag(null);
        this.editTextOtp.setTag(null);
        this.legal.setTag(null);
        this.links.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        this.textLetsStarted.setTag(null);
        this.textResend.setTag(null);
        this.textResendWaitTime.setTag(null);
        this.textStartOver.setTag(null);
        this.textWeHave.setTag(null);
        // Ties this binding to the root view so the binding can be found from that view later.
        setRootTag(root);
        // listeners
        mCallback15 = new com.dornerel.authenticator.generated.callback.OnClickListener(this, 1);
        mCallback19 = new com.dornerel.authenticator.generated.callback.OnClickListener(this, 5);
        mCallback16 = new com.dornerel.authenticator.generated.callback.OnClickListener(this, 2);
        mCallback17 = new com.dornerel.authenticator.generated.callback.OnClickListener(this, 3);
        mCallback18 = new com.dornerel.authenticator.generated.callback.OnClickListener(this, 4);
        // Marks everything dirty, so the first pass of executeBindings writes every view and
        // attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10000 is the full-rebind bit, and every block in executeBindings that writes
                // to a view tests a mask containing it. Assigning rather than OR-ing drops pending
                // bits, which the full rebind covers anyway.
                mDirtyFlags = 0x10000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, the full-rebind bit included.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any variable id other than fragment and viewModel, telling the caller
        // the variable was not taken.
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setFragment((com.dornerel.authenticator.oktamfa.ui.OktaMfaOTPValidationFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.dornerel.authenticator.oktamfa.viewmodel.OktaMfaOTPValidationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.dornerel.authenticator.oktamfa.ui.OktaMfaOTPValidationFragment Fragment) {
        // The fragment is not observed. Only bit 0x2 is set, and no block in executeBindings tests
        // that bit, so changing the fragment updates no view. The click handlers simply read
        // mFragment when a click arrives.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.dornerel.authenticator.oktamfa.viewmodel.OktaMfaOTPValidationViewModel ViewModel) {
        // Moves the property-change registration for local field 0 to the new view model, so its
        // later changes reach onFieldChange. A null view model leaves nothing observed.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Every view-model read mask in executeBindings contains 0x1, so replacing the view
            // model rereads every property.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the view model, is observed. Any other id returns false, so no
        // rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.dornerel.authenticator.oktamfa.viewmodel.OktaMfaOTPValidationViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.dornerel.authenticator.oktamfa.viewmodel.OktaMfaOTPValidationViewModel ViewModel, int fieldId) {
        // Each property id gets its own bit, from 0x4 for userValue up to 0x8000 for
        // userPolicyContentDesc. BR._all sets 0x1, so every property is reread. Returning true
        // asks for a rebind; any other property id returns false and leaves the flags alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.userValue) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.progressBarShown) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.userExists) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.userOtpSentInfo) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.otpErrorMessage) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.emailErrorShown) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.didNotGetACodeExpanded) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.userType) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.userExisted) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == BR.waitFor30Sec) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == BR.userTypeValueDesc) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == BR.userTypeValue) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == BR.userPolicy) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == BR.userPolicyContentDesc) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and zeroing the flags inside the lock means a change that arrives during this
        // pass sets fresh bits for the next pass instead of being cleared unseen.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The locals start as null, false or 0, which are the values the views get when the view
        // model is null.
        OktaMfaOTPValidationViewModel viewModel = mViewModel;
        java.lang.String viewModelUserOtpSentInfo = null;
        java.lang.String viewModelUserPolicy = null;
        int viewModelUserPolicyVisibility = 0;
        java.lang.String viewModelUserValue = null;
        boolean viewModelGetWaitFor30Sec = false;
        Drawable textResendDrawableRight = null;
        int textResendTextColor = 0;
        boolean viewModelIsEmailErrorShown = false;
        boolean viewModelGetDidNotGetACodeExpanded = false;
        java.lang.String didNotGetACodeTitleContentDescription = null;
        java.lang.String viewModelUserTypeValue = null;
        boolean viewModelIsProgressBarShown = false;
        boolean viewModelIsProgressBarHidden = false;
        java.lang.String viewModelUserType = null;
        boolean viewModelUserTypeEqualsEmail = false;
        java.lang.String viewModelUserExists = null;
        SpannableStringBuilder viewModelTextDidNotGetACodeDetail = null;
        java.lang.String didNotGetACodeDetailContentDescription = null;
        java.lang.String viewModelUserTypeValueDesc = null;
        java.lang.String viewModelOtpErrorMessage = null;
        java.lang.String viewModelUserPolicyContentDesc = null;
        boolean viewModelUserNotExisted = false;
        boolean viewModelWaitFor30SecDone = false;
        int didNotGetACodeTitleVisibility = 0;
        int didNotGetACodeDetailVisibility = 0;
        boolean textResendEnabled = false;

        // 0x1fffd holds every stored bit except 0x2, so a fragment change alone skips all
        // view-model reads.
        if ((dirtyFlags & 0x1fffdL) != 0) {

            if ((dirtyFlags & 0x10021L) != 0) {
                if (viewModel != null) {
                    // read viewModel.userOtpSentInfo
                    viewModelUserOtpSentInfo = viewModel.getUserOtpSentInfo();
                }
            }
            if ((dirtyFlags & 0x14001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.userPolicy
                    viewModelUserPolicy = viewModel.getUserPolicy();
                }

                // read TextUtils.isEmpty(viewModel.userPolicy)
                boolean viewModelUserPolicyEmpty = TextUtils.isEmpty(viewModelUserPolicy);
                // Bits from 0x20000 upward live only in the local copy of the flags. They record
                // which side of a condition was taken, and later steps test them to decide whether
                // a dependent property must be read.
                if ((dirtyFlags & 0x14001L) != 0) {
                    if (viewModelUserPolicyEmpty) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }

                // A null or empty policy hides the legal text with View.GONE; any other text shows
                // it.
                viewModelUserPolicyVisibility = ((viewModelUserPolicyEmpty) ? (View.GONE) : (View.VISIBLE));
            }
            if ((dirtyFlags & 0x10005L) != 0) {
                if (viewModel != null) {
                    // read viewModel.userValue
                    viewModelUserValue = viewModel.getUserValue();
                }
            }
            if ((dirtyFlags & 0x10801L) != 0) {
                if (viewModel != null) {
                    // read viewModel.waitFor30Sec
                    viewModelGetWaitFor30Sec = viewModel.getWaitFor30Sec();
                }
                if ((dirtyFlags & 0x10801L) != 0) {
                    if (viewModelGetWaitFor30Sec) {
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x80000000L;
                    }
                }

                // While waitFor30Sec is true, the resend text gets the disabled carrot icon and
                // light gray. Otherwise it gets the normal icon and the primary colour.
                textResendDrawableRight = AppCompatResources.getDrawable(textResend.getContext(), ((viewModelGetWaitFor30Sec) ? (R.drawable.ic_icon_carrot_disabled) : (R.drawable.ic_icon_carrot)));
                textResendTextColor = getColorFromResource(textResend, ((viewModelGetWaitFor30Sec) ? (R.color.light_gray) : (R.color.colorPrimary)));
            }
            if ((dirtyFlags & 0x10081L) != 0) {
                if (viewModel != null) {
                    // read viewModel.emailErrorShown
                    viewModelIsEmailErrorShown = viewModel.isEmailErrorShown();
                }
            }
            if ((dirtyFlags & 0x10101L) != 0) {
                if (viewModel != null) {
                    // read viewModel.didNotGetACodeExpanded
                    viewModelGetDidNotGetACodeExpanded = viewModel.getDidNotGetACodeExpanded();
                }
                if ((dirtyFlags & 0x10101L) != 0) {
                    if (viewModelGetDidNotGetACodeExpanded) {
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                    }
                }

                // Appends the state to the title string for accessibility. A collapsed section,
                // for example, is announced as the title text followed by " collapsed".
                didNotGetACodeTitleContentDescription = didNotGetACodeTitle.getResources().getString(R.string.auth_text_mfa_did_not_get_code) + ((viewModelGetDidNotGetACodeExpanded) ? (" expanded") : (" collapsed"));
            }
            if ((dirtyFlags & 0x12001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.userTypeValue
                    viewModelUserTypeValue = viewModel.getUserTypeValue();
                }
            }
            if ((dirtyFlags & 0x10809L) != 0) {
                if (viewModel != null) {
                    // read viewModel.progressBarShown
                    viewModelIsProgressBarShown = viewModel.isProgressBarShown();
                }

                // The inverse of progressBarShown. It drives the enabled state of every
                // interactive view and decides whether waitFor30Sec is read again in the follow-up
                // step.
                viewModelIsProgressBarHidden = !viewModelIsProgressBarShown;
                if ((dirtyFlags & 0x10809L) != 0) {
                    if (viewModelIsProgressBarHidden) {
                            // 0x4000000 records the hidden case; only that case computes
                            // waitFor30SecDone.
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x10701L) != 0) {
                if (viewModel != null) {
                    // read viewModel.userType
                    viewModelUserType = viewModel.getUserType();
                }

                // read viewModel.userType.equals("email")
                viewModelUserTypeEqualsEmail = (((viewModelUserType) != null) ? ((viewModelUserType).equals("email")) : (false));
                if ((dirtyFlags & 0x10701L) != 0) {
                    if (viewModelUserTypeEqualsEmail) {
                            // 0x40000 records the email case, the only case in which userExisted
                            // is read.
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
            }
            if ((dirtyFlags & 0x10011L) != 0) {
                if (viewModel != null) {
                    // read viewModel.userExists
                    viewModelUserExists = viewModel.getUserExists();
                }
            }
            if ((dirtyFlags & 0x10001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.textDidNotGetACodeDetail()
                    viewModelTextDidNotGetACodeDetail = viewModel.textDidNotGetACodeDetail();
                }

                didNotGetACodeDetailContentDescription = "In list \n" + viewModelTextDidNotGetACodeDetail;
            }
            if ((dirtyFlags & 0x11001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.userTypeValueDesc
                    viewModelUserTypeValueDesc = viewModel.getUserTypeValueDesc();
                }
            }
            if ((dirtyFlags & 0x10041L) != 0) {
                if (viewModel != null) {
                    // read viewModel.otpErrorMessage
                    viewModelOtpErrorMessage = viewModel.getOtpErrorMessage();
                }
            }
            if ((dirtyFlags & 0x18001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.userPolicyContentDesc
                    viewModelUserPolicyContentDesc = viewModel.getUserPolicyContentDesc();
                }
            }
        }
        // Runs only for an email user: userExisted false gives userNotExisted true, and
        // userExisted true gives false.
        if ((dirtyFlags & 0x40000L) != 0) {
            // read !viewModel.userExisted
            viewModelUserNotExisted = !((viewModel != null) ? viewModel.getUserExisted() : false);
        }
        // Reached only while the progress bar is hidden. waitFor30SecDone becomes the negation of
        // waitFor30Sec here and stays false in every other case.
        if ((dirtyFlags & 0x4000000L) != 0) {
            if (viewModel != null) {
                // read viewModel.waitFor30Sec
                viewModelGetWaitFor30Sec = viewModel.getWaitFor30Sec();
            }
            if ((dirtyFlags & 0x10801L) != 0) {
                if (viewModelGetWaitFor30Sec) {
                        dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x100000000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x80000000L;
                }
            }

            viewModelWaitFor30SecDone = !viewModelGetWaitFor30Sec;
        }
        if ((dirtyFlags & 0x10701L) != 0) {
            // only an e-mail user that did not exist yet counts
            if (!viewModelUserTypeEqualsEmail) {
                viewModelUserNotExisted = false;
            }
            if ((dirtyFlags & 0x10701L) != 0) {
                if (viewModelUserNotExisted) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
            if ((dirtyFlags & 0x10601L) != 0) {
                if (viewModelUserNotExisted) {
                        dirtyFlags |= 0x400000000L;
                }
                else {
                        dirtyFlags |= 0x200000000L;
                }
            }

            // With userType "email" and userExisted false, userNotExisted is true and the title is
            // VISIBLE; any other user type gives GONE. When 0x100 is the only dirty bit the value
            // falls to VISIBLE, but it is not written, because the write tests 0x10601.
            didNotGetACodeTitleVisibility = (((dirtyFlags & 0x10601L) != 0 && !viewModelUserNotExisted) ? (View.GONE) : (View.VISIBLE));
        }
        else {
            // Outside this mask userNotExisted resets to false, so the detail logic below treats
            // the user as existing.
            viewModelUserNotExisted = false;
        }
        // Resend is enabled only when the progress bar is hidden and the wait is over.
        // progressBarShown false with waitFor30Sec false gives true, waitFor30Sec true gives
        // false, and a shown progress bar gives false either way.
        textResendEnabled = ((dirtyFlags & 0x10809L) != 0) ? ((viewModelIsProgressBarHidden) ? (viewModelWaitFor30SecDone) : (false)) : false;
        // 0x100000 is set only for an email user who did not exist, so didNotGetACodeExpanded is
        // reread for that case. It may already hold the value read earlier in this pass.
        if ((dirtyFlags & 0x100000L) != 0) {
            if (viewModel != null) {
                // read viewModel.didNotGetACodeExpanded
                viewModelGetDidNotGetACodeExpanded = viewModel.getDidNotGetACodeExpanded();
            }
            if ((dirtyFlags & 0x10101L) != 0) {
                if (viewModelGetDidNotGetACodeExpanded) {
                        dirtyFlags |= 0x40000000L;
                }
                else {
                        dirtyFlags |= 0x20000000L;
                }
            }
        }
        if ((dirtyFlags & 0x10701L) != 0) {
            if (!viewModelUserNotExisted) {
                // The expanded state counts only for a user who did not exist. An expanded section
                // for a user who existed is forced to collapsed.
                viewModelGetDidNotGetACodeExpanded = false;
            }
            if ((dirtyFlags & 0x10701L) != 0) {
                if (viewModelGetDidNotGetACodeExpanded) {
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x8000000L;
                }
            }

            // The detail text shows only when the section counts as expanded, so it stays GONE for
            // every other user.
            didNotGetACodeDetailVisibility = ((viewModelGetDidNotGetACodeExpanded) ? (View.VISIBLE) : (View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x10009L) != 0) {

                this.didNotGetACodeDetail.setEnabled(viewModelIsProgressBarHidden);
                this.didNotGetACodeTitle.setEnabled(viewModelIsProgressBarHidden);
                CustomUmaOtpEditTextBindingAdapterKt.setOtpEnabled(this.editTextOtp, viewModelIsProgressBarHidden);
                this.legal.setEnabled(viewModelIsProgressBarHidden);
                this.links.setEnabled(viewModelIsProgressBarHidden);
                CustomUmaProgressDialogBindingAdaptersKt.setProgressDialogVisibility(this.progressBar, viewModelIsProgressBarShown);
                this.textResendWaitTime.setEnabled(viewModelIsProgressBarHidden);
                this.textStartOver.setEnabled(viewModelIsProgressBarHidden);
        }
        if ((dirtyFlags & 0x10001L) != 0) {
            // api target 4

                TextViewBindingAdapter.setText(this.didNotGetACodeDetail, viewModelTextDidNotGetACodeDetail);
            // The content description is set only on SDK level 4 and above, while the text is set
            // on every level.
            if (getBuildSdkInt() >= 4) {

                    this.didNotGetACodeDetail.setContentDescription(didNotGetACodeDetailContentDescription);
            }
        }
        if ((dirtyFlags & 0x10701L) != 0) {

                this.didNotGetACodeDetail.setVisibility(didNotGetACodeDetailVisibility);
        }
        if ((dirtyFlags & 0x10101L) != 0) {
            // api target 4

            if (getBuildSdkInt() >= 4) {

                    this.didNotGetACodeTitle.setContentDescription(didNotGetACodeTitleContentDescription);
            }
        }
        // Only invalidateAll sets 0x10000, so the click listeners and the header announcement are
        // attached on a full rebind and not again on partial ones.
        if ((dirtyFlags & 0x10000L) != 0) {
            // api target 1

            InstrumentationCallbacks.setOnClickListenerCalled(this.didNotGetACodeTitle, mCallback17);
            CustomUmaOtpEditTextBindingAdapterKt.setOtpOnClickListener(this.editTextOtp, mCallback16);
            InstrumentationCallbacks.setOnClickListenerCalled(this.links, mCallback19);
            CustomBindingAdaptersKt.setAnnounceAsHeader(this.textLetsStarted, true);
            InstrumentationCallbacks.setOnClickListenerCalled(this.textResend, mCallback18);
            InstrumentationCallbacks.setOnClickListenerCalled(this.textStartOver, mCallback15);
        }
        // The title's visibility is written only when userType, userExisted, the view model or the
        // full-rebind bit changed, never for a change in expansion alone.
        if ((dirtyFlags & 0x10601L) != 0) {

                this.didNotGetACodeTitle.setVisibility(didNotGetACodeTitleVisibility);
        }
        if ((dirtyFlags & 0x10041L) != 0) {

                CustomUmaOtpEditTextBindingAdapterKt.setOtpErrorMessage(this.editTextOtp, viewModelOtpErrorMessage);
        }
        if ((dirtyFlags & 0x10081L) != 0) {

                CustomUmaOtpEditTextBindingAdapterKt.setOtpShowError(this.editTextOtp, viewModelIsEmailErrorShown);
        }
        if ((dirtyFlags & 0x14001L) != 0) {

                TextViewBindingAdapter.setText(this.legal, viewModelUserPolicy);


                this.legal.setVisibility(viewModelUserPolicyVisibility);
        }
        if ((dirtyFlags & 0x18001L) != 0) {
            // api target 4

            if (getBuildSdkInt() >= 4) {

                    this.legal.setContentDescription(viewModelUserPolicyContentDesc);
            }
        }
        if ((dirtyFlags & 0x11001L) != 0) {
            // api target 4

            if (getBuildSdkInt() >= 4) {

                    this.links.setContentDescription(viewModelUserTypeValueDesc);
            }
        }
        if ((dirtyFlags & 0x12001L) != 0) {

                TextViewBindingAdapter.setText(this.links, viewModelUserTypeValue);
        }
        if ((dirtyFlags & 0x10011L) != 0) {

                TextViewBindingAdapter.setText(this.textLetsStarted, viewModelUserExists);
        }
        // The icon and colour computed from waitFor30Sec are applied together here, so they always
        // match the flag.
        if ((dirtyFlags & 0x10801L) != 0) {

                TextViewBindingAdapter.setDrawableRight(this.textResend, textResendDrawableRight);


                this.textResend.setTextColor(textResendTextColor);

                // Passes waitFor30Sec to the custom visibility adapter for the wait-time text.
                CustomBindingAdaptersKt.setVisibility(this.textResendWaitTime, viewModelGetWaitFor30Sec);
        }
        // Includes 0x8 as well as 0x800, so the resend state is recomputed when either the
        // progress bar or the wait flag changes.
        if ((dirtyFlags & 0x10809L) != 0) {

                this.textResend.setEnabled(textResendEnabled);
        }
        if ((dirtyFlags & 0x10005L) != 0) {

                TextViewBindingAdapter.setText(this.textStartOver, viewModelUserValue);
        }
        if ((dirtyFlags & 0x10021L) != 0) {

                TextViewBindingAdapter.setText(this.textWeHave, viewModelUserOtpSentInfo);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number each listener received in the constructor. Every branch copies
        // mFragment to a local and checks it for null, so a click with no fragment set does
        // nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // fragment
                com.dornerel.authenticator.oktamfa.ui.OktaMfaOTPValidationFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    // Id 1, attached to the start-over text.
                    fragment.onStartOverClicked();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // fragment
                com.dornerel.authenticator.oktamfa.ui.OktaMfaOTPValidationFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    // Id 5, attached to the links text.
                    fragment.onTryDiffOptionClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // fragment
                com.dornerel.authenticator.oktamfa.ui.OktaMfaOTPValidationFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    // Id 2, set as the OTP field's click listener through the custom adapter.
                    fragment.onOTPValidationClicked();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // fragment
                com.dornerel.authenticator.oktamfa.ui.OktaMfaOTPValidationFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    // Id 3, attached to the did-not-get-a-code title.
                    fragment.onDidNotGetACodeTitleClicked();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // fragment
                com.dornerel.authenticator.oktamfa.ui.OktaMfaOTPValidationFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    // Id 4, attached to the resend text.
                    fragment.onResendCodeClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

}

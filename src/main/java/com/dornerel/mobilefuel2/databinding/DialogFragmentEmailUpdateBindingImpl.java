/*
 * Binds the email-update dialog to an UpdateEmailViewModel and an UpdateEmailFragment, keeping two
 * form fields, a progress bar, a close icon and a submit button in step with the view model.
 * Setters and observable callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits and refreshes just the views whose masks
 * overlap them. Text typed into either field flows back into the view model through two inverse
 * listeners, while clicks reach the fragment through numbered callbacks handled in
 * _internalCallbackOnClick. Editor, focus and click handlers act only once a fragment is set, and
 * fields are shown or written back only once a view model is set.
 */
package com.dornerel.mobilefuel2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt;
import com.vons.mobilefuel2.R;

/**
 * Implementing the callback Listener lets both click listeners built in the constructor report
 * back here with their source id, so one method serves the close icon and the submit button.
 */
public class DialogFragmentEmailUpdateBindingImpl extends DialogFragmentEmailUpdateBinding implements com.dornerel.mobilefuel2.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression are given fixed slots 6, 7 and 8 in the
        // bindings array, and the private constructor casts those slots to the scroll view, inner
        // layout and save card, so the two must agree.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.svLayout, 6);
        sViewsWithIds.put(R.id.relativeLayout, 7);
        sViewsWithIds.put(R.id.layout_save, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout2;
    @NonNull
    private final android.widget.ProgressBar progressBar;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener closeClickListener;
    @Nullable
    private final android.view.View.OnClickListener submitClickListener;
    /**
     * Each of these four adapters is created on first use in executeBindings and then reused, with
     * only its fragment reference replaced, so a rebind does not allocate new listeners.
     */
    private OnEditorActionListenerImpl mFragmentOnEmailEditorAction;
    private OnFocusChangeListenerImpl mFragmentOnEmailViewFocusChange;
    private OnFocusChangeListenerImpl1 mFragmentOnEmailFocusChange;
    private OnEditorActionListenerImpl1 mFragmentOnConfirmEmailEditorAction;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener confirmEmailInputValueAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.confirmEmail
            java.lang.String callbackArg_0 = CustomFormEditTextBindingAdaptersKt.getValue(confirmEmailInput);
            // The field's current value is read first and written into the view model only when
            // one is bound; with no view model the typed text is not stored anywhere by this
            // binding.
            com.dornerel.mobilefuel2.activities.viewmodel.UpdateEmailViewModel viewModel = DialogFragmentEmailUpdateBindingImpl.this.mViewModel;
            if (viewModel != null) {
                viewModel.setConfirmEmail(callbackArg_0);
            }
        }
    };
    private androidx.databinding.InverseBindingListener emailInputValueAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.email
            java.lang.String callbackArg_0 = CustomFormEditTextBindingAdaptersKt.getValue(emailInput);
            // Same flow as the confirm listener, but the value goes to setEmail.
            com.dornerel.mobilefuel2.activities.viewmodel.UpdateEmailViewModel viewModel = DialogFragmentEmailUpdateBindingImpl.this.mViewModel;
            if (viewModel != null) {
                viewModel.setEmail(callbackArg_0);
            }
        }
    };
    /**
     * Starts with every bit set, and the constructor's invalidateAll narrows it to 0x800, the bit
     * every mask in executeBindings includes, so the first pass refreshes all views; 0x2 marks the
     * fragment, and 0x1 with 0x4 to 0x400 mark the view model and its properties.
     */
    private long mDirtyFlags = -1L;

    public DialogFragmentEmailUpdateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects 9 views, slots 0 to 8, from the inflated root; the private constructor then
        // casts them by slot, so slot numbers must match the layout and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogFragmentEmailUpdateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed up is the number of observable slots; only slot 0, used for the view model
        // in setViewModel, is ever registered.
        super(bindingComponent, root, 1
            , (com.dornerel.coreui.customviews.FormEditText) bindings[3]
            , (com.dornerel.coreui.customviews.FormEditText) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.Button) bindings[5]
            , (android.widget.ScrollView) bindings[6]
            );
        // Clearing each tag removes the marker mapBindings used to find the view, now that the
        // view is held in a field.
        this.confirmEmailInput.setTag(null);
        this.emailInput.setTag(null);
        this.closeIcon.setTag(null);
        this.rootLayout2 = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout2.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[4];
        this.progressBar.setTag(null);
        this.submitButton.setTag(null);
        setRootTag(root);
        // listeners
        closeClickListener = new com.dornerel.mobilefuel2.generated.callback.OnClickListener(this, 1);
        submitClickListener = new com.dornerel.mobilefuel2.generated.callback.OnClickListener(this, 2);
        // Called last so the first rebind sees every field and listener already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs 0x800, since every branch of executeBindings tests a
                // mask containing 0x800 and one bit is enough to refresh everything.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work; sIncludes is null, so there are no
            // nested bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 64 selects the fragment and 173 the view model; a value of the wrong type
        // makes the cast throw ClassCastException, and any other id returns false so the caller
        // knows this layout has no such variable.
        if (64 == variableId) {
            setFragment((com.dornerel.mobilefuel2.activities.fragment.UpdateEmailFragment) variable);
        }
        else if (173 == variableId) {
            setViewModel((com.dornerel.mobilefuel2.activities.viewmodel.UpdateEmailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.dornerel.mobilefuel2.activities.fragment.UpdateEmailFragment Fragment) {
        // The fragment is not observed, so changing it marks only bit 0x2, which rebuilds the
        // editor and focus adapters under mask 0x802; click handling reads mFragment at click time
        // and needs no rebind.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.dornerel.mobilefuel2.activities.viewmodel.UpdateEmailViewModel ViewModel) {
        // Registering slot 0 before storing the field moves the change listener from the previous
        // view model to the new one, so later changes on the old object no longer mark this
        // binding dirty.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(173);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot, so any other local id is ignored and reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onViewModelFieldChange((com.dornerel.mobilefuel2.activities.viewmodel.UpdateEmailViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelFieldChange(com.dornerel.mobilefuel2.activities.viewmodel.UpdateEmailViewModel ViewModel, int fieldId) {
        // Each property id maps to one dirty bit. Id 0 sets 0x1, which every view-model mask
        // includes, so all properties are reread; the others set a single bit, e.g. 141 sets
        // 0x400, which only mask 0xc01 tests, so just the loading value and progress bar are
        // refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == 32) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        if (fieldId == 31) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        if (fieldId == 137) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        if (fieldId == 30) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        if (fieldId == 22) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        if (fieldId == 21) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        if (fieldId == 134) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        if (fieldId == 20) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        if (fieldId == 141) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the flags under the lock means changes arriving while views are
        // updated set fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int progressBarVISIBLEViewGONE = 0;
        java.lang.String viewModelConfirmErrorMessage = null;
        java.lang.String viewModelEmailErrorMessage = null;
        java.lang.String viewModelConfirmEmailString = null;
        boolean viewModelConfirmEmailMatch = false;
        com.dornerel.mobilefuel2.activities.fragment.UpdateEmailFragment fragment = this.mFragment;
        java.lang.String viewModelEmailString = null;
        boolean viewModelConfirmEmailError = false;
        boolean viewModelValid = false;
        com.dornerel.mobilefuel2.activities.viewmodel.UpdateEmailViewModel viewModel = this.mViewModel;
        android.view.View.OnFocusChangeListener AndroidViewViewOnFocusChangeFragmentOnEmailFocusChangeEmailInput = null;
        boolean viewModelEmailError = false;
        android.view.View.OnFocusChangeListener AndroidViewViewOnFocusChangeFragmentOnEmailViewFocusChangeConfirmEmailInput = null;
        boolean viewModelLoadingUnbox = false;
        android.widget.TextView.OnEditorActionListener FragmentOnEmailEditorActionConfirmEmailInput = null;
        android.widget.TextView.OnEditorActionListener FragmentOnConfirmEmailEditorActionEmailInput = null;
        java.lang.Boolean viewModelLoading = null;

        // 0xffd is every bit below 0x1000 except 0x2, so a change of the fragment alone skips all
        // view-model reads.
        if ((dirtyFlags & 0xffdL) != 0) {
                if ((dirtyFlags & 0x809L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.emailError
                            viewModelEmailError = viewModel.isEmailError();
                        }
                }
                // The confirm-error value also decides whether emailError must be read further
                // down: the enable test ORs the two errors, and when confirmEmailError is false
                // bit 0x10000 asks for emailError.
                if ((dirtyFlags & 0x889L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.confirmEmailError
                            viewModelConfirmEmailError = viewModel.isConfirmEmailError();
                        }
                    if((dirtyFlags & 0x889L) != 0) {
                        if(viewModelConfirmEmailError) {
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L;
                        }
                    }
                }
                if ((dirtyFlags & 0x811L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.valid
                            viewModelValid = viewModel.isEmailValid();
                        }
                }
                if ((dirtyFlags & 0xc01L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.loading
                            viewModelLoading = viewModel.getLoading();
                        }
                    // safeUnbox turns a null Boolean, as when no view model is bound, into false
                    // instead of throwing.
                    viewModelLoadingUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoading);
                    if((dirtyFlags & 0xc01L) != 0) {
                        if(viewModelLoadingUnbox) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                    }


                    // Example: loading true gives VISIBLE; false or null gives GONE, which also
                    // takes the bar out of layout.
                    progressBarVISIBLEViewGONE = ((viewModelLoadingUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if ((dirtyFlags & 0xa01L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.confirmEmail
                            viewModelConfirmEmailString = viewModel.getConfirmEmail();
                        }
                }
                if ((dirtyFlags & 0x805L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.emailErrorMessage
                            viewModelEmailErrorMessage = viewModel.getEmailErrorMessage();
                        }
                }
                if ((dirtyFlags & 0x841L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.confirmErrorMessage
                            viewModelConfirmErrorMessage = viewModel.getConfirmErrorMessage();
                        }
                }
                if ((dirtyFlags & 0x821L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.email
                            viewModelEmailString = viewModel.getEmail();
                        }
                }
                if ((dirtyFlags & 0x901L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.confirmEmailMatch
                            viewModelConfirmEmailMatch = viewModel.isConfirmEmailMatch();
                        }
                }
        }
        // Example: with only bit 0x80 dirty, mask 0x809 did not match, so emailError was not read
        // above. If confirmEmailError is now false, bit 0x10000 was set and emailError is read
        // here, so the OR below sees its real value rather than the default false.
        if ((dirtyFlags & 0x10000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.emailError
                    viewModelEmailError = viewModel.isEmailError();
                }
        }
        boolean viewModelConfirmEmailErrorViewModelEmailError = false;
        boolean submitButtonEnabledViewModelConfirmEmailErrorSubmitButtonEnabledFalseSubmitButtonEnabledTrue = false;
        int submitButtonTextColorViewModelConfirmEmailErrorSubmitButtonTextColorCharcoalR_styleableSubmitButtonTextColorSubmitButtonTextColorSubmitButtonTextColorWhit = 0;
        int submitButtonBackgroundTintColorViewModelConfirmEmailErrorSubmitButtonBackgroundTintColorLightGrayR_styleableSubmitButtonBackgroundTintColorSubmitButtonBackgroundTintColorSubmitButtonBackgroundTintColor = 0;

        if ((dirtyFlags & 0x889L) != 0) {
            // the submit button is disabled while either input shows an error
            viewModelConfirmEmailErrorViewModelEmailError = (viewModelConfirmEmailError) ? true : viewModelEmailError;
            if(viewModelConfirmEmailErrorViewModelEmailError)
            {
                    dirtyFlags |= 0x2000L;
                    dirtyFlags |= 0x80000L;
            }
            else
            {
                    dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x40000L;
            }
                // Example: confirmEmailError false and emailError true give true, so the button is
                // disabled with charcoal text on the light gray color; both false give an enabled
                // button with white text on the standard primary color.
                submitButtonEnabledViewModelConfirmEmailErrorSubmitButtonEnabledFalseSubmitButtonEnabledTrue = (viewModelConfirmEmailErrorViewModelEmailError) ? false :true;

                submitButtonTextColorViewModelConfirmEmailErrorSubmitButtonTextColorCharcoalR_styleableSubmitButtonTextColorSubmitButtonTextColorSubmitButtonTextColorWhit = ((viewModelConfirmEmailErrorViewModelEmailError) ? (androidx.databinding.ViewDataBinding.getColorFromResource(submitButton, R.color.charcoal)) : (androidx.databinding.ViewDataBinding.getColorFromResource(submitButton, android.R.color.white)));
                submitButtonBackgroundTintColorViewModelConfirmEmailErrorSubmitButtonBackgroundTintColorLightGrayR_styleableSubmitButtonBackgroundTintColorSubmitButtonBackgroundTintColorSubmitButtonBackgroundTintColor = ((viewModelConfirmEmailErrorViewModelEmailError) ? (androidx.databinding.ViewDataBinding.getColorFromResource(submitButton, R.color.light_gray_rect_color)) : (androidx.databinding.ViewDataBinding.getColorFromResource(submitButton, R.color.standard_primary_btn_color)));
        }
        if ((dirtyFlags & 0x802L) != 0) {

                    // With no fragment all four adapters stay null and null is what the form-field
                    // adapters receive below.
                    if (fragment != null) {
                            // read fragment::onConfirmEmailEditorAction
                            FragmentOnConfirmEmailEditorActionEmailInput = (((mFragmentOnConfirmEmailEditorAction == null) ? (mFragmentOnConfirmEmailEditorAction = new OnEditorActionListenerImpl1()) : mFragmentOnConfirmEmailEditorAction).setValue(fragment));
                            // read fragment::onEmailFocusChange
                            AndroidViewViewOnFocusChangeFragmentOnEmailFocusChangeEmailInput = (((mFragmentOnEmailFocusChange == null) ? (mFragmentOnEmailFocusChange = new OnFocusChangeListenerImpl1()) : mFragmentOnEmailFocusChange).setValue(fragment));
                            // read fragment::onEmailEditorAction
                            FragmentOnEmailEditorActionConfirmEmailInput = (((mFragmentOnEmailEditorAction == null) ? (mFragmentOnEmailEditorAction = new OnEditorActionListenerImpl()) : mFragmentOnEmailEditorAction).setValue(fragment));
                            // read fragment::onEmailViewFocusChange
                            AndroidViewViewOnFocusChangeFragmentOnEmailViewFocusChangeConfirmEmailInput = (((mFragmentOnEmailViewFocusChange == null) ? (mFragmentOnEmailViewFocusChange = new OnFocusChangeListenerImpl()) : mFragmentOnEmailViewFocusChange).setValue(fragment));
                    }        }
        if ((dirtyFlags & 0x841L) != 0) {

                CustomFormEditTextBindingAdaptersKt.setErrorMessage(this.confirmEmailInput, viewModelConfirmErrorMessage);
        }
        if ((dirtyFlags & 0x802L) != 0) {

                // The pairing crosses over: confirmEmailInput gets the adapters that call
                // onEmailEditorAction and onEmailViewFocusChange, while emailInput gets
                // onConfirmEmailEditorAction and onEmailFocusChange.
                CustomFormEditTextBindingAdaptersKt.setOnEditorAction(this.confirmEmailInput, FragmentOnEmailEditorActionConfirmEmailInput);
                CustomFormEditTextBindingAdaptersKt.setOnFocusChange(this.confirmEmailInput, AndroidViewViewOnFocusChangeFragmentOnEmailViewFocusChangeConfirmEmailInput);
                CustomFormEditTextBindingAdaptersKt.setOnEditorAction(this.emailInput, FragmentOnConfirmEmailEditorActionEmailInput);
                CustomFormEditTextBindingAdaptersKt.setOnFocusChange(this.emailInput, AndroidViewViewOnFocusChangeFragmentOnEmailFocusChangeEmailInput);
        }
        if ((dirtyFlags & 0x881L) != 0) {

                CustomFormEditTextBindingAdaptersKt.setShowError(this.confirmEmailInput, viewModelConfirmEmailError);
        }
        if ((dirtyFlags & 0x901L) != 0) {

                CustomFormEditTextBindingAdaptersKt.setShowStatus(this.confirmEmailInput, viewModelConfirmEmailMatch);
        }
        if ((dirtyFlags & 0xa01L) != 0) {

                CustomFormEditTextBindingAdaptersKt.setValue(this.confirmEmailInput, viewModelConfirmEmailString);
        }
        // Bit 0x800 is set only by invalidateAll, so inverse listeners and click callbacks are
        // attached only on a full rebind; they never need changing because they read mViewModel
        // and mFragment when the event happens.
        if ((dirtyFlags & 0x800L) != 0) {

                CustomFormEditTextBindingAdaptersKt.setValueAttrChanged(this.confirmEmailInput, confirmEmailInputValueAttrChanged);
                CustomFormEditTextBindingAdaptersKt.setValueAttrChanged(this.emailInput, emailInputValueAttrChanged);
            this.closeIcon.setOnClickListener(closeClickListener);
            this.submitButton.setOnClickListener(submitClickListener);
        }
        if ((dirtyFlags & 0x805L) != 0) {

                CustomFormEditTextBindingAdaptersKt.setErrorMessage(this.emailInput, viewModelEmailErrorMessage);
        }
        if ((dirtyFlags & 0x809L) != 0) {

                CustomFormEditTextBindingAdaptersKt.setShowError(this.emailInput, viewModelEmailError);
        }
        if ((dirtyFlags & 0x811L) != 0) {

                CustomFormEditTextBindingAdaptersKt.setShowStatus(this.emailInput, viewModelValid);
        }
        if ((dirtyFlags & 0x821L) != 0) {

                CustomFormEditTextBindingAdaptersKt.setValue(this.emailInput, viewModelEmailString);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            this.progressBar.setVisibility(progressBarVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x889L) != 0) {

            // The background becomes a plain color drawable built from the chosen color, replacing
            // whatever drawable the button had; enabled state and text color follow the same
            // combined error flag.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.submitButton, androidx.databinding.adapters.Converters.convertColorToDrawable(submitButtonBackgroundTintColorViewModelConfirmEmailErrorSubmitButtonBackgroundTintColorLightGrayR_styleableSubmitButtonBackgroundTintColorSubmitButtonBackgroundTintColorSubmitButtonBackgroundTintColor));
            this.submitButton.setEnabled(submitButtonEnabledViewModelConfirmEmailErrorSubmitButtonEnabledFalseSubmitButtonEnabledTrue);
            this.submitButton.setTextColor(submitButtonTextColorViewModelConfirmEmailErrorSubmitButtonTextColorCharcoalR_styleableSubmitButtonTextColorSubmitButtonTextColorSubmitButtonTextColorWhit);
        }
    }
    // Listener Stub Implementations
    public static class OnEditorActionListenerImpl implements android.widget.TextView.OnEditorActionListener{
        private com.dornerel.mobilefuel2.activities.fragment.UpdateEmailFragment value;
        /**
         * Returns null when given null so the view receives no listener object; otherwise returns
         * this same instance now holding the new fragment.
         */
        public OnEditorActionListenerImpl setValue(com.dornerel.mobilefuel2.activities.fragment.UpdateEmailFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public boolean onEditorAction(android.widget.TextView arg0, int arg1, android.view.KeyEvent arg2) {
            // Delegates to the fragment and returns its result, which tells the editor whether the
            // action was consumed.
            return this.value.onEmailEditorAction(arg0, arg1, arg2);
        }
    }
    /**
     * Same reuse pattern for focus changes; executeBindings attaches this one to confirmEmailInput
     * and it forwards to onEmailViewFocusChange.
     */
    public static class OnFocusChangeListenerImpl implements android.view.View.OnFocusChangeListener{
        private com.dornerel.mobilefuel2.activities.fragment.UpdateEmailFragment value;
        public OnFocusChangeListenerImpl setValue(com.dornerel.mobilefuel2.activities.fragment.UpdateEmailFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onFocusChange(android.view.View arg0, boolean arg1) {
            this.value.onEmailViewFocusChange(arg0, arg1);
        }
    }
    /**
     * Attached to emailInput and forwards focus changes to onEmailFocusChange.
     */
    public static class OnFocusChangeListenerImpl1 implements android.view.View.OnFocusChangeListener{
        private com.dornerel.mobilefuel2.activities.fragment.UpdateEmailFragment value;
        public OnFocusChangeListenerImpl1 setValue(com.dornerel.mobilefuel2.activities.fragment.UpdateEmailFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onFocusChange(android.view.View arg0, boolean arg1) {
            this.value.onEmailFocusChange(arg0, arg1);
        }
    }
    /**
     * Attached to emailInput and forwards editor actions to onConfirmEmailEditorAction, returning
     * its result.
     */
    public static class OnEditorActionListenerImpl1 implements android.widget.TextView.OnEditorActionListener{
        private com.dornerel.mobilefuel2.activities.fragment.UpdateEmailFragment value;
        public OnEditorActionListenerImpl1 setValue(com.dornerel.mobilefuel2.activities.fragment.UpdateEmailFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public boolean onEditorAction(android.widget.TextView arg0, int arg1, android.view.KeyEvent arg2) {
            return this.value.onConfirmEmailEditorAction(arg0, arg1, arg2);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // fragment
        com.dornerel.mobilefuel2.activities.fragment.UpdateEmailFragment fragment = this.mFragment;



        // Source id 1 dismisses the dialog and 2 calls submit; any other id matches no case, and
        // with no fragment set a click does nothing.
        switch(sourceId) {
            case 1: {
                fragmentJavaLangObjectNull = ((fragment) != (null));
                if (fragmentJavaLangObjectNull) {
                        fragment.dismiss();
                }
                break;
            }
            case 2: {
                fragmentJavaLangObjectNull = ((fragment) != (null));
                if (fragmentJavaLangObjectNull) {

                        fragment.submit();
                }
                break;
            }
        }
    }
}

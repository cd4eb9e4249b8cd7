/*
 * Binds seventeen views to a RegisterClickViewModel. Five observable values from the view model
 * set the text of two edit fields and two text views, and the visibility of those two text views.
 * Its click handlers go onto an image and a button, and two watchers it creates go onto the edit
 * fields. Bits 0 to 4 of mDirtyFlags follow those observables, bit 5 a new view model and bit 6 a
 * full invalidation. Setters and change callbacks only set bits and request a rebind;
 * executeBindings takes and clears the bits under the lock and writes only to views whose bits are
 * set. A single ObservableInt sets the visibility of errorText and hintText together.
 */
package com.dornerel.mobilefuel2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel;
import com.vons.mobilefuel2.R;

public class ForgotPasswordThirdBindingImpl extends ForgotPasswordThirdBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Assigns slots 7 to 16 of the bindings array to views needed only by reference; slots 0 to 6
     * hold the views that take bound values.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.relative_layout, 7);
        sViewsWithIds.put(R.id.txt_header, 8);
        sViewsWithIds.put(R.id.imageView6, 9);
        sViewsWithIds.put(R.id.textView12, 10);
        sViewsWithIds.put(R.id.textView15, 11);
        sViewsWithIds.put(R.id.textView16, 12);
        sViewsWithIds.put(R.id.newpassword_layout, 13);
        sViewsWithIds.put(R.id.barline, 14);
        sViewsWithIds.put(R.id.name_layout, 15);
        sViewsWithIds.put(R.id.barline2, 16);
    }
    /**
     * Reused click listener objects, created on the first rebind with a non-null view model and
     * re-pointed on later rebinds.
     */
    private OnClickListenerImpl clickListener;
    private OnClickListenerImpl1 clickListener1;
    /**
     * The watcher last attached to newPasswordEdit and to nameEdit respectively, kept so the next
     * rebind under 0x60 can remove it; null before the first rebind.
     */
    private android.text.TextWatcher attachedPasswordWatcher;
    private android.text.TextWatcher attachedNewPasswordWatcher;

    public ForgotPasswordThirdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the size of the bindings array: seven bound views plus the ten entries of
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ForgotPasswordThirdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 declares observable slots 0 to 5, matching the cases of onFieldChange and flag
        // bits 0 to 5. The casts follow the base constructor's parameter order, so bindings[14]
        // and bindings[16] come first, as the barline views.
        super(bindingComponent, root, 6
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[16]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.EditText) bindings[2]
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[15]
            , (android.widget.EditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.ScrollView) bindings[0]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the tags that mapBindings used to find the bound views.
        this.backImage.setTag(null);
        this.errorText.setTag(null);
        this.newPasswordEdit.setTag(null);
        this.submitButton.setTag(null);
        this.hintText.setTag(null);
        this.nameEdit.setTag(null);
        this.scrollView.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial value with 0x40 and schedules the first pass that fills
        // every view.
        invalidateAll();
    }

    /**
     * Bit 0x40 appears in every mask of executeBindings, so setting only that bit still makes
     * every block run.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Reports pending work while any bit remains, under the same lock as all writes to
     * mDirtyFlags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 173 is recognised; any other id returns false and leaves the binding unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 173 is the binding id of the view model variable
        if (173 == variableId) {
            setViewModel((RegisterClickViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RegisterClickViewModel ViewModel) {
        // Slot 5 receives the view model's own notifications; registering null drops the listener
        // on the previous one.
        updateRegistration(5, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // Setting 0x20 forces every read and write block of the next pass to run against the
            // new object.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(173);
        super.requestRebind();
    }

    /**
     * Slot n maps to bit 1 << n. Example: passwordMismatchVisibility is registered in slot 4, so
     * its change arrives as localFieldId 4 and sets 0x10. A true result makes the base class
     * schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNewPasswordInput((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelPasswordInput((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelErrorMessage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelPasswordErrorText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelPasswordMismatchVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeViewModel((RegisterClickViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Observable fields signal a value change with field id 0; only that id sets this handler's
     * bit.
     */
    private boolean onChangeViewModelNewPasswordInput(androidx.databinding.ObservableField<java.lang.String> ViewModelNewPasswordInput, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPasswordInput(androidx.databinding.ObservableField<java.lang.String> ViewModelPasswordInput, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorMessage(androidx.databinding.ObservableField<java.lang.String> ViewModelErrorMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPasswordErrorText(androidx.databinding.ObservableField<java.lang.String> ViewModelPasswordErrorText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPasswordMismatchVisibility(androidx.databinding.ObservableInt ViewModelPasswordMismatchVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * A notification naming one specific property of the view model is ignored; only field id 0
     * sets 0x20 and re-reads everything.
     */
    private boolean onChangeViewModel(RegisterClickViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Example: newPasswordInput changes, so bit 0x1 is set. Here 0x61 & 0x1 is nonzero, so that
     * field is re-read and only nameEdit gets new text, while listeners, watchers and the other
     * views stay as they were.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and zeroing under the lock keeps a change that arrives during this pass for
        // a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All locals start as null or 0. A null view model therefore leaves the views with null
        // text, visibility 0 (View.VISIBLE) and no click listeners.
        android.text.TextWatcher viewModelPasswordWatcher = null;
        androidx.databinding.ObservableField<java.lang.String> ViewModelNewPasswordInput = null;
        androidx.databinding.ObservableField<java.lang.String> ViewModelPasswordInput = null;
        androidx.databinding.ObservableField<java.lang.String> ViewModelErrorMessage = null;
        androidx.databinding.ObservableField<java.lang.String> ViewModelPasswordErrorText = null;
        java.lang.String viewModelNewPasswordInputGet = null;
        java.lang.String viewModelErrorMessageGet = null;
        java.lang.String viewModelPasswordInputGet = null;
        java.lang.String viewModelPasswordErrorTextGet = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelPasswordMismatchVisibility = 0;
        androidx.databinding.ObservableInt ViewModelPasswordMismatchVisibility = null;
        android.view.View.OnClickListener viewModelOnResetPasswordClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnClearClickAndroidViewViewOnClickListener = null;
        com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel viewModel = this.viewModel;
        android.text.TextWatcher viewModelNewPasswordWatcher = null;

        // 0x60 is 0x40 | 0x20, so listeners and watchers are rebuilt only on a full invalidation
        // or a new view model, never when one of its observables changes.
        if ((dirtyFlags & 0x60L) != 0) {

                if (viewModel != null) {
                    // read viewModel::onClearClick
                    viewModelOnClearClickAndroidViewViewOnClickListener = (((clickListener == null) ? (clickListener = new OnClickListenerImpl()) : clickListener).setViewModel(viewModel));
                    // read viewModel.createPasswordWatcher()
                    viewModelPasswordWatcher = viewModel.createPasswordWatcher();
                    // read viewModel.createNewPasswordWatcher()
                    viewModelNewPasswordWatcher = viewModel.createNewPasswordWatcher();
                    // read viewModel::onResetPasswordClick
                    viewModelOnResetPasswordClickAndroidViewViewOnClickListener = (((clickListener1 == null) ? (clickListener1 = new OnClickListenerImpl1()) : clickListener1).setViewModel(viewModel));
                }
        }
        // Each block re-reads its member from the current view model before re-registering the
        // slot, so the listener moves with the observable object; with a null view model the slot
        // is unregistered.
        if ((dirtyFlags & 0x61L) != 0) {


                if (viewModel != null) {
                    // read viewModel.newPasswordInput
                    ViewModelNewPasswordInput = viewModel.newPasswordInput;
                }
                updateRegistration(0, ViewModelNewPasswordInput);


                if (ViewModelNewPasswordInput != null) {
                    // read viewModel.newPasswordInput.get()
                    viewModelNewPasswordInputGet = ViewModelNewPasswordInput.get();
                }
        }
        if ((dirtyFlags & 0x62L) != 0) {


                if (viewModel != null) {
                    // read viewModel.passwordInput
                    ViewModelPasswordInput = viewModel.passwordInput;
                }
                updateRegistration(1, ViewModelPasswordInput);


                if (ViewModelPasswordInput != null) {
                    // read viewModel.passwordInput.get()
                    viewModelPasswordInputGet = ViewModelPasswordInput.get();
                }
        }
        if ((dirtyFlags & 0x64L) != 0) {


                if (viewModel != null) {
                    // read viewModel.errorMessage
                    ViewModelErrorMessage = viewModel.errorMessage;
                }
                updateRegistration(2, ViewModelErrorMessage);


                if (ViewModelErrorMessage != null) {
                    // read viewModel.errorMessage.get()
                    viewModelErrorMessageGet = ViewModelErrorMessage.get();
                }
        }
        if ((dirtyFlags & 0x68L) != 0) {


                if (viewModel != null) {
                    // read viewModel.passwordErrorText
                    ViewModelPasswordErrorText = viewModel.passwordErrorText;
                }
                updateRegistration(3, ViewModelPasswordErrorText);


                if (ViewModelPasswordErrorText != null) {
                    // read viewModel.passwordErrorText.get()
                    viewModelPasswordErrorTextGet = ViewModelPasswordErrorText.get();
                }
        }
        // A null field or view model leaves the visibility at 0.
        if ((dirtyFlags & 0x70L) != 0) {


                if (viewModel != null) {
                    // read viewModel.passwordMismatchVisibility
                    ViewModelPasswordMismatchVisibility = viewModel.passwordMismatchVisibility;
                }
                updateRegistration(4, ViewModelPasswordMismatchVisibility);


                if (ViewModelPasswordMismatchVisibility != null) {
                    // read viewModel.passwordMismatchVisibility.get()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelPasswordMismatchVisibility = ViewModelPasswordMismatchVisibility.get();
                }
        }
        // This write phase uses the same masks as the reads above, so every view write consumes a
        // value read in this pass.
        if ((dirtyFlags & 0x60L) != 0) {

            // backImage forwards clicks to onClearClick and submitButton forwards them to
            // onResetPasswordClick.
            this.backImage.setOnClickListener(viewModelOnClearClickAndroidViewViewOnClickListener);
            // Every rebind under 0x60 removes the watcher it attached last to each field.
            this.newPasswordEdit.removeTextChangedListener(attachedPasswordWatcher);
            // Holding this instance lets the next rebind detach it, even if the view model returns
            // a different object then.
            attachedPasswordWatcher = viewModelPasswordWatcher;
            this.newPasswordEdit.addTextChangedListener(viewModelPasswordWatcher);
            this.submitButton.setOnClickListener(viewModelOnResetPasswordClickAndroidViewViewOnClickListener);
            // Each field's watcher writes the value its text comes from further down.
            this.nameEdit.removeTextChangedListener(attachedNewPasswordWatcher);
            attachedNewPasswordWatcher = viewModelNewPasswordWatcher;
            this.nameEdit.addTextChangedListener(viewModelNewPasswordWatcher);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // errorText takes its text from passwordErrorText; its visibility is set separately
            // below.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.errorText, viewModelPasswordErrorTextGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // errorText and hintText share one visibility value, so they always show and hide
            // together.
            this.errorText.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelPasswordMismatchVisibility);
            this.hintText.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelPasswordMismatchVisibility);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // newPasswordEdit shows passwordInput; TextViewBindingAdapter.setText skips the write
            // when the text is already equal, so echoing the user's own input does not reset the
            // cursor.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newPasswordEdit, viewModelPasswordInputGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // hintText takes its text from errorMessage.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hintText, viewModelErrorMessageGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // nameEdit shows newPasswordInput.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameEdit, viewModelNewPasswordInputGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model that clicks are forwarded to; it is re-pointed on every rebind under
         * 0x60.
         */
        private RegisterClickViewModel value;
        /**
         * Returns null for a null view model so that no listener is installed, and otherwise
         * returns this reused instance.
         */
        public OnClickListenerImpl setViewModel(RegisterClickViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Forwards the click to onClearClick on the view model set last.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClearClick(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private RegisterClickViewModel value;
        /**
         * Same contract as OnClickListenerImpl.setViewModel: a null view model yields no listener.
         */
        public OnClickListenerImpl1 setViewModel(RegisterClickViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Forwards the click to onResetPasswordClick on the view model set last.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onResetPasswordClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.newPasswordInput
        flag 1 (0x2L): viewModel.passwordInput
        flag 2 (0x4L): viewModel.errorMessage
        flag 3 (0x8L): viewModel.passwordErrorText
        flag 4 (0x10L): viewModel.passwordMismatchVisibility
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}

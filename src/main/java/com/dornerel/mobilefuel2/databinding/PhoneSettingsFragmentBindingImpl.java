/*
 * Binds a phone-settings screen to a RegisterClickViewModel. The model's phoneText,
 * newPasswordInput and confirmInput observable strings fill phoneLabel and the two EditTexts, its
 * text watchers are attached to those EditTexts, and its onStatusClick and onUpdatePhoneClick
 * handlers are wired to statusIcon and the button. setViewModel and onFieldChange only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits and updates
 * only the views whose bits are set. Every read and write of mDirtyFlags happens under the
 * instance lock.
 */
package com.dornerel.mobilefuel2.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel;
import com.vons.mobilefuel2.R;

public class PhoneSettingsFragmentBindingImpl extends PhoneSettingsFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the layout ids of views that have no bound expression to slots 6-14 of the bindings
     * array. Slots 0-5 hold the bound views, which mapBindings finds through their binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.menu_phone_header, 6);
        sViewsWithIds.put(R.id.phone_header, 7);
        sViewsWithIds.put(R.id.phone_number_desc, 8);
        sViewsWithIds.put(R.id.barline1, 9);
        sViewsWithIds.put(R.id.change_phone, 10);
        sViewsWithIds.put(R.id.change_phone_body, 11);
        sViewsWithIds.put(R.id.barline2, 12);
        sViewsWithIds.put(R.id.barline3, 13);
        sViewsWithIds.put(R.id.barline4, 14);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final Button mboundView5;
    /**
     * Each listener is cached per binding and re-pointed at the current view model with setValue,
     * so a rebind reuses one listener object instead of allocating another.
     */
    private OnClickListenerImpl mViewModelOnStatusClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mViewModelOnUpdatePhoneClickAndroidViewViewOnClickListener;
    /**
     * Holds the watchers last added to confirmInput and newPasswordInput, so the next view model
     * rebind can remove exactly those.
     */
    private android.text.TextWatcher attachedConfirmWatcher;
    private android.text.TextWatcher attachedNewPasswordWatcher;

    // Bits 0-2: observed text fields, bit 3: view model, bit 4: full rebind.
    private long mDirtyFlags = -1L;

    public PhoneSettingsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the size of the bindings array, one slot for each view index 0-14 used below.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private PhoneSettingsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // 4 is the count of observed local fields: slots 0-2 for the three text fields and slot 3
        // for the view model, matching the cases in onFieldChange.
        super(bindingComponent, root, 4
                , (android.widget.ImageView) bindings[1]
                , (android.view.View) bindings[9]
                , (android.view.View) bindings[12]
                , (android.view.View) bindings[13]
                , (android.view.View) bindings[14]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (android.widget.EditText) bindings[4]
                , (android.widget.TextView) bindings[6]
                , (android.widget.EditText) bindings[3]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[2]
        );
        // The binding tags are cleared once the views are mapped. The constructor then marks
        // everything dirty so the first executeBindings fills all views.
        this.confirmInput.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (Button) bindings[5];
        this.mboundView5.setTag(null);
        this.newPasswordInput.setTag(null);
        this.phoneLabel.setTag(null);
        this.statusIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the initial -1 (all bits set) with only the full-rebind bit 0x10. Every
            // mask in executeBindings includes 0x10, so one pass refreshes the listeners, the
            // watchers and all three texts.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including one added by a field change since the last
            // pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 173 is the variable id shared by setVariable, setViewModel and notifyPropertyChanged for
        // the view model. Any other id is reported as not set by returning false.
        if (173 == variableId) {
            setViewModel((com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel ViewModel) {
        // The new model is registered in slot 3 first, so its later notifications reach
        // onChangeViewModel. Bit 0x8 then makes the next pass reread its fields, watchers and
        // listeners.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(173);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 is phoneText, 1
        // newPasswordInput, 2 confirmInput and 3 the view model. An unknown slot returns false and
        // marks nothing.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelPhoneText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onChangeViewModelNewPasswordInput((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2:
                return onChangeViewModelConfirmInput((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3:
                return onChangeViewModel((com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPhoneText(androidx.databinding.ObservableField<java.lang.String> ViewModelPhoneText, int fieldId) {
        // In each of these handlers, only fieldId 0 sets the dirty bit and returns true. Any other
        // property id is ignored and no rebind follows.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNewPasswordInput(androidx.databinding.ObservableField<java.lang.String> ViewModelNewPasswordInput, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelConfirmInput(androidx.databinding.ObservableField<java.lang.String> ViewModelConfirmInput, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed inside the lock. A change that arrives while views are
        // being written therefore sets fresh bits for another pass instead of being cleared with
        // this one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelNewPasswordInputGet = null;
        java.lang.String viewModelConfirmInputGet = null;
        java.lang.String viewModelPhoneTextGet = null;
        OnClickListenerImpl1 viewModelOnUpdatePhoneClickAndroidViewViewOnClickListener = null;
        android.text.TextWatcher viewModelCreateConfirmPasswordWatcher = null;
        com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel viewModel = mViewModel;
        android.text.TextWatcher viewModelCreateNewPasswordWatcher = null;
        OnClickListenerImpl viewModelOnStatusClickAndroidViewViewOnClickListener = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelNewPasswordInput = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelConfirmInput = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPhoneText = null;

        // Example: if only phoneText fires, the flags are 0x1. Since 0x1 & 0x19 is nonzero, the
        // phone text is reread and set on phoneLabel. Since 0x1 & 0x18, 0x1 & 0x1a and 0x1 & 0x1c
        // are zero, the listeners, watchers and both EditTexts stay as they were.
        if ((dirtyFlags & 0x1fL) != 0) {

            // Watchers and click listeners depend only on which model is bound, so they are
            // rebuilt only for bit 0x8 or the full-rebind bit. Without a model they stay null,
            // which clears the click listeners below.
            if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {
                // read viewModel.createConfirmPasswordWatcher()
                viewModelCreateConfirmPasswordWatcher = viewModel.createConfirmPasswordWatcher();
                // read viewModel::onStatusClick
                viewModelOnStatusClickAndroidViewViewOnClickListener = (((mViewModelOnStatusClickAndroidViewViewOnClickListener == null) ? (mViewModelOnStatusClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnStatusClickAndroidViewViewOnClickListener).setValue(viewModel));
                // read viewModel.createNewPasswordWatcher()
                viewModelCreateNewPasswordWatcher = viewModel.createNewPasswordWatcher();
                // read viewModel::onUpdatePhoneClick
                viewModelOnUpdatePhoneClickAndroidViewViewOnClickListener = (((mViewModelOnUpdatePhoneClickAndroidViewViewOnClickListener == null) ? (mViewModelOnUpdatePhoneClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelOnUpdatePhoneClickAndroidViewViewOnClickListener).setValue(viewModel));
            }
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.phoneText
                    viewModelPhoneText = viewModel.phoneText;
                }
                // Re-points slot 0 at the phoneText object just read, which is null when no model
                // is bound. This lets onFieldChange case 0 follow the current field after a model
                // swap.
                updateRegistration(0, viewModelPhoneText);
                if (viewModelPhoneText != null) {
                    // read viewModel.phoneText.get()
                    viewModelPhoneTextGet = viewModelPhoneText.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.newPasswordInput
                    viewModelNewPasswordInput = viewModel.newPasswordInput;
                }
                updateRegistration(1, viewModelNewPasswordInput);
                if (viewModelNewPasswordInput != null) {
                    // read viewModel.newPasswordInput.get()
                    viewModelNewPasswordInputGet = viewModelNewPasswordInput.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    // read viewModel.confirmInput
                    viewModelConfirmInput = viewModel.confirmInput;
                }
                updateRegistration(2, viewModelConfirmInput);
                if (viewModelConfirmInput != null) {
                    // read viewModel.confirmInput.get()
                    viewModelConfirmInputGet = viewModelConfirmInput.get();
                }
            }
        }
        // Uses the same 0x18 mask as the block that built these values, so it installs only values
        // that block had the chance to build.
        if ((dirtyFlags & 0x18L) != 0) {
            this.statusIcon.setOnClickListener(viewModelOnStatusClickAndroidViewViewOnClickListener);
            // addTextChangedListener adds a watcher without removing the earlier one, so each view
            // model change or full rebind first removes the one it attached last on both EditTexts.
            this.confirmInput.removeTextChangedListener(attachedConfirmWatcher);
            attachedConfirmWatcher = viewModelCreateConfirmPasswordWatcher;
            this.confirmInput.addTextChangedListener(viewModelCreateConfirmPasswordWatcher);
            this.mboundView5.setOnClickListener(viewModelOnUpdatePhoneClickAndroidViewViewOnClickListener);
            this.newPasswordInput.removeTextChangedListener(attachedNewPasswordWatcher);
            attachedNewPasswordWatcher = viewModelCreateNewPasswordWatcher;
            this.newPasswordInput.addTextChangedListener(viewModelCreateNewPasswordWatcher);
        }
        // TextViewBindingAdapter.setText leaves a view untouched when its current text already
        // matches, so writing an EditText's own edited value back does not reset it.
        if ((dirtyFlags & 0x1cL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confirmInput, viewModelConfirmInputGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newPasswordInput, viewModelNewPasswordInputGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneLabel, viewModelPhoneTextGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private RegisterClickViewModel value;
        /**
         * Returns itself for a non-null model, so the result can go straight to
         * setOnClickListener, and returns null for a null model. executeBindings only calls it
         * with a non-null model.
         */
        public OnClickListenerImpl setValue(RegisterClickViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onStatusClick(arg0); 
        }
    }
    /**
     * Follows the same pattern as OnClickListenerImpl, forwarding clicks on the slot 5 button to
     * onUpdatePhoneClick.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private RegisterClickViewModel value;
        public OnClickListenerImpl1 setValue(RegisterClickViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onUpdatePhoneClick(arg0); 
        }
    }
}

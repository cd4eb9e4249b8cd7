/*
 * Binds a phone-number entry screen to a RegisterClickViewModel. Five observable fields of the
 * view model and the view model itself occupy six observed slots, and each change sets a bit in
 * mDirtyFlags. On a rebind, executeBindings takes and clears the bits, re-reads only the marked
 * values, and pushes them into the error text, label, edit field and continue button. When the
 * view model is replaced or everything is invalidated, the click listeners are re-pointed and the
 * phone watcher on the edit field is swapped.
 */
package com.dornerel.mobilefuel2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.vons.mobilefuel2.R;

public class FragmentPhonenumberBindingImpl extends FragmentPhonenumberBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-only views mapped to array slots 7 to 13, while slots 0 to 6 hold the root and the six
     * views that executeBindings writes.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.register_header1, 7);
        sViewsWithIds.put(R.id.phone_number, 8);
        sViewsWithIds.put(R.id.phone_desc, 9);
        sViewsWithIds.put(R.id.phone_layout, 10);
        sViewsWithIds.put(R.id.barline, 11);
        sViewsWithIds.put(R.id.progress_layout, 12);
        sViewsWithIds.put(R.id.register_progressbar, 13);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // cached click listeners
    private OnClickListenerImpl backClickListener;
    /**
     * Cached listener objects that are reused across passes and re-pointed at each new view model.
     */
    private OnClickListenerImpl1 continueClickListener;
    private OnClickListenerImpl2 helpClickListener;
    /**
     * The watcher last added to phoneNumberEdit, kept so the next 0x10 or 0x40 pass can remove
     * that exact instance.
     */
    private android.text.TextWatcher attachedPhoneWatcher;

    // Dirty Notifier
    private long mDirtyFlags = -1L;

    /**
     * The array has 14 slots, one more than the highest index, 13, used in sViewsWithIds.
     */
    public FragmentPhonenumberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    /**
     * The views are passed up in the positional order the base constructor expects. The 6 sets the
     * number of observable slots, ids 0 to 5.
     */
    private FragmentPhonenumberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6
                , (android.widget.ImageView) bindings[1]
                , (android.view.View) bindings[11]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[5]
                , (android.widget.Button) bindings[3]
                , (android.widget.TextView) bindings[9]
                , (android.widget.RelativeLayout) bindings[10]
                , (android.widget.TextView) bindings[8]
                , (android.widget.EditText) bindings[4]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.ProgressBar) bindings[13]
        );
        // These views were located through their tags during mapBindings, and the tags are reset
        // to null now that the fields hold the views.
        this.backButton.setTag(null);
        this.helpButton.setTag(null);
        this.phoneErrorText.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.continueButton.setTag(null);
        this.phoneNumberEdit.setTag(null);
        this.phoneLabelText.setTag(null);
        setRootTag(root);
        // Starts with bit 0x40, so the first pass writes every view even with no view model yet,
        // using visibility 0 and null text.
        invalidateAll();
    }

    /**
     * Bit layout: 0x1 clearButtonVisibility, 0x2 spinnerVisibility, 0x4 errorMessage, 0x8
     * stepCounterText, 0x10 view model reference, 0x20 inputValue, 0x40 full invalidation.
     * Overwriting the other bits is enough because 0x40 is in every mask.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is still set, whether from a field change, a new view model or an
        // invalidation.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 173 maps to setViewModel. Other ids return false, which tells the
        // caller this binding has no such variable.
        if (173 == variableId) {
            setViewModel((com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel ViewModel) {
        // Observes the view model itself in slot 4 before storing it, so later change
        // notifications from it set 0x10.
        updateRegistration(4, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x10 appears in every mask, so the next pass re-reads all fields of the new view
            // model and moves slots 0, 1, 2, 3 and 5 onto its observables.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(173);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 to 5 match the updateRegistration calls in executeBindings. An unknown slot
        // returns false and marks nothing.
        switch (localFieldId) {
            case 0:
                return onClearButtonVisibilityChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 1:
                return onSpinnerVisibilityChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 2:
                return onErrorMessageChanged((androidx.databinding.ObservableField<String>) object, fieldId);
            case 3:
                return onStepCounterTextChanged((androidx.databinding.ObservableField<String>) object, fieldId);
            case 4:
                return onViewModelChanged((com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel) object, fieldId);
            case 5:
                return onInputValueChanged((androidx.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onClearButtonVisibilityChanged(androidx.databinding.ObservableInt clearButtonVisibility, int fieldId) {
        // Only fieldId 0 marks the bit, and the other five handlers follow the same rule with
        // their own bits. A false return means no rebind is needed.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onSpinnerVisibilityChanged(androidx.databinding.ObservableInt spinnerVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onErrorMessageChanged(androidx.databinding.ObservableField<String> errorMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onStepCounterTextChanged(androidx.databinding.ObservableField<String> stepCounterText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onViewModelChanged(com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onInputValueChanged(androidx.databinding.ObservableField<String> inputValue, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step keeps bits set during this pass for the
        // next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelClearButtonVisibilityGet = 0;
        android.text.TextWatcher viewModelCreatePhoneWatcher = null;
        com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel viewModel = this.viewModel;
        int viewModelSpinnerVisibilityGet = 0;
        // These locals share names with the cached listener fields, so the fields are reached
        // through this. below. Renaming either side must keep that distinction.
        OnClickListenerImpl backClickListener = null;
        java.lang.String viewModelErrorMessageGet = null;
        java.lang.String viewModelStepCounterTextGet = null;
        OnClickListenerImpl1 continueClickListener = null;
        OnClickListenerImpl2 helpClickListener = null;
        androidx.databinding.ObservableInt viewModelClearButtonVisibility = null;
        androidx.databinding.ObservableInt viewModelSpinnerVisibility = null;
        androidx.databinding.ObservableField<String> viewModelErrorMessage = null;
        androidx.databinding.ObservableField<String> viewModelStepCounterText = null;
        androidx.databinding.ObservableField<String> viewModelInputValue = null;
        java.lang.String viewModelInputValueGet = null;


        // Example: a new phone string in inputValue gives dirtyFlags 0x20. Only the 0x70 block
        // matches, so the only view written is phoneNumberEdit.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x51L) != 0) {

                if (viewModel != null) {
                    // read viewModel.clearButtonVisibility
                    viewModelClearButtonVisibility = viewModel.clearButtonVisibility;
                }
                // Registering even a null observable keeps slot 0 tied to the current view model's
                // field rather than one from a replaced view model.
                updateRegistration(0, viewModelClearButtonVisibility);


                // A null view model or observable leaves 0, which becomes the continue button's
                // visibility.
                if (viewModelClearButtonVisibility != null) {
                    // read viewModel.clearButtonVisibility.get()
                    viewModelClearButtonVisibilityGet = viewModelClearButtonVisibility.get();
                }
            }
            if ((dirtyFlags & 0x52L) != 0) {

                if (viewModel != null) {
                    // read viewModel.spinnerVisibility
                    viewModelSpinnerVisibility = viewModel.spinnerVisibility;
                }
                updateRegistration(1, viewModelSpinnerVisibility);


                // spinnerVisibility is read here, but below it sets the visibility of
                // phoneErrorText, not of progressBar.
                if (viewModelSpinnerVisibility != null) {
                    // read viewModel.spinnerVisibility.get()
                    viewModelSpinnerVisibilityGet = viewModelSpinnerVisibility.get();
                }
            }
            // Runs only for 0x10 or 0x40, so a change in one of the view model's fields never
            // re-creates the watcher or re-points the listeners.
            if ((dirtyFlags & 0x50L) != 0) {


                // When the view model is null, nothing in this block runs: the listeners and
                // watcher stay null and the buttons end up with no click listeners.
                if (viewModel != null) {
                    // read viewModel.createPhoneWatcher()
                    viewModelCreatePhoneWatcher = viewModel.createPhoneWatcher();
                    // read viewModel::onBackClick
                    backClickListener = (((this.backClickListener == null) ? (this.backClickListener = new OnClickListenerImpl()) : this.backClickListener).setViewModel(viewModel));
                    // read viewModel::onNextClick
                    continueClickListener = (((this.continueClickListener == null) ? (this.continueClickListener = new OnClickListenerImpl1()) : this.continueClickListener).setViewModel(viewModel));
                    // read viewModel::onCloseRegistration
                    helpClickListener = (((this.helpClickListener == null) ? (this.helpClickListener = new OnClickListenerImpl2()) : this.helpClickListener).setViewModel(viewModel));
                }
            }
            if ((dirtyFlags & 0x54L) != 0) {

                if (viewModel != null) {
                    // read viewModel.errorMessage
                    viewModelErrorMessage = viewModel.errorMessage;
                }
                updateRegistration(2, viewModelErrorMessage);


                if (viewModelErrorMessage != null) {
                    // read viewModel.errorMessage.get()
                    viewModelErrorMessageGet = viewModelErrorMessage.get();
                }
            }
            if ((dirtyFlags & 0x58L) != 0) {

                if (viewModel != null) {
                    // read viewModel.stepCounterText
                    viewModelStepCounterText = viewModel.stepCounterText;
                }
                updateRegistration(3, viewModelStepCounterText);


                if (viewModelStepCounterText != null) {
                    // read viewModel.stepCounterText.get()
                    viewModelStepCounterTextGet = viewModelStepCounterText.get();
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                if (viewModel != null) {
                    // read viewModel.inputValue
                    viewModelInputValue = viewModel.inputValue;
                }
                updateRegistration(5, viewModelInputValue);


                if (viewModelInputValue != null) {
                    // read viewModel.inputValue.get()
                    viewModelInputValueGet = viewModelInputValue.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x50L) != 0) {

            // All reads are finished before any view is written, so one pass applies a single set
            // of values.
            this.backButton.setOnClickListener(backClickListener);
            this.helpButton.setOnClickListener(helpClickListener);
            this.continueButton.setOnClickListener(continueClickListener);
            // The phone watcher from the previous pass is removed before the current one is added.
            this.phoneNumberEdit.removeTextChangedListener(attachedPhoneWatcher);
            // The stored watcher becomes the one the next 0x50 pass removes.
            attachedPhoneWatcher = viewModelCreatePhoneWatcher;
            this.phoneNumberEdit.addTextChangedListener(viewModelCreatePhoneWatcher);
        }
        if ((dirtyFlags & 0x52L) != 0) {

            // Bits 0x2 and 0x4 both touch phoneErrorText: the spinner value sets its visibility
            // and errorMessage sets its text.
            this.phoneErrorText.setVisibility(viewModelSpinnerVisibilityGet);
        }
        if ((dirtyFlags & 0x54L) != 0) {

            // TextViewBindingAdapter.setText skips the write when the content is unchanged, so
            // repeated passes leave an unchanged message alone.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneErrorText, viewModelErrorMessageGet);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            // The continue button's visibility follows clearButtonVisibility, bit 0x1.
            this.continueButton.setVisibility(viewModelClearButtonVisibilityGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // Because equal content is skipped, pushing inputValue back into phoneNumberEdit does
            // not replace typed text that already matches.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneNumberEdit, viewModelInputValueGet);
        }
        if ((dirtyFlags & 0x58L) != 0) {

            // phoneLabelText shows stepCounterText, bit 0x8.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneLabelText, viewModelStepCounterTextGet);
        }
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel viewModel;

        /**
         * Returns null for a null view model, so the back button then has no click listener.
         */
        public OnClickListenerImpl setViewModel(com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click and the clicked view to onBackClick on the stored view model.
            viewModel.onBackClick(arg0);
        }
    }

    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel viewModel;

        /**
         * Same null-returning contract, used for the continue button.
         */
        public OnClickListenerImpl1 setViewModel(com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the continue click to onNextClick.
            viewModel.onNextClick(arg0);
        }
    }

    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener {
        private com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel viewModel;

        /**
         * Same null-returning contract, used for the help button.
         */
        public OnClickListenerImpl2 setViewModel(com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the help click to onCloseRegistration.
            viewModel.onCloseRegistration(arg0);
        }
    }

}

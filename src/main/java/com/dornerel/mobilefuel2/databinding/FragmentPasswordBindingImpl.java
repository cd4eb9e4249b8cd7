/*
 * Binds a password-entry screen to a RegisterClickViewModel. It observes six slots: five
 * observable fields of the view model plus the view model itself. Each change is recorded as one
 * bit in mDirtyFlags. On a rebind, executeBindings takes and clears those bits, re-reads only the
 * values they mark, and then writes them into the views. Clicks go through three cached listener
 * objects that forward to the view model, and whenever the view model is replaced or everything is
 * invalidated, a text watcher from the view model is swapped onto the input field.
 */
package com.dornerel.mobilefuel2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.vons.mobilefuel2.R;

public class FragmentPasswordBindingImpl extends FragmentPasswordBinding {

    /**
     * No included layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no bound value, each mapped to the array slot the private
     * constructor reads. Slots 7 to 13 come from here, and slots 0 to 6 hold the root and the six
     * views that executeBindings writes.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.register_header1, 7);
        sViewsWithIds.put(R.id.password, 8);
        sViewsWithIds.put(R.id.password_desc, 9);
        sViewsWithIds.put(R.id.password_layout, 10);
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
     * Each listener object is created on the first pass that has a view model. Later passes only
     * re-point it at the current view model through its setViewModel.
     */
    private OnClickListenerImpl1 continueClickListener;
    private OnClickListenerImpl2 helpClickListener;
    // watcher currently attached to inputField
    private android.text.TextWatcher attachedPasswordWatcher;

    // Dirty Notifier
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the view tree once and fills an array of 14 slots. That is one more than
     * 13, the highest slot index listed in sViewsWithIds.
     */
    public FragmentPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    /**
     * Views are picked from the array by fixed slot. The 6 passed up is the number of observable
     * slots, matching the slot ids 0 to 5 used with updateRegistration and onFieldChange.
     */
    private FragmentPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6
                , (android.widget.ImageView) bindings[1]
                , (android.view.View) bindings[11]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[5]
                , (android.widget.Button) bindings[3]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.widget.RelativeLayout) bindings[10]
                , (android.widget.EditText) bindings[4]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.ProgressBar) bindings[13]
        );
        // mapBindings found these views by their tags, and once the views are held in fields those
        // tags are reset to null. setRootTag then ties the root view to this binding.
        this.backButton.setTag(null);
        this.helpButton.setTag(null);
        this.titleText.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.submitButton.setTag(null);
        this.inputField.setTag(null);
        this.errorText.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass fills every view even before a view model is
        // set. With no view model, that pass writes visibility 0 (View.VISIBLE) and null text.
        invalidateAll();
    }

    /**
     * Bits in mDirtyFlags: 0x1 clearButtonVisibility, 0x2 spinnerVisibility, 0x4 errorMessage, 0x8
     * stepCounterText, 0x10 the view model reference, 0x20 inputValue, 0x40 full invalidation.
     * Plain assignment is enough here because every mask in executeBindings includes 0x40.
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
        // Any set bit, including the 0x40 from the constructor, means executeBindings still has
        // work to do.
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
        // 173 is the variable id this binding answers to, the same id setViewModel passes to
        // notifyPropertyChanged. Any other id returns false so the caller knows the variable was
        // not taken.
        if (173 == variableId) {
            setViewModel((com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel ViewModel) {
        // Slot 4 observes the view model object itself, so a change notification from it later
        // sets bit 0x10 through onViewModelChanged.
        updateRegistration(4, ViewModel);
        // The field is written before the dirty bit and the rebind request, so the pass that
        // follows reads the new view model.
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x10 is in every mask of executeBindings. A new view model therefore makes the next
            // pass re-read all five fields and re-register slots 0, 1, 2, 3 and 5 against its own
            // observables.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(173);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the updateRegistration calls: 0 clearButtonVisibility, 1
        // spinnerVisibility, 2 errorMessage, 3 stepCounterText, 4 the view model, 5 inputValue. An
        // unknown slot returns false and marks nothing.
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
        // Only fieldId 0 sets the bit; any other field id returns false and causes no rebind. The
        // five handlers below follow the same rule, each with its own bit.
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
        // Copying and zeroing the flags under the lock means a change that arrives while this pass
        // runs sets a fresh bit for a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelClearButtonVisibilityGet = 0;
        android.text.TextWatcher viewModelCreatePasswordWatcher = null;
        com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel viewModel = this.viewModel;
        int viewModelSpinnerVisibilityGet = 0;
        OnClickListenerImpl viewModelOnBackClickAndroidViewViewOnClickListener = null;
        java.lang.String viewModelErrorMessageGet = null;
        java.lang.String viewModelStepCounterTextGet = null;
        OnClickListenerImpl1 viewModelOnNextClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 viewModelOnCloseRegistrationAndroidViewViewOnClickListener = null;
        androidx.databinding.ObservableInt viewModelClearButtonVisibility = null;
        androidx.databinding.ObservableInt viewModelSpinnerVisibility = null;
        androidx.databinding.ObservableField<String> viewModelErrorMessage = null;
        androidx.databinding.ObservableField<String> viewModelStepCounterText = null;
        androidx.databinding.ObservableField<String> viewModelInputValue = null;
        java.lang.String viewModelInputValueGet = null;


        // 0x7f covers all seven bits, and each inner mask is one value's own bit plus 0x10 and
        // 0x40. Example: if only errorMessage changed, dirtyFlags is 0x4, so only the 0x54 block
        // reads and only the text of errorText is rewritten.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x51L) != 0) {

                if (viewModel != null) {
                    // read viewModel.clearButtonVisibility
                    viewModelClearButtonVisibility = viewModel.clearButtonVisibility;
                }
                // Registration runs even when the view model is null. Slot 0 then follows whatever
                // observable the current view model holds, or none, rather than one from a
                // replaced view model.
                updateRegistration(0, viewModelClearButtonVisibility);


                // With no view model or a null observable, the value stays 0 and submitButton gets
                // visibility 0.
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


                if (viewModelSpinnerVisibility != null) {
                    // read viewModel.spinnerVisibility.get()
                    viewModelSpinnerVisibilityGet = viewModelSpinnerVisibility.get();
                }
            }
            // This block registers nothing. The watcher and listeners are refreshed only when the
            // view model is replaced (0x10) or everything is invalidated (0x40), never when one of
            // its fields changes.
            if ((dirtyFlags & 0x50L) != 0) {


                // With a null view model, the three listener locals and the watcher stay null, so
                // the buttons get null click listeners below.
                if (viewModel != null) {
                    // read viewModel.createPasswordWatcher()
                    viewModelCreatePasswordWatcher = viewModel.createPasswordWatcher();
                    // read viewModel::onBackClick
                    viewModelOnBackClickAndroidViewViewOnClickListener = (((backClickListener == null) ? (backClickListener = new OnClickListenerImpl()) : backClickListener).setViewModel(viewModel));
                    // read viewModel::onNextClick
                    viewModelOnNextClickAndroidViewViewOnClickListener = (((continueClickListener == null) ? (continueClickListener = new OnClickListenerImpl1()) : continueClickListener).setViewModel(viewModel));
                    // read viewModel::onCloseRegistration
                    viewModelOnCloseRegistrationAndroidViewViewOnClickListener = (((helpClickListener == null) ? (helpClickListener = new OnClickListenerImpl2()) : helpClickListener).setViewModel(viewModel));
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
            // Bit 0x20 marks inputValue; the value read here is written into inputField further
            // down.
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

            // Views are written only after every marked value has been read above, so one pass
            // applies a single consistent set of values.
            this.backButton.setOnClickListener(viewModelOnBackClickAndroidViewViewOnClickListener);
            this.helpButton.setOnClickListener(viewModelOnCloseRegistrationAndroidViewViewOnClickListener);
            this.submitButton.setOnClickListener(viewModelOnNextClickAndroidViewViewOnClickListener);
            // addTextChangedListener adds another watcher, so the last one is removed first. Each
            // 0x10 or 0x40 pass therefore leaves exactly one watcher on the field.
            this.inputField.removeTextChangedListener(attachedPasswordWatcher);
            // Keeping the watcher in a field is what lets the next pass remove exactly this
            // instance.
            attachedPasswordWatcher = viewModelCreatePasswordWatcher;
            this.inputField.addTextChangedListener(viewModelCreatePasswordWatcher);
        }
        if ((dirtyFlags & 0x52L) != 0) {

            // The spinner flag drives errorText visibility, and errorMessage drives errorText
            // text, so both bits 0x2 and 0x4 write to the same view.
            this.errorText.setVisibility(viewModelSpinnerVisibilityGet);
        }
        if ((dirtyFlags & 0x54L) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when the new text has the same
            // content, so a repeated pass does not reset an unchanged message.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.errorText, viewModelErrorMessageGet);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            // submitButton's visibility follows clearButtonVisibility, bit 0x1.
            this.submitButton.setVisibility(viewModelClearButtonVisibilityGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // Because the adapter skips text with unchanged content, writing inputValue back into
            // the field leaves the typed text in place when the view model already holds the same
            // string.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputField, viewModelInputValueGet);
        }
        if ((dirtyFlags & 0x58L) != 0) {

            // titleText shows stepCounterText, bit 0x8.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelStepCounterTextGet);
        }
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel viewModel;

        /**
         * Returns this listener, or null when the view model is null, so a null view model leaves
         * the button with no click listener.
         */
        public OnClickListenerImpl setViewModel(com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click, with the clicked view, to the view model stored by the last
            // setViewModel call.
            viewModel.onBackClick(arg0);
        }
    }

    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel viewModel;

        /**
         * Same contract as the back-click listener: this when a view model is given, otherwise
         * null.
         */
        public OnClickListenerImpl1 setViewModel(com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the continue click to onNextClick on the stored view model.
            viewModel.onNextClick(arg0);
        }
    }

    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener {
        private com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel viewModel;

        /**
         * Same contract: returns null for a null view model so the help button gets no listener.
         */
        public OnClickListenerImpl2 setViewModel(com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the help click to onCloseRegistration on the stored view model.
            viewModel.onCloseRegistration(arg0);
        }
    }

}

/*
 * Binds the email step of a registration screen to a RegisterClickViewModel. The back, close and
 * next buttons and a text watcher on the input field are wired to the view model, and its
 * observable input value, error message, step counter text and two visibility ints are copied into
 * the views. Every change is recorded as a bit in one dirty-flag word: setViewModel, invalidateAll
 * and the observable change callbacks set bits, and executeBindings later takes and clears them
 * under the object lock, refreshing only the views whose mask matches. Each pass re-registers the
 * observables under local ids 0 to 5, so replacing or nulling the view model stops callbacks from
 * the old objects. Reused listener holders forward clicks to the view model they were last given.
 */
package com.dornerel.mobilefuel2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.vons.mobilefuel2.R;

/**
 * The view fields and the viewModel field are not declared here, so they live in the base class;
 * this subclass fills them from the mapped view array and keeps them in step with the view model.
 */
public class FragmentEmailBindingImpl extends FragmentEmailBinding {

    /**
     * No included layouts, so mapBindings has no nested bindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with a field but no bound expression are found by resource id, and each id maps to its
     * slot in the bindings array. Those slots are 7 to 13, after the root in slot 0 and the tagged
     * bound views in slots 1 to 6.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.register_header1, 7);
        sViewsWithIds.put(R.id.email, 8);
        sViewsWithIds.put(R.id.email_desc, 9);
        sViewsWithIds.put(R.id.email_layout, 10);
        sViewsWithIds.put(R.id.barline, 11);
        sViewsWithIds.put(R.id.progress_layout, 12);
        sViewsWithIds.put(R.id.register_progressbar, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private com.dornerel.mobilefuel2.databinding.FragmentEmailBindingImpl.OnClickListenerImpl2 mOldViewModelOnCloseRegistrationAndroidViewViewOnClickListener;
    /**
     * Each click handler gets one holder, created on the first pass that has a view model and
     * reused after that; later passes only change the view model it forwards to.
     */
    private com.dornerel.mobilefuel2.databinding.FragmentEmailBindingImpl.OnClickListenerImpl mOldViewModelOnBackClickAndroidViewViewOnClickListener;
    private com.dornerel.mobilefuel2.databinding.FragmentEmailBindingImpl.OnClickListenerImpl1 mOldViewModelOnNextClickAndroidViewViewOnClickListener;
    /**
     * The watcher currently attached to inputField, or null when none is attached; executeBindings
     * compares against it before attaching the new one.
     */
    @Nullable
    private android.text.TextWatcher mOldViewModelTextWatcher;
    /**
     * Bit set of pending changes, laid out as in the flag mapping at the end of the class, and
     * only touched under synchronized(this). The all-ones start value does not last: invalidateAll
     * in the constructor replaces it with 0x40.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks root and fills a 14-slot array: tagged bound views go to their tag index,
     * and the views listed in sViewsWithIds go to their mapped slot.
     */
    public FragmentEmailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentEmailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable local field ids used here, 0 to 5, matching the cases in
        // onFieldChange. The casts follow the base constructor's parameter order, not slot order,
        // so slot 11 comes second and slot 4 seventh.
        super(bindingComponent, root, 6
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[11]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.Button) bindings[3]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ProgressBar) bindings[13]
            );
        // Clears the tags that mapBindings matched, so the bound views no longer carry binding
        // markers after mapping.
        this.backButton.setTag(null);
        this.closeButton.setTag(null);
        this.inputField.setTag(null);
        this.errorText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nextButton.setTag(null);
        this.stepCounterText.setTag(null);
        // Links root back to this binding object.
        setRootTag(root);
        // Schedules the first full pass. It runs last because executeBindings reads every field
        // assigned above.
        invalidateAll();
    }

    /**
     * Replaces all pending bits with 0x40. Every refresh mask in executeBindings includes 0x40, so
     * the next pass re-reads and re-applies everything; for example 0x40 & 0x51 = 0x40, which is
     * non-zero.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * True from the moment any bit is set until executeBindings clears the word.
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
     * 173 is the variable id this layout uses for viewModel. Any other id is left alone and
     * reported as false so the caller knows nothing was set; an object of the wrong type for 173
     * fails in the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (173 == variableId) {
            setViewModel((com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel ViewModel) {
        // Registers the view model as local field 4, so its own notifications reach
        // onChangeViewModel; a null argument drops the previous registration.
        updateRegistration(4, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // Every mask in executeBindings includes 0x10, so this bit alone makes a new view
            // model refresh all views, listeners and the watcher.
            mDirtyFlags |= 0x10L;
        }
        // Tells listeners on this binding that variable 173 changed, before the rebind is
        // requested.
        notifyPropertyChanged(173);
        super.requestRebind();
    }

    /**
     * Called when a registered observable fires. localFieldId is the slot given to
     * updateRegistration and picks which bit to set; a true result marks the change as needing a
     * rebind, and unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeField0((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeField1((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeField2((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeField3((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModel((com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel) object, fieldId);
            case 5 :
                return onChangeField5((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 is acted on. It sets 0x1 so the next pass re-reads clearButtonVisibility; any
     * other property id returns false and leaves the flags as they are.
     */
    private boolean onChangeField0(androidx.databinding.ObservableInt Field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for the spinnerVisibility slot, bit 0x2.
     */
    private boolean onChangeField1(androidx.databinding.ObservableInt Field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for the errorMessage slot, bit 0x4.
     */
    private boolean onChangeField2(androidx.databinding.ObservableField<java.lang.String> Field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for the stepCounterText slot, bit 0x8.
     */
    private boolean onChangeField3(androidx.databinding.ObservableField<java.lang.String> Field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * A whole-object change on the view model sets 0x10, which, as in setViewModel, matches every
     * block of the next pass.
     */
    private boolean onChangeViewModel(com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for the inputValue slot, bit 0x20.
     */
    private boolean onChangeField5(androidx.databinding.ObservableField<java.lang.String> Field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * One refresh in two phases: read the values for each matched mask, then write them to the
     * views. Locals start at 0 or null, so with a null viewModel the views get visibility 0
     * (View.VISIBLE), null text and null click listeners.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and reset happen together under the lock. A change that lands while the
        // pass is running sets fresh bits for a later pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String inputValueField = null;
        int viewModelSpinnerVisibility = 0;
        java.lang.String stepCounterTextField = null;
        java.lang.String viewModelErrorMessage = null;
        int viewModelClearButtonVisibility = 0;
        com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelInputValue = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelStepCounterText = null;
        androidx.databinding.ObservableInt viewModelClearButtonVisibilityGet = null;
        androidx.databinding.ObservableInt viewModelSpinnerVisibilityGet = null;
        android.text.TextWatcher viewModelTextWatcher = null;
        com.dornerel.mobilefuel2.databinding.FragmentEmailBindingImpl.OnClickListenerImpl2 viewModelOnCloseRegistrationAndroidViewViewOnClickListener = null;
        com.dornerel.mobilefuel2.databinding.FragmentEmailBindingImpl.OnClickListenerImpl viewModelOnBackClickAndroidViewViewOnClickListener = null;
        com.dornerel.mobilefuel2.databinding.FragmentEmailBindingImpl.OnClickListenerImpl1 viewModelOnNextClickAndroidViewViewOnClickListener = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelErrorMessageAndroidxDatabindingObservableFieldJavaLangString = null;

        // 0x7f covers all seven bits; when none is set, nothing is read.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x51 is 0x40 | 0x10 | 0x1, meaning invalidateAll, a new view model, or a change to
            // clearButtonVisibility itself.
            if ((dirtyFlags & 0x51L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.clearButtonVisibility.get()
                        viewModelClearButtonVisibilityGet = viewModel.clearButtonVisibility;
                    }
                    // Re-registering slot 0 on each pass moves the callback from an old
                    // ObservableInt to the current one, or removes it when the view model is null,
                    // so a stale object no longer sets 0x1.
                    updateRegistration(0, viewModelClearButtonVisibilityGet);


                    if (viewModelClearButtonVisibilityGet != null) {
                        // read viewModel.clearButtonVisibility.get()
                        viewModelClearButtonVisibility = viewModelClearButtonVisibilityGet.get();
                    }
            }
            // 0x52 means the shared bits or a spinnerVisibility change (0x2).
            if ((dirtyFlags & 0x52L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.spinnerVisibility.get()
                        viewModelSpinnerVisibilityGet = viewModel.spinnerVisibility;
                    }
                    updateRegistration(1, viewModelSpinnerVisibilityGet);


                    if (viewModelSpinnerVisibilityGet != null) {
                        // read viewModel.spinnerVisibility.get()
                        viewModelSpinnerVisibility = viewModelSpinnerVisibilityGet.get();
                    }
            }
            // 0x50 has no per-field bit, so the listeners and the watcher are rebuilt only on
            // invalidateAll or a view model change, not when a field value changes.
            if ((dirtyFlags & 0x50L) != 0) {



                // createInputWatcher is called again on every such pass, and its result replaces
                // the watcher attached last time.
                if (viewModel != null) {
                    // read viewModel.createInputWatcher()
                    viewModelTextWatcher = viewModel.createInputWatcher();
                    // read viewModel::onBackClick
                    viewModelOnBackClickAndroidViewViewOnClickListener = (mOldViewModelOnBackClickAndroidViewViewOnClickListener == null) ? (mOldViewModelOnBackClickAndroidViewViewOnClickListener = new com.dornerel.mobilefuel2.databinding.FragmentEmailBindingImpl.OnClickListenerImpl()) : mOldViewModelOnBackClickAndroidViewViewOnClickListener;
                    // The holder keeps its identity across passes; setValue only switches its
                    // target. The null-or-this result of setValue is not used, since this branch
                    // runs only with a non-null viewModel.
                    mOldViewModelOnBackClickAndroidViewViewOnClickListener = viewModelOnBackClickAndroidViewViewOnClickListener;
                    mOldViewModelOnBackClickAndroidViewViewOnClickListener.setValue(viewModel);
                    // read viewModel::onCloseRegistration
                    viewModelOnCloseRegistrationAndroidViewViewOnClickListener = (mOldViewModelOnCloseRegistrationAndroidViewViewOnClickListener == null) ? (mOldViewModelOnCloseRegistrationAndroidViewViewOnClickListener = new com.dornerel.mobilefuel2.databinding.FragmentEmailBindingImpl.OnClickListenerImpl2()) : mOldViewModelOnCloseRegistrationAndroidViewViewOnClickListener;
                    mOldViewModelOnCloseRegistrationAndroidViewViewOnClickListener = viewModelOnCloseRegistrationAndroidViewViewOnClickListener;
                    mOldViewModelOnCloseRegistrationAndroidViewViewOnClickListener.setValue(viewModel);
                    // read viewModel::onNextClick
                    viewModelOnNextClickAndroidViewViewOnClickListener = (mOldViewModelOnNextClickAndroidViewViewOnClickListener == null) ? (mOldViewModelOnNextClickAndroidViewViewOnClickListener = new com.dornerel.mobilefuel2.databinding.FragmentEmailBindingImpl.OnClickListenerImpl1()) : mOldViewModelOnNextClickAndroidViewViewOnClickListener;
                    mOldViewModelOnNextClickAndroidViewViewOnClickListener = viewModelOnNextClickAndroidViewViewOnClickListener;
                    mOldViewModelOnNextClickAndroidViewViewOnClickListener.setValue(viewModel);
                }
            }
            // 0x54 means the shared bits or an errorMessage change (0x4).
            if ((dirtyFlags & 0x54L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.errorMessage
                        viewModelErrorMessageAndroidxDatabindingObservableFieldJavaLangString = viewModel.errorMessage;
                    }
                    updateRegistration(2, viewModelErrorMessageAndroidxDatabindingObservableFieldJavaLangString);


                    if (viewModelErrorMessageAndroidxDatabindingObservableFieldJavaLangString != null) {
                        // read viewModel.errorMessage.get()
                        viewModelErrorMessage = viewModelErrorMessageAndroidxDatabindingObservableFieldJavaLangString.get();
                    }
            }
            // 0x58 means the shared bits or a stepCounterText change (0x8).
            if ((dirtyFlags & 0x58L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.stepCounterText
                        viewModelStepCounterText = viewModel.stepCounterText;
                    }
                    updateRegistration(3, viewModelStepCounterText);


                    if (viewModelStepCounterText != null) {
                        // read viewModel.stepCounterText.get()
                        stepCounterTextField = viewModelStepCounterText.get();
                    }
            }
            // 0x70 is 0x40 | 0x20 | 0x10, for inputValue.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.inputValue
                        viewModelInputValue = viewModel.inputValue;
                    }
                    updateRegistration(5, viewModelInputValue);


                    if (viewModelInputValue != null) {
                        // read viewModel.inputValue.get()
                        inputValueField = viewModelInputValue.get();
                    }
            }
        }
        // These writes sit outside the read block. When viewModel is null the listener locals stay
        // null, so the three buttons are left without click listeners.
        if ((dirtyFlags & 0x50L) != 0) {

            this.backButton.setOnClickListener(viewModelOnBackClickAndroidViewViewOnClickListener);
            this.closeButton.setOnClickListener(viewModelOnCloseRegistrationAndroidViewViewOnClickListener);
            // The watcher from the previous pass is removed first, so only the current
            // viewModelTextWatcher stays attached.
            if (mOldViewModelTextWatcher != null) {
                this.inputField.removeTextChangedListener(mOldViewModelTextWatcher);
            }
            mOldViewModelTextWatcher = viewModelTextWatcher;
            if (viewModelTextWatcher != null) {
                this.inputField.addTextChangedListener(viewModelTextWatcher);
            }
            this.nextButton.setOnClickListener(viewModelOnNextClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // The adapter skips the write when the text already matches, so re-applying an
            // unchanged inputValue does not reset what is in the field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputField, inputValueField);
        }
        if ((dirtyFlags & 0x52L) != 0) {

            // errorText's visibility comes from spinnerVisibility, not from errorMessage.
            this.errorText.setVisibility(viewModelSpinnerVisibility);
        }
        if ((dirtyFlags & 0x54L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.errorText, viewModelErrorMessage);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            // nextButton's visibility follows clearButtonVisibility; with no view model it gets 0.
            this.nextButton.setVisibility(viewModelClearButtonVisibility);
        }
        if ((dirtyFlags & 0x58L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stepCounterText, stepCounterTextField);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model that clicks go to. onClick dereferences it directly, so setValue must
         * have received a non-null value before the listener is attached.
         */
        private com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel value;
        /**
         * Stores the target and returns this, or null when value is null.
         */
        public OnClickListenerImpl setValue(com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Passes the clicked view to onBackClick on the stored view model; attached to backButton.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onBackClick(arg0);
        }
    }public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel value;
        public OnClickListenerImpl1 setValue(com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to onNextClick; attached to nextButton.
            this.value.onNextClick(arg0);
        }
    }public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel value;
        public OnClickListenerImpl2 setValue(com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to onCloseRegistration; attached to closeButton.
            this.value.onCloseRegistration(arg0);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel.clearButtonVisibility.get()
        flag 1 (0x2L): viewModel.spinnerVisibility.get()
        flag 2 (0x4L): viewModel.errorMessage
        flag 3 (0x8L): viewModel.stepCounterText
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): viewModel.inputValue
        flag 6 (0x40L): invalidateAll()
    flag mapping end*/
}

/*
 * Connects the first-name step of a registration screen to a RegisterClickViewModel. Clicks on
 * back, next and close, plus a text watcher on the input field, are routed to the view model,
 * while its observable input value, error message, step counter text and two visibility ints are
 * shown in the views. Pending work is one long of dirty bits: setViewModel, invalidateAll and the
 * per-observable change handlers set bits, and executeBindings takes and zeroes them under the
 * lock, then updates only the views whose mask has a set bit. Observables are re-registered under
 * slots 0 to 5 on each pass so that callbacks follow the current view model only.
 */
package com.dornerel.mobilefuel2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.vons.mobilefuel2.R;

/**
 * The view fields and viewModel are inherited, since none is declared here; this subclass assigns
 * them from the mapped array and keeps them current.
 */
public class FragmentFirstnameBindingImpl extends FragmentFirstnameBinding {

    /**
     * No included sub-layouts to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot map for views that have a field but no bound expression, placing them at slots 7
     * to 13. Slot 0 is the root and slots 1 to 6 are the tagged bound views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.register_header1, 7);
        sViewsWithIds.put(R.id.firstname, 8);
        sViewsWithIds.put(R.id.firstname_desc, 9);
        sViewsWithIds.put(R.id.name_layout, 10);
        sViewsWithIds.put(R.id.barline, 11);
        sViewsWithIds.put(R.id.progress_layout, 12);
        sViewsWithIds.put(R.id.register_progressbar, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private com.dornerel.mobilefuel2.databinding.FragmentFirstnameBindingImpl.OnClickListenerImpl mOldViewModelOnBackClickAndroidViewViewOnClickListener;
    /**
     * Listener holders, one per handler, are created lazily on the first pass with a view model
     * and reused afterwards, with only their target view model replaced.
     */
    private com.dornerel.mobilefuel2.databinding.FragmentFirstnameBindingImpl.OnClickListenerImpl1 mOldViewModelOnNextClickAndroidViewViewOnClickListener;
    private com.dornerel.mobilefuel2.databinding.FragmentFirstnameBindingImpl.OnClickListenerImpl2 mOldViewModelOnCloseRegistrationAndroidViewViewOnClickListener;
    /**
     * The watcher last attached to inputField, which the next rebuilding pass removes; null when
     * no watcher is attached.
     */
    private android.text.TextWatcher mOldViewModelTextWatcher;
    /**
     * Pending-change bits, as listed in the flag mapping below, and only read or written while
     * holding the lock on this. The all-ones initial value is replaced by 0x40 in the constructor
     * through invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings scans root into 14 slots, using view tags for bound views and sViewsWithIds for
     * the rest.
     */
    public FragmentFirstnameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentFirstnameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable slots, 0 to 5, that onFieldChange handles. Arguments are
        // ordered by the base constructor's parameters, so the slots appear out of order: 5 comes
        // before 8, and 4 follows 9.
        super(bindingComponent, root, 6
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[11]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.EditText) bindings[4]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.Button) bindings[3]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ProgressBar) bindings[13]
            );
        // Removes the tags mapBindings used to locate these views.
        this.backButton.setTag(null);
        this.closeButton.setTag(null);
        this.errorText.setTag(null);
        this.inputField.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nextButton.setTag(null);
        this.stepCounterText.setTag(null);
        // Ties root to this binding.
        setRootTag(root);
        // Must run after every field above is set, because the first pass reads them.
        invalidateAll();
    }

    /**
     * Sets the word to exactly 0x40. Each mask tested in executeBindings contains 0x40, so the
     * next pass updates every view; for example 0x40 & 0x58 = 0x40.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Reports whether any bit is still waiting for executeBindings.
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
     * Only id 173, the viewModel variable, is accepted; other ids return false and change nothing.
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
        // Slot 4 holds the view model itself, so its notifications arrive in onChangeViewModel;
        // null unregisters whatever was in slot 4.
        updateRegistration(4, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x10 is part of every mask in executeBindings, so setting a view model, even the
            // same one, refreshes everything on the next pass.
            mDirtyFlags |= 0x10L;
        }
        // Notifies observers of this binding of variable 173 before rebinding.
        notifyPropertyChanged(173);
        super.requestRebind();
    }

    /**
     * The slot number chosen at registration decides which bit is set. A true result means the
     * binding must rebind, and an unknown slot gives false.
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
     * Reacts only to fieldId 0, setting 0x1 for clearButtonVisibility; other ids return false.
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
     * spinnerVisibility slot, bit 0x2.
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
     * errorMessage slot, bit 0x4.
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
     * stepCounterText slot, bit 0x8.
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
     * Sets 0x10, the bit every block checks, when the view model reports a whole-object change.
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
     * inputValue slot, bit 0x20.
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
     * Gathers values for the masks that match, then pushes them into the views. Defaults are 0 and
     * null, so a null viewModel yields visibility 0, null text, null listeners and no watcher.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing happen together under the lock, so a change raised during the pass
        // is kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelSpinnerVisibility = 0;
        java.lang.String viewModelErrorMessage = null;
        com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel viewModel = this.viewModel;
        java.lang.String stepCounterTextField = null;
        int viewModelClearButtonVisibility = 0;
        java.lang.String inputValueField = null;
        android.text.TextWatcher viewModelTextWatcher = null;
        androidx.databinding.ObservableInt viewModelClearButtonVisibilityGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelStepCounterText = null;
        com.dornerel.mobilefuel2.databinding.FragmentFirstnameBindingImpl.OnClickListenerImpl viewModelOnBackClickAndroidViewViewOnClickListener = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelErrorMessageAndroidxDatabindingObservableFieldJavaLangString = null;
        androidx.databinding.ObservableInt viewModelSpinnerVisibilityGet = null;
        com.dornerel.mobilefuel2.databinding.FragmentFirstnameBindingImpl.OnClickListenerImpl2 viewModelOnCloseRegistrationAndroidViewViewOnClickListener = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelInputValue = null;
        com.dornerel.mobilefuel2.databinding.FragmentFirstnameBindingImpl.OnClickListenerImpl1 viewModelOnNextClickAndroidViewViewOnClickListener1 = null;

        // Skips all reads when no bit in 0x7f, the seven defined flags, is set.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x51 combines invalidateAll (0x40), a view model change (0x10) and
            // clearButtonVisibility (0x1).
            if ((dirtyFlags & 0x51L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.clearButtonVisibility.get()
                        viewModelClearButtonVisibilityGet = viewModel.clearButtonVisibility;
                    }
                    // Re-registering slot 0 with the current ObservableInt, or with null when
                    // there is no view model, detaches the callback from the previous object.
                    updateRegistration(0, viewModelClearButtonVisibilityGet);


                    if (viewModelClearButtonVisibilityGet != null) {
                        // read viewModel.clearButtonVisibility.get()
                        viewModelClearButtonVisibility = viewModelClearButtonVisibilityGet.get();
                    }
            }
            // 0x52 adds spinnerVisibility (0x2) to the two shared bits.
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
            // With only the shared bits in 0x50, listeners and the watcher are rebuilt on
            // invalidateAll or a view model change, never on a field change.
            if ((dirtyFlags & 0x50L) != 0) {



                // createInputWatcher runs again on every rebuilding pass, and the previous watcher
                // is swapped for its result below.
                if (viewModel != null) {
                    // read viewModel.createInputWatcher()
                    viewModelTextWatcher = viewModel.createInputWatcher();
                    // read viewModel::onBackClick
                    viewModelOnBackClickAndroidViewViewOnClickListener = (mOldViewModelOnBackClickAndroidViewViewOnClickListener == null) ? (mOldViewModelOnBackClickAndroidViewViewOnClickListener = new com.dornerel.mobilefuel2.databinding.FragmentFirstnameBindingImpl.OnClickListenerImpl()) : mOldViewModelOnBackClickAndroidViewViewOnClickListener;
                    // The same holder object is kept, and setValue points it at the current view
                    // model. Its return value is not needed because viewModel is non-null here.
                    mOldViewModelOnBackClickAndroidViewViewOnClickListener = viewModelOnBackClickAndroidViewViewOnClickListener;
                    mOldViewModelOnBackClickAndroidViewViewOnClickListener.setValue(viewModel);
                    // read viewModel::onNextClick
                    viewModelOnNextClickAndroidViewViewOnClickListener1 = (mOldViewModelOnNextClickAndroidViewViewOnClickListener == null) ? (mOldViewModelOnNextClickAndroidViewViewOnClickListener = new com.dornerel.mobilefuel2.databinding.FragmentFirstnameBindingImpl.OnClickListenerImpl1()) : mOldViewModelOnNextClickAndroidViewViewOnClickListener;
                    mOldViewModelOnNextClickAndroidViewViewOnClickListener = viewModelOnNextClickAndroidViewViewOnClickListener1;
                    mOldViewModelOnNextClickAndroidViewViewOnClickListener.setValue(viewModel);
                    // read viewModel::onCloseRegistration
                    viewModelOnCloseRegistrationAndroidViewViewOnClickListener = (mOldViewModelOnCloseRegistrationAndroidViewViewOnClickListener == null) ? (mOldViewModelOnCloseRegistrationAndroidViewViewOnClickListener = new com.dornerel.mobilefuel2.databinding.FragmentFirstnameBindingImpl.OnClickListenerImpl2()) : mOldViewModelOnCloseRegistrationAndroidViewViewOnClickListener;
                    mOldViewModelOnCloseRegistrationAndroidViewViewOnClickListener = viewModelOnCloseRegistrationAndroidViewViewOnClickListener;
                    mOldViewModelOnCloseRegistrationAndroidViewViewOnClickListener.setValue(viewModel);
                }
            }
            // 0x54 adds errorMessage (0x4).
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
            // 0x58 adds stepCounterText (0x8).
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
            // 0x70 adds inputValue (0x20).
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
        // This block runs even when viewModel is null; the listeners are then null, clearing the
        // buttons' handlers.
        if ((dirtyFlags & 0x50L) != 0) {

            this.backButton.setOnClickListener(viewModelOnBackClickAndroidViewViewOnClickListener);
            this.closeButton.setOnClickListener(viewModelOnCloseRegistrationAndroidViewViewOnClickListener);
            // The watcher from the previous pass is removed first, so at most one is attached.
            this.inputField.removeTextChangedListener(mOldViewModelTextWatcher);
            // A null watcher is not added, so the field is left with none.
            if (viewModelTextWatcher != null) {
                this.inputField.addTextChangedListener(viewModelTextWatcher);
            }
            // Saved after attaching, so the next rebuilding pass removes exactly this watcher.
            mOldViewModelTextWatcher = viewModelTextWatcher;
            this.nextButton.setOnClickListener(viewModelOnNextClickAndroidViewViewOnClickListener1);
        }
        if ((dirtyFlags & 0x52L) != 0) {

            // errorText's visibility follows spinnerVisibility.
            this.errorText.setVisibility(viewModelSpinnerVisibility);
        }
        if ((dirtyFlags & 0x54L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.errorText, viewModelErrorMessage);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // The adapter leaves the field untouched when the text is unchanged, so rebinding the
            // same inputValue does not disturb the field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputField, inputValueField);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            // nextButton's visibility follows clearButtonVisibility.
            this.nextButton.setVisibility(viewModelClearButtonVisibility);
        }
        if ((dirtyFlags & 0x58L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stepCounterText, stepCounterTextField);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Target view model for clicks. onClick has no null check, so a listener whose value is
         * null must not be attached.
         */
        private com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel value;
        /**
         * Returns this for a non-null value and null otherwise.
         */
        public OnClickListenerImpl setValue(com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Attached to backButton; hands the view to onBackClick.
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
            // Attached to nextButton; hands the view to onNextClick.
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
            // Attached to closeButton; hands the view to onCloseRegistration.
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

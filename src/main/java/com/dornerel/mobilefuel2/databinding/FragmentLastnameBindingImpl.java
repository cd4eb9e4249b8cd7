/*
 * Keeps a screen's views in step with a RegisterClickViewModel. The model's observable fields
 * supply the error, input and step counter texts and two visibility ints, and its click handlers
 * and input watcher are attached to the back, close and next buttons and the input field.
 * setViewModel and executeBindings register each observable under a slot from 0 to 5, and a
 * whole-object change in a slot sets one bit of mDirtyFlags and requests a rebind. executeBindings
 * then takes and clears the bits under the lock and re-reads and rewrites only the groups whose
 * mask matches, with bit 0x40 from invalidateAll selecting every group.
 */
package com.dornerel.mobilefuel2.databinding;

import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel;
import com.vons.mobilefuel2.R;

public class FragmentLastnameBindingImpl extends FragmentLastnameBinding  {

    /**
     * sIncludes stays null because this layout includes no other layouts, so the lookup fills
     * every slot from this layout alone.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to fixed slots 7 to 13 of the bindings array; these views are only exposed as
     * fields and receive no data here, while slots 0 to 6 hold the root and the six views that do.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.register_header1, 7);
        sViewsWithIds.put(R.id.lastname, 8);
        sViewsWithIds.put(R.id.lastname_desc, 9);
        sViewsWithIds.put(R.id.name_layout, 10);
        sViewsWithIds.put(R.id.barline, 11);
        sViewsWithIds.put(R.id.progress_layout, 12);
        sViewsWithIds.put(R.id.register_progressbar, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private OnClickListenerImpl mViewModelOnBackClickAndroidViewViewOnClickListener;
    /**
     * One reusable listener per button kind: each is created on the first bind and afterwards only
     * repointed at the current model through setValue, so a model swap allocates nothing.
     */
    private OnClickListenerImpl1 mViewModelOnNextClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewModelOnCloseRegistrationAndroidViewViewOnClickListener;
    /**
     * The watcher added to inputField on the last pass, kept so the next pass can remove that same
     * instance; null until the first pass.
     */
    private TextWatcher mAttachedInputWatcher;

    public FragmentLastnameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 14 slots, indices 0 to 13, which is exactly the range used by the casts below
        // and by sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match the view type found at that slot or construction fails with a
     * ClassCastException; the 6 is the number of observable slots, matching ids 0 to 5 used with
     * updateRegistration and onFieldChange.
     */
    private FragmentLastnameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6
            , (ImageView) bindings[1]
            , (View) bindings[11]
            , (ImageView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (EditText) bindings[4]
            , (RelativeLayout) bindings[10]
            , (Button) bindings[3]
            , (LinearLayout) bindings[12]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (ProgressBar) bindings[13]
            );
        // Tags on the data-receiving views are cleared once the lookup is done, and the root
        // instead gets this binding's tag from setRootTag.
        this.backButton.setTag(null);
        this.closeButton.setTag(null);
        this.errorText.setTag(null);
        this.inputField.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nextButton.setTag(null);
        this.stepCounterText.setTag(null);
        setRootTag(root);
        // Schedules the first full bind; without it no view would get its values until something
        // else requested a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, so earlier bits are dropped; 0x40 alone is enough
                // because every mask in executeBindings includes it.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Reports true after any field change, setViewModel or invalidateAll, until executeBindings
     * zeroes the flags at its start.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any other id returns false and leaves the binding unchanged; a non-null value for id 173
        // that is not a RegisterClickViewModel throws ClassCastException at the cast.
        boolean variableSet = true;
        // 173 is the id of the view model variable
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
        // Registers the new model in slot 4 before storing it, so its own notifications reach
        // onViewModelChanged; a null model drops the previous model's registration.
        updateRegistration(4, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 appears in every update mask, so a model swap re-reads and re-registers all
            // five fields and repoints every listener.
            mDirtyFlags |= 0x10L;
        }
        // Notifies this binding's own property listeners of id 173, then schedules
        // executeBindings.
        notifyPropertyChanged(173);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration, and each case casts to the
        // type registered in that slot, so slot numbers here, in setViewModel and in
        // executeBindings must stay in step.
        switch (localFieldId) {
            case 0 :
                return onXChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onZChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onVChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onPChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onViewModelChanged((RegisterClickViewModel) object, fieldId);
            case 5 :
                return onKChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        // Unknown slots report no change, so no rebind follows.
        return false;
    }
    // fieldId 0 means that all properties of the observable changed
    private boolean onXChanged(androidx.databinding.ObservableInt ViewModelClearButtonVisibility, int fieldId) {
        // Only a whole-object notification sets the bit; a notification for a specific property id
        // returns false and changes nothing, and returning true is what makes the caller request a
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onZChanged(androidx.databinding.ObservableInt ViewModelSpinnerVisibility, int fieldId) {
        // Slot 1 follows the same rule; its bit 0x2 later drives errorText's visibility.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onVChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelErrorMessage, int fieldId) {
        // Slot 2's bit 0x4 selects only the errorText text update.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onPChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelStepCounterText, int fieldId) {
        // Slot 3's bit 0x8 selects only the stepCounterText update.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onViewModelChanged(RegisterClickViewModel ViewModel, int fieldId) {
        // A whole-object notification from the model itself has the same effect as setViewModel:
        // all fields are re-read and all listeners repointed.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onKChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelInputValue, int fieldId) {
        // Slot 5's bit 0x20 selects only the inputField text update.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits in one locked step, so a change landing while views are being
        // updated sets a fresh bit for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local keeps its null or 0 default when the model or a field is null, so views then
        // get null text and visibility 0, which is View.VISIBLE.
        java.lang.String viewModelErrorMessage = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelStepCounterText = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelErrorMessageAndroidDatabindingObservableFieldJavaLangString = null;
        androidx.databinding.ObservableInt viewModelSpinnerVisibility = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelInputValue = null;
        androidx.databinding.ObservableInt viewModelClearButtonVisibility = null;
        RegisterClickViewModel viewModel = this.viewModel;
        int viewModelClearButtonVisibilityAndroidViewViewVISIBLEViewModelSpinnerVisibility = 0;
        int viewModelSpinnerVisibilityGet = 0;
        android.view.View.OnClickListener viewModelOnNextClickAndroidViewViewOnClickListener = null;
        java.lang.String viewModelStepCounterTextAndroidDatabindingObservableFieldGetViewAndroidViewViewGoneViewModelStepCounterTextGetViewVISIBLE = null;
        TextWatcher viewModelTextWatcher = null;
        java.lang.String viewModelClearButtonVisibilityAndroidViewViewVISIBLEViewModelSpinnerVisibilityStepCounterTextAndroidDatabindingObservableFieldGetViewAndroidViewViewGoneViewModelStepCounterTextGetViewVISIBLE = null;
        android.view.View.OnClickListener viewModelOnBackClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnCloseRegistrationAndroidViewViewOnClickListener = null;

        // 0x7f covers all seven bits; the reads below run only if at least one is set.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x51 is 0x40 (invalidateAll) | 0x10 (model set) | 0x1 (clearButtonVisibility
            // changed); for example a change to errorMessage alone sets 0x4, fails this test and
            // leaves nextButton's visibility untouched.
            if ((dirtyFlags & 0x51L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.clearButtonVisibility
                        viewModelClearButtonVisibility = viewModel.clearButtonVisibility;
                    }
                    // Re-registers slot 0 on the field just read, so a replaced ObservableInt is
                    // observed instead of the old one; with a null model it passes null and drops
                    // the slot's observer.
                    updateRegistration(0, viewModelClearButtonVisibility);


                    if (viewModelClearButtonVisibility != null) {
                        // read ViewModel.clearButtonVisibility.get()
                        viewModelClearButtonVisibilityAndroidViewViewVISIBLEViewModelSpinnerVisibility = viewModelClearButtonVisibility.get();
                    }
            }
            // Same read-and-register pattern for spinnerVisibility in slot 1, under 0x40 | 0x10 |
            // 0x2.
            if ((dirtyFlags & 0x52L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.spinnerVisibility
                        viewModelSpinnerVisibility = viewModel.spinnerVisibility;
                    }
                    updateRegistration(1, viewModelSpinnerVisibility);


                    if (viewModelSpinnerVisibility != null) {
                        // read ViewModel.spinnerVisibility.get()
                        viewModelSpinnerVisibilityGet = viewModelSpinnerVisibility.get();
                    }
            }
            // Listeners and the watcher depend only on the model reference, so they refresh only
            // on invalidateAll or a model set (0x50), never on a field change.
            if ((dirtyFlags & 0x50L) != 0) {

                    // createInputWatcher is called on each such pass, and whatever it returns
                    // becomes the watcher attached below.
                    if (viewModel != null) {
                        // read ViewModel::onCloseRegistration
                        viewModelOnCloseRegistrationAndroidViewViewOnClickListener = (((mViewModelOnCloseRegistrationAndroidViewViewOnClickListener == null) ? (mViewModelOnCloseRegistrationAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewModelOnCloseRegistrationAndroidViewViewOnClickListener).setValue(viewModel));
                        // read ViewModel::onNextClick
                        viewModelOnNextClickAndroidViewViewOnClickListener = (((mViewModelOnNextClickAndroidViewViewOnClickListener == null) ? (mViewModelOnNextClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelOnNextClickAndroidViewViewOnClickListener).setValue(viewModel));
                        // read ViewModel::onBackClick
                        viewModelOnBackClickAndroidViewViewOnClickListener = (((mViewModelOnBackClickAndroidViewViewOnClickListener == null) ? (mViewModelOnBackClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnBackClickAndroidViewViewOnClickListener).setValue(viewModel));
                        // read ViewModel.getTextWatcher()
                        viewModelTextWatcher = viewModel.createInputWatcher();
                    }
            }
            // errorMessage in slot 2, under 0x40 | 0x10 | 0x4.
            if ((dirtyFlags & 0x54L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.errorMessage
                        viewModelErrorMessageAndroidDatabindingObservableFieldJavaLangString = viewModel.errorMessage;
                    }
                    updateRegistration(2, viewModelErrorMessageAndroidDatabindingObservableFieldJavaLangString);


                    if (viewModelErrorMessageAndroidDatabindingObservableFieldJavaLangString != null) {
                        // read ViewModel.errorMessage.get()
                        viewModelErrorMessage = viewModelErrorMessageAndroidDatabindingObservableFieldJavaLangString.get();
                    }
            }
            // stepCounterText in slot 3, under 0x40 | 0x10 | 0x8; the long local it fills holds
            // just stepCounterText.get().
            if ((dirtyFlags & 0x58L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.stepCounterText
                        viewModelStepCounterText = viewModel.stepCounterText;
                    }
                    updateRegistration(3, viewModelStepCounterText);


                    if (viewModelStepCounterText != null) {
                        // read ViewModel.stepCounterText.get()
                        viewModelStepCounterTextAndroidDatabindingObservableFieldGetViewAndroidViewViewGoneViewModelStepCounterTextGetViewVISIBLE = viewModelStepCounterText.get();
                    }
            }
            // inputValue in slot 5, under 0x40 | 0x10 | 0x20; the long local it fills holds
            // inputValue.get(), a String, whatever its name says.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.inputValue
                        viewModelInputValue = viewModel.inputValue;
                    }
                    updateRegistration(5, viewModelInputValue);


                    if (viewModelInputValue != null) {
                        // read ViewModel.inputValue.get()
                        viewModelClearButtonVisibilityAndroidViewViewVISIBLEViewModelSpinnerVisibilityStepCounterTextAndroidDatabindingObservableFieldGetViewAndroidViewViewGoneViewModelStepCounterTextGetViewVISIBLE = viewModelInputValue.get();
                    }
            }
        }
        // View writes use the same masks as the reads, so each view is touched only when one of
        // its inputs was re-read in this pass.
        if ((dirtyFlags & 0x50L) != 0) {

            this.backButton.setOnClickListener(viewModelOnBackClickAndroidViewViewOnClickListener);
            this.closeButton.setOnClickListener(viewModelOnCloseRegistrationAndroidViewViewOnClickListener);
            // addTextChangedListener adds rather than replaces. Each pass through this block
            // removes the watcher attached last and attaches the one it read.
            this.inputField.removeTextChangedListener(mAttachedInputWatcher);
            mAttachedInputWatcher = viewModelTextWatcher;
            this.inputField.addTextChangedListener(viewModelTextWatcher);
            this.nextButton.setOnClickListener(viewModelOnNextClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x52L) != 0) {

            // errorText's visibility takes the int read from spinnerVisibility, which is why this
            // write shares mask 0x52.
            this.errorText.setVisibility(viewModelSpinnerVisibilityGet);
        }
        if ((dirtyFlags & 0x54L) != 0) {

            // TextViewBindingAdapter.setText returns early when the new text matches the current
            // one, so an unchanged message does not reset the view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.errorText, viewModelErrorMessage);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // The same early return keeps a repeated write of an unchanged inputValue from
            // resetting the text and cursor of the field being edited.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputField, viewModelClearButtonVisibilityAndroidViewViewVISIBLEViewModelSpinnerVisibilityStepCounterTextAndroidDatabindingObservableFieldGetViewAndroidViewViewGoneViewModelStepCounterTextGetViewVISIBLE);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            // nextButton's visibility takes the int read from clearButtonVisibility under 0x51.
            this.nextButton.setVisibility(viewModelClearButtonVisibilityAndroidViewViewVISIBLEViewModelSpinnerVisibility);
        }
        if ((dirtyFlags & 0x58L) != 0) {

            // Null when the model or its stepCounterText field is null, which empties the view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stepCounterText, viewModelStepCounterTextAndroidDatabindingObservableFieldGetViewAndroidViewViewGoneViewModelStepCounterTextGetViewVISIBLE);
        }
    }
    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The model clicks are forwarded to; rewritten by setValue on every model set.
         */
        private RegisterClickViewModel value;
        /**
         * Returns null for a null model so the caller installs no listener rather than one whose
         * onClick would dereference null; otherwise returns itself so lookup and repointing fit in
         * one expression.
         */
        public OnClickListenerImpl setValue(RegisterClickViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view on to onBackClick of the model stored last.
            this.value.onBackClick(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private RegisterClickViewModel value;
        /**
         * Same contract as OnClickListenerImpl.setValue, for the next button.
         */
        public OnClickListenerImpl1 setValue(RegisterClickViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to onNextClick.
            this.value.onNextClick(arg0);
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private RegisterClickViewModel value;
        /**
         * Same contract again, for the close button.
         */
        public OnClickListenerImpl2 setValue(RegisterClickViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to onCloseRegistration.
            this.value.onCloseRegistration(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ViewModel.clearButtonVisibility
        flag 1 (0x2L): ViewModel.spinnerVisibility
        flag 2 (0x4L): ViewModel.errorMessage
        flag 3 (0x8L): ViewModel.stepCounterText
        flag 4 (0x10L): ViewModel
        flag 5 (0x20L): ViewModel.inputValue
        flag 6 (0x40L): null
    flag mapping end*/
}

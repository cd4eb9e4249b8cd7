/*
 * Connects a screen's views to a RegisterClickViewModel: observable fields set the error, input,
 * step counter and next-button texts and the error text's visibility, while the model's back, next
 * and close handlers and its input watcher go onto the matching views. Each observable sits in a
 * slot from 0 to 5, slot 4 being the model itself, and a whole-object change in a slot ORs one bit
 * into mDirtyFlags and requests a rebind. executeBindings snapshots and clears those bits under
 * the lock, then refreshes only the read-and-write groups whose mask matches, and invalidateAll's
 * 0x40 matches them all.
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

public class FragmentLoyalityCardBindingImpl extends FragmentLoyalityCardBinding  {

    /**
     * Null because the layout includes no other layouts, so every slot comes from this layout.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Fixes slots 7 to 13 of the bindings array for views found by id; they are exposed as fields
     * but receive no data here, while slots 0 to 6 hold the root and the six bound views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.register_header1, 7);
        sViewsWithIds.put(R.id.loyality_card, 8);
        sViewsWithIds.put(R.id.loyalitycard_desc, 9);
        sViewsWithIds.put(R.id.loyality_layout, 10);
        sViewsWithIds.put(R.id.barline, 11);
        sViewsWithIds.put(R.id.progress_layout, 12);
        sViewsWithIds.put(R.id.register_progressbar, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private TextWatcher mBoundInputWatcher;
    /**
     * Each listener object is made once, on the first bind with a model, and later only repointed
     * through setValue.
     */
    private OnClickListenerImpl mViewModelOnBackClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mViewModelOnNextClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewModelOnCloseRegistrationAndroidViewViewOnClickListener;

    public FragmentLoyalityCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 14 requested slots, indices 0 to 13, cover every cast below and every index in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    /**
     * A cast that does not match the view found at its slot throws ClassCastException here; 6 is
     * the count of observable slots, ids 0 to 5.
     */
    private FragmentLoyalityCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6
            , (ImageView) bindings[1]
            , (View) bindings[11]
            , (ImageView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[8]
            , (RelativeLayout) bindings[10]
            , (TextView) bindings[9]
            , (EditText) bindings[4]
            , (Button) bindings[3]
            , (LinearLayout) bindings[12]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (ProgressBar) bindings[13]
            );
        // Clears the lookup tags on the bound views; setRootTag then tags the root with this
        // binding.
        this.backButton.setTag(null);
        this.closeButton.setTag(null);
        this.errorText.setTag(null);
        this.inputField.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nextButton.setTag(null);
        this.stepCounterText.setTag(null);
        setRootTag(root);
        // Requests the initial full bind through bit 0x40.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any earlier bits; 0x40 on its own selects every update group.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * True from any change until the next executeBindings clears the flags.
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
        // Ids other than 173 return false and change nothing; for 173 a value of another type
        // fails the cast with ClassCastException.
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
        // Slot 4 is registered on the new model before the field is assigned; passing null removes
        // the old model's registration.
        updateRegistration(4, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x10 is in every mask, so setting a model re-reads every field and repoints every
            // listener.
            mDirtyFlags |= 0x10L;
        }
        // Fires id 173 to this binding's property listeners, then schedules executeBindings.
        notifyPropertyChanged(173);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Cases must match the slots used in updateRegistration, since each casts its object to
        // the type registered there.
        switch (localFieldId) {
            case 0 :
                return onZChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onNChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onVChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onPChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onViewModelChanged((RegisterClickViewModel) object, fieldId);
            case 5 :
                return onKChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        // An unknown slot returns false, so no rebind is requested.
        return false;
    }
    // fieldId 0 means that all properties of the observable changed
    private boolean onZChanged(androidx.databinding.ObservableInt ViewModelSpinnerVisibility, int fieldId) {
        // A specific property id returns false and sets nothing; only fieldId 0 marks the slot
        // dirty and, by returning true, leads the caller to request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onNChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelNextButtonText, int fieldId) {
        // Slot 1's bit 0x2 selects only the next button's text update.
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
        // A whole-object notification from the model re-reads everything, exactly like
        // setViewModel.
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
        // Reading and zeroing under one lock means a change arriving mid-pass leaves its bit for
        // the next pass rather than losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null model these stay null or 0, so texts are cleared and errorText gets
        // visibility 0, View.VISIBLE.
        java.lang.String viewModelErrorMessage = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelStepCounterText = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelErrorMessageAndroidDatabindingObservableFieldJavaLangString = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelInputValue = null;
        RegisterClickViewModel viewModel = this.viewModel;
        java.lang.String viewModelStepCounterTextGet = null;
        int viewModelSpinnerVisibilityAndroidViewViewVISIBLE = 0;
        android.view.View.OnClickListener viewModelOnNextClickAndroidViewViewOnClickListener = null;
        TextWatcher viewModelTextWatcher = null;
        java.lang.String viewModelNextButtonTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelNextButtonText = null;
        java.lang.String viewModelInputValueGet = null;
        android.view.View.OnClickListener viewModelOnCloseRegistrationAndroidViewViewOnClickListener = null;
        androidx.databinding.ObservableInt viewModelSpinnerVisibility = null;
        android.view.View.OnClickListener viewModelOnBackClickAndroidViewViewOnClickListener = null;

        // 0x7f spans all seven bits; with none set the reads are skipped.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x51 is 0x40 | 0x10 | 0x1; for example a nextButtonText change sets only 0x2, fails
            // this test and leaves errorText's visibility as it was.
            if ((dirtyFlags & 0x51L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.spinnerVisibility
                        viewModelSpinnerVisibility = viewModel.spinnerVisibility;
                    }
                    // Moves slot 0's observer onto the field just read, or removes it when the
                    // model is null, so a replaced ObservableInt is the one observed.
                    updateRegistration(0, viewModelSpinnerVisibility);


                    if (viewModelSpinnerVisibility != null) {
                        // read ViewModel.spinnerVisibility.get()
                        viewModelSpinnerVisibilityAndroidViewViewVISIBLE = viewModelSpinnerVisibility.get();
                    }
            }
            // nextButtonText in slot 1, under 0x40 | 0x10 | 0x2.
            if ((dirtyFlags & 0x52L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.nextButtonText
                        viewModelNextButtonText = viewModel.nextButtonText;
                    }
                    updateRegistration(1, viewModelNextButtonText);


                    if (viewModelNextButtonText != null) {
                        // read ViewModel.nextButtonText.get()
                        viewModelNextButtonTextGet = viewModelNextButtonText.get();
                    }
            }
            // Only invalidateAll or a model set (0x50) refreshes listeners and the watcher, since
            // they depend on the model reference alone.
            if ((dirtyFlags & 0x50L) != 0) {

                    // createInputWatcher runs on each such pass and its result is what gets
                    // attached below.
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
            // stepCounterText in slot 3, under 0x40 | 0x10 | 0x8.
            if ((dirtyFlags & 0x58L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.stepCounterText
                        viewModelStepCounterText = viewModel.stepCounterText;
                    }
                    updateRegistration(3, viewModelStepCounterText);


                    if (viewModelStepCounterText != null) {
                        // read ViewModel.stepCounterText.get()
                        viewModelStepCounterTextGet = viewModelStepCounterText.get();
                    }
            }
            // inputValue in slot 5, under 0x40 | 0x10 | 0x20.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.inputValue
                        viewModelInputValue = viewModel.inputValue;
                    }
                    updateRegistration(5, viewModelInputValue);


                    if (viewModelInputValue != null) {
                        // read ViewModel.inputValue.get()
                        viewModelInputValueGet = viewModelInputValue.get();
                    }
            }
        }
        // Writes reuse the read masks, so a view changes only when one of its inputs was re-read.
        if ((dirtyFlags & 0x50L) != 0) {

            this.backButton.setOnClickListener(viewModelOnBackClickAndroidViewViewOnClickListener);
            this.closeButton.setOnClickListener(viewModelOnCloseRegistrationAndroidViewViewOnClickListener);
            // The watcher from the prior pass is removed before the current one is added.
            if (mBoundInputWatcher != null) {
                // addTextChangedListener keeps every watcher added, so without this removal each
                // model set would stack another watcher on inputField.
                this.inputField.removeTextChangedListener(mBoundInputWatcher);
            }
            // Stored even when null, so after a pass with no watcher the next pass has nothing to
            // remove.
            mBoundInputWatcher = viewModelTextWatcher;
            // A null watcher, as with a null model, is simply not added.
            if (viewModelTextWatcher != null) {
                this.inputField.addTextChangedListener(viewModelTextWatcher);
            }
            this.nextButton.setOnClickListener(viewModelOnNextClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            // errorText's visibility comes from the spinnerVisibility int, hence mask 0x51.
            this.errorText.setVisibility(viewModelSpinnerVisibilityAndroidViewViewVISIBLE);
        }
        if ((dirtyFlags & 0x54L) != 0) {

            // TextViewBindingAdapter.setText skips the write when the text already matches, so an
            // unchanged message leaves the view alone.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.errorText, viewModelErrorMessage);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // That early return also stops an unchanged inputValue from resetting the text and
            // cursor of the field being edited.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputField, viewModelInputValueGet);
        }
        if ((dirtyFlags & 0x52L) != 0) {

            // The next button's label comes from nextButtonText, hence mask 0x52.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nextButton, viewModelNextButtonTextGet);
        }
        if ((dirtyFlags & 0x58L) != 0) {

            // Null when the model or its stepCounterText field is null, which empties the view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stepCounterText, viewModelStepCounterTextGet);
        }
    }
    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Model that clicks go to; replaced by setValue on every model set.
         */
        private RegisterClickViewModel value;
        /**
         * A null model yields a null listener so the button gets none instead of one that would
         * dereference null; otherwise the same instance comes back for one-expression reuse.
         */
        public OnClickListenerImpl setValue(RegisterClickViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to onBackClick of the last stored model.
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
        flag 0 (0x1L): ViewModel.spinnerVisibility
        flag 1 (0x2L): ViewModel.nextButtonText
        flag 2 (0x4L): ViewModel.errorMessage
        flag 3 (0x8L): ViewModel.stepCounterText
        flag 4 (0x10L): ViewModel
        flag 5 (0x20L): ViewModel.inputValue
        flag 6 (0x40L): null
    flag mapping end*/
}

/*
 * Binds a multi-step registration layout to a RegisterViewModel. The view model's observable
 * fields fill slots 0 to 12 and 14, and the view model itself fills slot 13. A change in slot n
 * sets bit 1 << n in mDirtyFlags; setViewModel sets 0x2000 and invalidateAll sets 0x8000.
 * executeBindings takes and clears the bits under the lock, reads from the view model only the
 * groups whose mask matches, and then writes those values into the title, description, answer
 * input, error text, button, progress bar and location button. It also wires the click listeners
 * and the answer text watcher again each time the view model is replaced.
 */
package com.dornerel.mobilefuel2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vons.mobilefuel2.R;

public class FragmentRegisterBindingImpl extends FragmentRegisterBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only slots 10 to 14 are found through this table. Slots 0 to 9, the views that receive
        // bound values, are not listed, and the constructor clears their tags.
        sViewsWithIds.put(R.id.register_header1, 10);
        sViewsWithIds.put(R.id.close_button1, 11);
        sViewsWithIds.put(R.id.name_layout, 12);
        sViewsWithIds.put(R.id.barline, 13);
        sViewsWithIds.put(R.id.progress_layout, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.Button nextButton;
    // variables
    private com.dornerel.mobilefuel2.databinding.FragmentRegisterBindingImpl.OnClickListenerImpl mCallBackTaskFirstClickListener;
    private com.dornerel.mobilefuel2.databinding.FragmentRegisterBindingImpl.OnClickListenerImpl1 mCallBackTaskSecondClickListener;
    private com.dornerel.mobilefuel2.databinding.FragmentRegisterBindingImpl.OnClickListenerImpl2 mCallBackTaskFourthClickListener;
    private android.text.TextWatcher attachedAnswerWatcher;
    // dirty flags
    private long mDirtyFlags = -1L;

    public FragmentRegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the length of the bindings array, covering slots 0 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 15 here is the number of observable slots (0 to 14), the same ones switched on in
        // onFieldChange. It is a different count from the array length above.
        super(bindingComponent, root, 15
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ProgressBar) bindings[9]
            , (android.widget.ImageView) bindings[5]
            );
        // Clears the tags on each of the ten bound views (slots 0 to 9) after mapping.
        this.backButton.setTag(null);
        this.errorText.setTag(null);
        this.titleText.setTag(null);
        this.descriptionText.setTag(null);
        this.answerInput.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // nextButton and rootLayout are kept in this class rather than passed to the superclass,
        // so they are assigned here from slots 6 and 0.
        this.nextButton = (android.widget.Button) bindings[6];
        this.nextButton.setTag(null);
        this.progressText.setTag(null);
        this.progressbar.setTag(null);
        this.locationButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8000 is bit 15, one above the fifteen slot bits, and it is part of every mask
                // in executeBindings. A full invalidate therefore reruns every read and every view
                // write.
                mDirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flags start at -1, so this is true even before the constructor's invalidateAll
            // runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 173 is the only one this layout accepts; other ids return false.
        if (173 == variableId) {
            setViewModel((com.dornerel.mobilefuel2.activities.viewmodel.RegisterViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.dornerel.mobilefuel2.activities.viewmodel.RegisterViewModel ViewModel) {
        // Slot 13 is registered for the view model, so a property change on it reaches
        // onChangeViewModel and sets the same 0x2000 bit as the line below.
        updateRegistration(13, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(173);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n sets bit 1 << n. For example, slot 7 (errorMessage) sets 0x80, and slot 14
        // (answer) sets 0x4000. An unknown slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelExtraVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelSkipVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelErrorVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelButtonText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelStepNumber((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeViewModelDescription((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelHint((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelErrorMessage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelCurrentStep((androidx.databinding.ObservableInt) object, fieldId);
            case 10 :
                return onChangeViewModelInputType((androidx.databinding.ObservableInt) object, fieldId);
            case 11 :
                return onChangeViewModelMaxLength((androidx.databinding.ObservableInt) object, fieldId);
            case 12 :
                return onChangeViewModelExtraText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeViewModel((com.dornerel.mobilefuel2.activities.viewmodel.RegisterViewModel) object, fieldId);
            case 14 :
                return onChangeViewModelAnswer((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each onChange handler here follows one rule: only field id 0 sets its slot's bit and returns
     * true, which means a rebind is needed. Any other id leaves the flags alone and returns false.
     */
    private boolean onChangeViewModelExtraVisibility(androidx.databinding.ObservableInt ViewModelExtraVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSkipVisibility(androidx.databinding.ObservableInt ViewModelSkipVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorVisibility(androidx.databinding.ObservableInt ViewModelErrorVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelButtonText(androidx.databinding.ObservableField<java.lang.String> ViewModelButtonText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStepNumber(androidx.databinding.ObservableInt ViewModelStepNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDescription(androidx.databinding.ObservableField<java.lang.String> ViewModelDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHint(androidx.databinding.ObservableField<java.lang.String> ViewModelHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorMessage(androidx.databinding.ObservableField<java.lang.String> ViewModelErrorMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrentStep(androidx.databinding.ObservableInt ViewModelCurrentStep, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInputType(androidx.databinding.ObservableInt ViewModelInputType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMaxLength(androidx.databinding.ObservableInt ViewModelMaxLength, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelExtraText(androidx.databinding.ObservableField<java.lang.String> ViewModelExtraText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * This bit (0x2000) is shared with setViewModel. It is part of every mask, so any change on
     * the view model itself rereads every field.
     */
    private boolean onChangeViewModel(com.dornerel.mobilefuel2.activities.viewmodel.RegisterViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * The answer's bit is 0x4000, the highest slot bit. Its mask 0xe000 is that bit plus the view
     * model bit and the invalidate bit.
     */
    private boolean onChangeViewModelAnswer(androidx.databinding.ObservableField<java.lang.String> ViewModelAnswer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared together under the lock, so changes that arrive
            // during this pass set bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults only reach the views when the view model or its field is null. Each write
        // below uses the same mask as the read that fills its value.
        androidx.databinding.ObservableInt viewModelExtraVisibility = null;
        int viewModelExtraVisibilityGet = 0;
        androidx.databinding.ObservableInt viewModelSkipVisibility = null;
        int viewModelSkipVisibilityVisibility = 0;
        androidx.databinding.ObservableInt viewModelErrorVisibility = null;
        int viewModelErrorVisibilityVisibility = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelButtonText = null;
        java.lang.String viewModelButtonTextGet = null;
        androidx.databinding.ObservableInt viewModelStepNumber = null;
        int viewModelStepNumberVisibility = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelDescription = null;
        java.lang.String viewModelDescriptionGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelHint = null;
        java.lang.String viewModelHintGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelErrorMessage = null;
        java.lang.String viewModelErrorMessageGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        java.lang.String viewModelTitleGet = null;
        androidx.databinding.ObservableInt viewModelCurrentStep = null;
        int viewModelCurrentStepGet = 0;
        androidx.databinding.ObservableInt viewModelInputType = null;
        int viewModelInputTypeVisibility = 0;
        androidx.databinding.ObservableInt viewModelMaxLength = null;
        int viewModelMaxLengthVisibility = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelExtraText = null;
        java.lang.String viewModelExtraTextGet = null;
        com.dornerel.mobilefuel2.activities.viewmodel.RegisterViewModel viewModel = mViewModel;
        com.dornerel.mobilefuel2.databinding.FragmentRegisterBindingImpl.OnClickListenerImpl viewModelOnUseLocationAndroidViewViewOnClickListener = null;
        com.dornerel.mobilefuel2.databinding.FragmentRegisterBindingImpl.OnClickListenerImpl1 viewModelOnBackAndroidViewViewOnClickListener = null;
        android.text.TextWatcher viewModelCreateTextWatcher = null;
        int viewModelTotalQuestions = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelAnswer = null;
        java.lang.String viewModelAnswerGet = null;
        com.dornerel.mobilefuel2.databinding.FragmentRegisterBindingImpl.OnClickListenerImpl2 viewModelOnNextAndroidViewViewOnClickListener = null;

        // 0xa001 is the extraVisibility bit (0x1) plus the view model bit (0x2000) and the
        // invalidate bit (0x8000). The other single-field blocks follow the same pattern with
        // their own bit.
        if ((dirtyFlags & 0xa001L) != 0) {


                if (viewModel != null) {
                    // read viewModel.extraVisibility
                    viewModelExtraVisibility = viewModel.extraVisibility;
                }
                // Re-registering on every matching pass moves observation to the field the current
                // view model holds. Passing null ends observation when there is none.
                updateRegistration(0, viewModelExtraVisibility);


                if (viewModelExtraVisibility != null) {
                    // read viewModel.extraVisibility.get()
                    viewModelExtraVisibilityGet = viewModelExtraVisibility.get();
                }
        }
        if ((dirtyFlags & 0xa002L) != 0) {


                if (viewModel != null) {
                    // read viewModel.skipVisibility
                    viewModelSkipVisibility = viewModel.skipVisibility;
                }
                updateRegistration(1, viewModelSkipVisibility);


                if (viewModelSkipVisibility != null) {
                    // read viewModel.skipVisibility.get()
                    viewModelSkipVisibilityVisibility = viewModelSkipVisibility.get();
                }
        }
        if ((dirtyFlags & 0xa004L) != 0) {


                if (viewModel != null) {
                    // read viewModel.errorVisibility
                    viewModelErrorVisibility = viewModel.errorVisibility;
                }
                updateRegistration(2, viewModelErrorVisibility);


                if (viewModelErrorVisibility != null) {
                    // read viewModel.errorVisibility.get()
                    viewModelErrorVisibilityVisibility = viewModelErrorVisibility.get();
                }
        }
        if ((dirtyFlags & 0xa008L) != 0) {


                if (viewModel != null) {
                    // read viewModel.buttonText
                    viewModelButtonText = viewModel.buttonText;
                }
                updateRegistration(3, viewModelButtonText);


                if (viewModelButtonText != null) {
                    // read viewModel.buttonText.get()
                    viewModelButtonTextGet = viewModelButtonText.get();
                }
        }
        // 0xa000 is only the view model and invalidate bits. The listeners, totalQuestions and the
        // text watcher are not observable, so a change to them shows only after a new view model
        // is set or everything is invalidated.
        if ((dirtyFlags & 0xa000L) != 0) {

                if (viewModel != null) {
                    // read viewModel::onUseLocation
                    viewModelOnUseLocationAndroidViewViewOnClickListener = (((mCallBackTaskFirstClickListener == null) ? (mCallBackTaskFirstClickListener = new com.dornerel.mobilefuel2.databinding.FragmentRegisterBindingImpl.OnClickListenerImpl()) : mCallBackTaskFirstClickListener).setValue(viewModel));
                    // read viewModel::onBack
                    viewModelOnBackAndroidViewViewOnClickListener = (((mCallBackTaskSecondClickListener == null) ? (mCallBackTaskSecondClickListener = new com.dornerel.mobilefuel2.databinding.FragmentRegisterBindingImpl.OnClickListenerImpl1()) : mCallBackTaskSecondClickListener).setValue(viewModel));
                    // read viewModel::onNext
                    viewModelOnNextAndroidViewViewOnClickListener = (((mCallBackTaskFourthClickListener == null) ? (mCallBackTaskFourthClickListener = new com.dornerel.mobilefuel2.databinding.FragmentRegisterBindingImpl.OnClickListenerImpl2()) : mCallBackTaskFourthClickListener).setValue(viewModel));
                    // read viewModel.totalQuestions
                    viewModelTotalQuestions = viewModel.totalQuestions;
                    // The watcher returned here is remembered in attachedAnswerWatcher further
                    // down, so the next pass can detach it.
                    viewModelCreateTextWatcher = viewModel.createTextWatcher();
                }
        }
        // 0xac10 is stepNumber (0x10), inputType (0x400), maxLength (0x800), the view model bit
        // and the invalidate bit. If any one of the three fields changes, all three are read
        // again, because applyInputConfig needs them together.
        if ((dirtyFlags & 0xac10L) != 0) {


                if (viewModel != null) {
                    // read viewModel.stepNumber
                    viewModelStepNumber = viewModel.stepNumber;
                    // read viewModel.inputType
                    viewModelInputType = viewModel.inputType;
                    // read viewModel.maxLength
                    viewModelMaxLength = viewModel.maxLength;
                }
                // All three slots are registered together in this group, even when only one of
                // them changed.
                updateRegistration(4, viewModelStepNumber);
                updateRegistration(10, viewModelInputType);
                updateRegistration(11, viewModelMaxLength);


                if (viewModelStepNumber != null) {
                    // read viewModel.stepNumber.get()
                    viewModelStepNumberVisibility = viewModelStepNumber.get();
                }
                if (viewModelInputType != null) {
                    // read viewModel.inputType.get()
                    viewModelInputTypeVisibility = viewModelInputType.get();
                }
                if (viewModelMaxLength != null) {
                    // read viewModel.maxLength.get()
                    viewModelMaxLengthVisibility = viewModelMaxLength.get();
                }
        }
        if ((dirtyFlags & 0xa020L) != 0) {


                if (viewModel != null) {
                    // read viewModel.description
                    viewModelDescription = viewModel.description;
                }
                updateRegistration(5, viewModelDescription);


                if (viewModelDescription != null) {
                    // read viewModel.description.get()
                    viewModelDescriptionGet = viewModelDescription.get();
                }
        }
        if ((dirtyFlags & 0xa040L) != 0) {


                if (viewModel != null) {
                    // read viewModel.hint
                    viewModelHint = viewModel.hint;
                }
                updateRegistration(6, viewModelHint);


                if (viewModelHint != null) {
                    // read viewModel.hint.get()
                    viewModelHintGet = viewModelHint.get();
                }
        }
        if ((dirtyFlags & 0xa080L) != 0) {


                if (viewModel != null) {
                    // read viewModel.errorMessage
                    viewModelErrorMessage = viewModel.errorMessage;
                }
                updateRegistration(7, viewModelErrorMessage);


                if (viewModelErrorMessage != null) {
                    // read viewModel.errorMessage.get()
                    viewModelErrorMessageGet = viewModelErrorMessage.get();
                }
        }
        if ((dirtyFlags & 0xa100L) != 0) {


                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.title;
                }
                updateRegistration(8, viewModelTitle);


                if (viewModelTitle != null) {
                    // read viewModel.title.get()
                    viewModelTitleGet = viewModelTitle.get();
                }
        }
        if ((dirtyFlags & 0xa200L) != 0) {


                if (viewModel != null) {
                    // read viewModel.currentStep
                    viewModelCurrentStep = viewModel.currentStep;
                }
                updateRegistration(9, viewModelCurrentStep);


                if (viewModelCurrentStep != null) {
                    // read viewModel.currentStep.get()
                    viewModelCurrentStepGet = viewModelCurrentStep.get();
                }
        }
        if ((dirtyFlags & 0xb000L) != 0) {


                if (viewModel != null) {
                    // read viewModel.extraText
                    viewModelExtraText = viewModel.extraText;
                }
                updateRegistration(12, viewModelExtraText);


                if (viewModelExtraText != null) {
                    // read viewModel.extraText.get()
                    viewModelExtraTextGet = viewModelExtraText.get();
                }
        }
        // 0xe000 is the answer bit (0x4000), the view model bit and the invalidate bit.
        if ((dirtyFlags & 0xe000L) != 0) {


                if (viewModel != null) {
                    // read viewModel.answer
                    viewModelAnswer = viewModel.answer;
                }
                updateRegistration(14, viewModelAnswer);


                if (viewModelAnswer != null) {
                    // read viewModel.answer.get()
                    viewModelAnswerGet = viewModelAnswer.get();
                }
        }
        // The listener, watcher and progress-maximum writes run before the text and progress
        // writes below, in the same pass.
        if ((dirtyFlags & 0xa000L) != 0) {

            this.backButton.setOnClickListener(viewModelOnBackAndroidViewViewOnClickListener);
            // The previously attached watcher is removed before the new one is added. Without
            // this, every view model swap would stack another watcher on the input.
            this.answerInput.removeTextChangedListener(attachedAnswerWatcher);
            attachedAnswerWatcher = viewModelCreateTextWatcher;
            // The watcher is attached before the answer text is written later in this pass, so a
            // change made by that write reaches the new watcher rather than the old one.
            this.answerInput.addTextChangedListener(viewModelCreateTextWatcher);
            this.nextButton.setOnClickListener(viewModelOnNextAndroidViewViewOnClickListener);
            // The maximum is set before setProgress further down. ProgressBar clamps the progress
            // to its range, so setting the progress first could clip it against an old maximum.
            this.progressbar.setMax(viewModelTotalQuestions);
            this.locationButton.setOnClickListener(viewModelOnUseLocationAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xa004L) != 0) {

            // The ObservableInt value is passed straight to setVisibility.
            this.errorText.setVisibility(viewModelErrorVisibilityVisibility);
        }
        if ((dirtyFlags & 0xa080L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.errorText, viewModelErrorMessageGet);
        }
        if ((dirtyFlags & 0xa100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTitleGet);
        }
        if ((dirtyFlags & 0xa020L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, viewModelDescriptionGet);
        }
        if ((dirtyFlags & 0xa040L) != 0) {

            this.answerInput.setHint(viewModelHintGet);
        }
        if ((dirtyFlags & 0xe000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.answerInput, viewModelAnswerGet);
        }
        if ((dirtyFlags & 0xac10L) != 0) {

            // Calls the view model's static applyInputConfig with the input type, maximum length
            // and step number values, in that order.
            com.dornerel.mobilefuel2.activities.viewmodel.RegisterViewModel.applyInputConfig(this.answerInput, viewModelInputTypeVisibility, viewModelMaxLengthVisibility, viewModelStepNumberVisibility);
        }
        if ((dirtyFlags & 0xa008L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nextButton, viewModelButtonTextGet);
        }
        if ((dirtyFlags & 0xa002L) != 0) {

            // nextButton's visibility comes from skipVisibility, while its text comes from
            // buttonText in the block above.
            this.nextButton.setVisibility(viewModelSkipVisibilityVisibility);
        }
        if ((dirtyFlags & 0xb000L) != 0) {

            // extraText is written into progressText. Its mask 0xb000 is bit 0x1000 plus the view
            // model and invalidate bits.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.progressText, viewModelExtraTextGet);
        }
        if ((dirtyFlags & 0xa200L) != 0) {

            // currentStep becomes the progress, clamped to the maximum that totalQuestions set
            // earlier in the pass or in a previous one.
            this.progressbar.setProgress(viewModelCurrentStepGet);
        }
        if ((dirtyFlags & 0xa001L) != 0) {

            // extraVisibility controls whether the location button is visible.
            this.locationButton.setVisibility(viewModelExtraVisibilityGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The listener objects are cached in fields and reused across passes. setValue returns
         * null for a null view model, so no listener is installed in that case.
         */
        private com.dornerel.mobilefuel2.activities.viewmodel.RegisterViewModel value;
        public com.dornerel.mobilefuel2.databinding.FragmentRegisterBindingImpl.OnClickListenerImpl setValue(com.dornerel.mobilefuel2.activities.viewmodel.RegisterViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the location button's click to onUseLocation on the view model set at the
            // last bind.
            this.value.onUseLocation(arg0);
        }
    }
    /**
     * Same pattern; it forwards the back button's click to onBack.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.dornerel.mobilefuel2.activities.viewmodel.RegisterViewModel value;
        public com.dornerel.mobilefuel2.databinding.FragmentRegisterBindingImpl.OnClickListenerImpl1 setValue(com.dornerel.mobilefuel2.activities.viewmodel.RegisterViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onBack(arg0);
        }
    }
    /**
     * Same pattern; it forwards the next button's click to onNext.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.dornerel.mobilefuel2.activities.viewmodel.RegisterViewModel value;
        public com.dornerel.mobilefuel2.databinding.FragmentRegisterBindingImpl.OnClickListenerImpl2 setValue(com.dornerel.mobilefuel2.activities.viewmodel.RegisterViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onNext(arg0);
        }
    }
}

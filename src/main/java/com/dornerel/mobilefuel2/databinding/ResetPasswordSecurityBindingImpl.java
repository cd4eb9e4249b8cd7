/*
 * Binds a RegisterClickViewModel to a layout with an input field, a submit button, status and
 * message texts, and back and help images. Five observed sources each own one bit of mDirtyFlags:
 * inputValue 0x1, the view model 0x2, errorMessage 0x4, spinnerVisibility 0x8 and
 * clearButtonVisibility 0x10. The bit 0x20 forces a full refresh. These slots and bits differ from
 * those in ResetPasswordEmailBindingImpl. Setters and change handlers only set bits and request a
 * rebind. executeBindings then takes the bits under the lock, re-reads the matching sources and
 * writes the views. Three listener classes keep the current model and forward clicks to it.
 */
package com.dornerel.mobilefuel2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.vons.mobilefuel2.R;

public class ResetPasswordSecurityBindingImpl extends ResetPasswordSecurityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Places the id-only views in slots 7 to 11. Slot 0 is the root LinearLayout. Slots 1 to 6 are
     * backButton, helpButton, statusText, submitButton, inputField and messageText, whose tags the
     * constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.register_header1, 7);
        sViewsWithIds.put(R.id.security_header, 8);
        sViewsWithIds.put(R.id.security_desc, 9);
        sViewsWithIds.put(R.id.security_layout, 10);
        sViewsWithIds.put(R.id.bar4, 11);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private OnClickListenerImpl mViewModelOnResetFieldsClickAndroidViewViewOnClickListener;
    /**
     * Listener objects are created once and retargeted by setValue on later passes.
     */
    private OnClickListenerImpl1 mViewModelOnClearPasswordClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewModelOnSubmitAnswerClickAndroidViewViewOnClickListener;
    /**
     * Holds the watcher currently on inputField, so that the next pass can remove it.
     */
    private android.text.TextWatcher mInputFieldTextWatcher;
    /**
     * The constructor's invalidateAll replaces this start value with 0x20. Any nonzero value means
     * a pass is pending.
     */
    private long mDirtyFlags = -1L;

    public ResetPasswordSecurityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 12 slots because 11 is the highest slot used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ResetPasswordSecurityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parameter order of ResetPasswordSecurityBinding, not slot order.
        // For example, bindings[7] becomes TitleText and bindings[3] becomes StatusText.
        super(bindingComponent, root, 5
                , (android.widget.ImageView) bindings[1]
                , (android.view.View) bindings[11]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[6]
                , (android.widget.Button) bindings[4]
                , (android.widget.TextView) bindings[7]
                , (android.widget.EditText) bindings[5]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[8]
                , (android.widget.RelativeLayout) bindings[10]
                , (android.widget.TextView) bindings[3]
        );
        this.backButton.setTag(null);
        this.helpButton.setTag(null);
        this.messageText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.submitButton.setTag(null);
        this.inputField.setTag(null);
        this.statusText.setTag(null);
        // Stores this binding on the root view, so it can be found from the view later.
        setRootTag(root);
        // Ensures the first pass reads every source and writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is inside every mask that executeBindings tests, so assigning it alone forces a
            // full refresh.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Uses the same lock as the flag snapshot in executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 124 is the only id accepted here. Any other id returns false.
        if (124 == variableId) {
            setViewModel((com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel ViewModel) {
        // Slot 1 receives the model's whole-object changes. Null drops the observer from the
        // previous model.
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            // Every mask below includes 0x2, so binding a new model refreshes every view and
            // re-registers each observable field.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(124);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots: 0 inputValue, 1 the view model, 2 errorMessage, 3 spinnerVisibility, 4
        // clearButtonVisibility. A true result schedules a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeTitle((ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onChangeViewModel((com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel) object, fieldId);
            case 2:
                return onChangeMessage((ObservableField<java.lang.String>) object, fieldId);
            case 3:
                return onChangeProgress((ObservableInt) object, fieldId);
            case 4:
                return onChangeVisibility((ObservableInt) object, fieldId);
        }
        return false;
    }

    /**
     * Handles inputValue, slot 0. As in every handler here, only fieldId 0 (a whole-object change)
     * counts.
     */
    private boolean onChangeTitle(ObservableField<java.lang.String> ViewModelInputValue, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * getLastValue is read with no observer attached, so statusText changes only on passes
     * carrying 0x2 or 0x20. That happens for a new model, its whole-object change, or
     * invalidateAll.
     */
    private boolean onChangeViewModel(com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMessage(ObservableField<java.lang.String> ViewModelErrorMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeProgress(ObservableInt ViewModelSpinnerVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVisibility(ObservableInt ViewModelClearButtonVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock. Changes during the pass set fresh bits
        // and trigger another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null model or field, texts default to null and visibilities to 0, which is
        // View.VISIBLE.
        java.lang.String viewModelInputValueGet = null;
        com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel viewModel = this.viewModel;
        android.text.TextWatcher viewModelOnTextChanged = null;
        java.lang.String viewModelLastValue = null;
        java.lang.String viewModelErrorMessageGet = null;
        OnClickListenerImpl mViewModelOnResetFieldsClickAndroidViewViewOnClickListenerValue = null;
        OnClickListenerImpl1 mViewModelOnClearPasswordClickAndroidViewViewOnClickListenerValue = null;
        OnClickListenerImpl2 mViewModelOnSubmitAnswerClickAndroidViewViewOnClickListenerValue = null;
        int viewModelSpinnerVisibilityGet = 0;
        int viewModelClearButtonVisibilityGet = 0;

        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x23 is 0x20 | 0x2 | 0x1, for inputField's text.
            if ((dirtyFlags & 0x23L) != 0) {
                ObservableField<java.lang.String> viewModelInputValue = null;

                if (viewModel != null) {
                    // read ViewModel.inputValue
                    viewModelInputValue = viewModel.inputValue;
                }
                // Re-registering each pass follows the current model's field. A null argument
                // drops the previous registration.
                updateRegistration(0, viewModelInputValue);


                if (viewModelInputValue != null) {
                    // read ViewModel.inputValue.get()
                    viewModelInputValueGet = viewModelInputValue.get();
                }
            }
            // 0x22 is 0x20 | 0x2. The watcher, lastValue and listeners depend only on which model
            // is bound.
            if ((dirtyFlags & 0x22L) != 0) {

                if (viewModel != null) {
                    // read ViewModel.textWatcher
                    viewModelOnTextChanged = viewModel.createInputWatcher();
                }
                // Read only here. Example: if lastValue changes inside the model without a
                // whole-object notification, statusText keeps its old text until the next 0x22
                // pass.
                if (viewModel != null) {
                    // read ViewModel.lastValue
                    viewModelLastValue = viewModel.getLastValue();
                }
                // read (ViewModel::onClearPasswordClick)::onClick
                if (viewModel != null) {
                    if (mViewModelOnClearPasswordClickAndroidViewViewOnClickListener == null) {
                        mViewModelOnClearPasswordClickAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                    }
                    // Reached only with a non-null model, so setValue returns the cached listener
                    // rather than null.
                    mViewModelOnClearPasswordClickAndroidViewViewOnClickListenerValue = mViewModelOnClearPasswordClickAndroidViewViewOnClickListener.setValue(viewModel);
                } else
                    mViewModelOnClearPasswordClickAndroidViewViewOnClickListenerValue = null;

                // read (ViewModel::onResetFieldsClick)::onClick
                if (viewModel != null) {
                    if (mViewModelOnResetFieldsClickAndroidViewViewOnClickListener == null) {
                        mViewModelOnResetFieldsClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    mViewModelOnResetFieldsClickAndroidViewViewOnClickListenerValue = mViewModelOnResetFieldsClickAndroidViewViewOnClickListener.setValue(viewModel);
                } else
                    mViewModelOnResetFieldsClickAndroidViewViewOnClickListenerValue = null;

                // read (ViewModel::onSubmitAnswerClick)::onClick
                if (viewModel != null) {
                    if (mViewModelOnSubmitAnswerClickAndroidViewViewOnClickListener == null) {
                        mViewModelOnSubmitAnswerClickAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                    }
                    mViewModelOnSubmitAnswerClickAndroidViewViewOnClickListenerValue = mViewModelOnSubmitAnswerClickAndroidViewViewOnClickListener.setValue(viewModel);
                } else
                    mViewModelOnSubmitAnswerClickAndroidViewViewOnClickListenerValue = null;
            }
            // 0x26 is 0x20 | 0x4 | 0x2. Example: errorMessage.set leaves flags 0x4, which is zero
            // against 0x23, 0x22, 0x2a and 0x32, so only messageText's text is rewritten.
            if ((dirtyFlags & 0x26L) != 0) {
                ObservableField<java.lang.String> viewModelErrorMessage = null;


                if (viewModel != null) {
                    // read ViewModel.errorMessage
                    viewModelErrorMessage = viewModel.errorMessage;
                }
                updateRegistration(2, viewModelErrorMessage);


                if (viewModelErrorMessage != null) {
                    // read ViewModel.errorMessage.get()
                    viewModelErrorMessageGet = viewModelErrorMessage.get();
                }
            }
            // 0x2a is 0x20 | 0x8 | 0x2, for spinnerVisibility.
            if ((dirtyFlags & 0x2aL) != 0) {
                ObservableInt viewModelSpinnerVisibility = null;


                if (viewModel != null) {
                    // read ViewModel.spinnerVisibility
                    viewModelSpinnerVisibility = viewModel.spinnerVisibility;
                }
                updateRegistration(3, viewModelSpinnerVisibility);


                if (viewModelSpinnerVisibility != null) {
                    // read ViewModel.spinnerVisibility.get()
                    viewModelSpinnerVisibilityGet = viewModelSpinnerVisibility.get();
                }
            }
            // 0x32 is 0x20 | 0x10 | 0x2, for clearButtonVisibility.
            if ((dirtyFlags & 0x32L) != 0) {
                ObservableInt viewModelClearButtonVisibility = null;


                if (viewModel != null) {
                    // read ViewModel.clearButtonVisibility
                    viewModelClearButtonVisibility = viewModel.clearButtonVisibility;
                }
                updateRegistration(4, viewModelClearButtonVisibility);


                if (viewModelClearButtonVisibility != null) {
                    // read ViewModel.clearButtonVisibility.get()
                    viewModelClearButtonVisibilityGet = viewModelClearButtonVisibility.get();
                }
            }
        }
        // Writes happen after all reads. Each write reuses the mask of its read.
        if ((dirtyFlags & 0x22L) != 0) {

            // backButton gets OnClickListenerImpl1, which forwards to onClearFieldsClick.
            // helpButton forwards to onResetFieldsClick. A null model gives null listeners.
            this.backButton.setOnClickListener(mViewModelOnClearPasswordClickAndroidViewViewOnClickListenerValue);


            this.helpButton.setOnClickListener(mViewModelOnResetFieldsClickAndroidViewViewOnClickListenerValue);

            // submitButton forwards clicks to onSubmitAnswerClick.
            this.submitButton.setOnClickListener(mViewModelOnSubmitAnswerClickAndroidViewViewOnClickListenerValue);

            // This replaces the watcher attached by the previous pass, if any.
            if (mInputFieldTextWatcher != null) this.inputField.removeTextChangedListener(mInputFieldTextWatcher);
            mInputFieldTextWatcher = viewModelOnTextChanged;
            if (viewModelOnTextChanged != null) this.inputField.addTextChangedListener(viewModelOnTextChanged);

            // A null lastValue, including when no model is bound, leaves statusText empty.
            TextViewBindingAdapter.setText(this.statusText, viewModelLastValue);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            // spinnerVisibility drives messageText's visibility, while errorMessage drives its
            // text below.
            this.messageText.setVisibility(viewModelSpinnerVisibilityGet);
        }
        if ((dirtyFlags & 0x26L) != 0) {

            TextViewBindingAdapter.setText(this.messageText, viewModelErrorMessageGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // submitButton's visibility follows clearButtonVisibility.
            this.submitButton.setVisibility(viewModelClearButtonVisibilityGet);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            // This runs after the watcher is attached, so the new watcher sees the write when the
            // text differs. setText skips writes that match the current content, which keeps the
            // cursor in place.
            TextViewBindingAdapter.setText(this.inputField, viewModelInputValueGet);
        }
    }
    // Listener Stub Implementations

    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        /**
         * The model that receives clicks, replaced on passes carrying 0x22.
         */
        private com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel value;

        /**
         * Returns null for a null model so the result can be passed straight to
         * setOnClickListener.
         */
        public OnClickListenerImpl setValue(com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Only called after setValue received a non-null model in this file.
            this.value.onResetFieldsClick(arg0);
        }
    }

    /**
     * Same pattern as OnClickListenerImpl, forwarding to onClearFieldsClick.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel value;

        public OnClickListenerImpl1 setValue(com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClearFieldsClick(arg0);
        }
    }

    /**
     * Same pattern, forwarding to onSubmitAnswerClick.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener {
        private com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel value;

        public OnClickListenerImpl2 setValue(com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSubmitAnswerClick(arg0);
        }
    }
}

/*
 * Binds a RegisterClickViewModel to a layout of an input field, a message text, a clear button and
 * back and help images, keeping text, visibility, click handlers and a text watcher in step with
 * the model. Five observed sources each own one bit of mDirtyFlags: clearButtonVisibility 0x1,
 * spinnerVisibility 0x2, the view model 0x4, inputValue 0x8 and errorMessage 0x10. The bit 0x20
 * forces a full refresh. setViewModel and the change handlers only set bits and request a rebind.
 * executeBindings later takes and clears the bits under the lock, re-reads the sources whose bits
 * are set and writes the matching views. Three small listener classes hold the current view model
 * and forward clicks to it.
 */
package com.dornerel.mobilefuel2.databinding;

import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.vons.mobilefuel2.R;

public class ResetPasswordEmailBindingImpl extends ResetPasswordEmailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives the views found by id slots 6 to 10 of the array that mapBindings fills. Slot 0 is the
     * root LinearLayout. Slots 1 to 5 are backButton, helpButton, clearButton, inputField and
     * messageText, whose tags the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.register_header1, 6);
        sViewsWithIds.put(R.id.email_header, 7);
        sViewsWithIds.put(R.id.email_desc, 8);
        sViewsWithIds.put(R.id.email_layout, 9);
        sViewsWithIds.put(R.id.barline, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private OnClickListenerImpl mViewModelOnResetFieldsClickAndroidViewViewOnClickListener;
    /**
     * Each listener field is created on first need and retargeted by setValue on later passes, so
     * views keep the same listener object while a view model stays bound.
     */
    private OnClickListenerImpl1 mViewModelOnCheckNetworkAndSecurityClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewModelOnClearFieldsClickAndroidViewViewOnClickListener;
    /**
     * Remembers the watcher now on inputField, so that the next pass can remove exactly that one.
     */
    private TextWatcher mInputFieldTextWatcher;
    /**
     * Any nonzero value means a pass is pending. The constructor's invalidateAll replaces this
     * all-ones start value with 0x20.
     */
    private long mDirtyFlags = -1L;

    public ResetPasswordEmailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 11 slots because 10 is the highest slot used, in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ResetPasswordEmailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 tells the base class how many observed fields to track, matching registration
        // slots 0 to 4. Each array entry is cast and passed by position, so slot order must match
        // the parameters of ResetPasswordEmailBinding.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tags that mapBindings read to locate these views.
        this.backButton.setTag(null);
        this.helpButton.setTag(null);
        this.inputField.setTag(null);
        this.messageText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.clearButton.setTag(null);
        // Stores this binding on the root view, so it can be retrieved later from the view.
        setRootTag(root);
        // Ensures the first executeBindings pass reads every source and writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because 0x20 is part of every mask that
                // executeBindings tests, so this bit alone forces every read and write.
                mDirtyFlags = 0x20L;
        }
        // Schedules executeBindings instead of running it now, so several changes in a row
        // collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock that executeBindings uses to take and clear the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 173 is the only id accepted. Any other id returns false and changes nothing.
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
        // Registers the model in slot 2 before storing it, so its later whole-object changes
        // arrive in onChangeViewModel. Passing null drops the observer from the previous model.
        updateRegistration(2, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // Every mask in executeBindings includes 0x4, so a new view model refreshes all views
            // and re-registers its observable fields.
            mDirtyFlags |= 0x4L;
        }
        // Notifies anyone observing this binding that the variable with id 173 changed.
        notifyPropertyChanged(173);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 clearButtonVisibility, 1
        // spinnerVisibility, 2 the view model, 3 inputValue, 4 errorMessage. A true result makes
        // the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVisibility((ObservableInt) object, fieldId);
            case 1 :
                return onChangeProgress((ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModel((com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel) object, fieldId);
            case 3 :
                return onChangeTitle((ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeMessage((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler acts only on fieldId 0, the whole-object change that ObservableInt and
     * ObservableField report when set. Any other id returns false and schedules nothing.
     */
    private boolean onChangeVisibility(ObservableInt ViewModelClearButtonVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProgress(ObservableInt ViewModelSpinnerVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * A view model that notifies one specific property id is ignored here. Only a whole-object
     * change sets 0x4 and refreshes every view.
     */
    private boolean onChangeViewModel(com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Despite its name, this handles inputValue (slot 3) and sets bit 0x8.
     */
    private boolean onChangeTitle(ObservableField<java.lang.String> ViewModelInputValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMessage(ObservableField<java.lang.String> ViewModelErrorMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step. A change arriving during the pass sets
        // new bits and schedules another pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the model or a field is null: visibility 0 (View.VISIBLE) and
        // null text, so a missing source shows the view and empties it.
        int viewModelClearButtonVisibilityGet = 0;
        java.lang.String viewModelInputValueGet = null;
        int viewModelSpinnerVisibilityGet = 0;
        java.lang.String viewModelErrorMessageGet = null;
        com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel viewModel = this.viewModel;
        TextWatcher viewModelOnTextChanged = null;
        OnClickListenerImpl mViewModelOnResetFieldsClickAndroidViewViewOnClickListenerValue = null;
        OnClickListenerImpl1 mViewModelOnCheckNetworkAndSecurityClickAndroidViewViewOnClickListenerValue = null;
        OnClickListenerImpl2 mViewModelOnClearFieldsClickAndroidViewViewOnClickListenerValue = null;

        // 0x3f covers all six bits, and every later mask is a subset of it, so with no bits set
        // nothing is read or written.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x25 is 0x20 | 0x4 | 0x1. Example: a set on clearButtonVisibility leaves flags 0x1.
            // That passes this mask and the matching write below, but gives zero against 0x24,
            // 0x26, 0x2c and 0x34.
            if ((dirtyFlags & 0x25L) != 0) {
                    ObservableInt viewModelClearButtonVisibility = null;

                    if (viewModel != null) {
                        // read ViewModel.clearButtonVisibility
                        viewModelClearButtonVisibility = viewModel.clearButtonVisibility;
                    }
                    // Registering on every such pass follows whatever field the current model
                    // holds. A null argument drops the old registration, so a replaced model's
                    // field stops triggering rebinds.
                    updateRegistration(0, viewModelClearButtonVisibility);

                    if (viewModelClearButtonVisibility != null) {
                        // read ViewModel.clearButtonVisibility.get()
                        viewModelClearButtonVisibilityGet = viewModelClearButtonVisibility.get();
                    }
            }
            // 0x24 is 0x20 | 0x4. The listeners and the watcher depend only on which model is
            // bound, so a change inside one of its observable fields does not rebuild them.
            if ((dirtyFlags & 0x24L) != 0) {

                    // read (ViewModel::onResetFieldsClick)::onClick
                    if (viewModel != null) {
                        if (mViewModelOnResetFieldsClickAndroidViewViewOnClickListener == null) {
                            mViewModelOnResetFieldsClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                        }
                        // setValue returns null only for a null model. This branch runs only with
                        // a non-null model, so it yields the cached listener.
                        mViewModelOnResetFieldsClickAndroidViewViewOnClickListenerValue = mViewModelOnResetFieldsClickAndroidViewViewOnClickListener.setValue(viewModel);
                    } else
                        mViewModelOnResetFieldsClickAndroidViewViewOnClickListenerValue = null;

                    // read (ViewModel::onCheckNetworkAndSecurityClick)::onClick
                    if (viewModel != null) {
                        if (mViewModelOnCheckNetworkAndSecurityClickAndroidViewViewOnClickListener == null) {
                            mViewModelOnCheckNetworkAndSecurityClickAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                        }
                        mViewModelOnCheckNetworkAndSecurityClickAndroidViewViewOnClickListenerValue = mViewModelOnCheckNetworkAndSecurityClickAndroidViewViewOnClickListener.setValue(viewModel);
                    } else
                        mViewModelOnCheckNetworkAndSecurityClickAndroidViewViewOnClickListenerValue = null;

                    // createInputWatcher is called on each pass that passes 0x24. Whatever it
                    // returns replaces the watcher on inputField below.
                    if (viewModel != null) {
                        // read ViewModel.textWatcher
                        viewModelOnTextChanged = viewModel.createInputWatcher();
                    }

                    // read (ViewModel::onClearFieldsClick)::onClick
                    if (viewModel != null) {
                        if (mViewModelOnClearFieldsClickAndroidViewViewOnClickListener == null) {
                            mViewModelOnClearFieldsClickAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                        }
                        mViewModelOnClearFieldsClickAndroidViewViewOnClickListenerValue = mViewModelOnClearFieldsClickAndroidViewViewOnClickListener.setValue(viewModel);
                    } else
                        mViewModelOnClearFieldsClickAndroidViewViewOnClickListenerValue = null;
            }
            // 0x26 is 0x20 | 0x4 | 0x2. spinnerVisibility drives the visibility of messageText,
            // not a spinner view.
            if ((dirtyFlags & 0x26L) != 0) {
                    ObservableInt viewModelSpinnerVisibility = null;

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
            // 0x2c is 0x20 | 0x8 | 0x4, for the text of inputField.
            if ((dirtyFlags & 0x2cL) != 0) {
                    ObservableField<java.lang.String> viewModelInputValue = null;

                    if (viewModel != null) {
                        // read ViewModel.inputValue
                        viewModelInputValue = viewModel.inputValue;
                    }
                    updateRegistration(3, viewModelInputValue);

                    if (viewModelInputValue != null) {
                        // read ViewModel.inputValue.get()
                        viewModelInputValueGet = viewModelInputValue.get();
                    }
            }
            // 0x34 is 0x20 | 0x10 | 0x4, for the text of messageText.
            if ((dirtyFlags & 0x34L) != 0) {
                    ObservableField<java.lang.String> viewModelErrorMessage = null;

                    if (viewModel != null) {
                        // read ViewModel.errorMessage
                        viewModelErrorMessage = viewModel.errorMessage;
                    }
                    updateRegistration(4, viewModelErrorMessage);

                    if (viewModelErrorMessage != null) {
                        // read ViewModel.errorMessage.get()
                        viewModelErrorMessageGet = viewModelErrorMessage.get();
                    }
            }
        }
        // Views are written only after all reads. Each write reuses its read's mask, so a value is
        // pushed only in a pass that read it.
        if ((dirtyFlags & 0x24L) != 0) {


                // backButton gets the listener that calls onClearFieldsClick. helpButton gets the
                // one that calls onResetFieldsClick. With a null model both receive null, which
                // removes their click handling.
                this.backButton.setOnClickListener(mViewModelOnClearFieldsClickAndroidViewViewOnClickListenerValue);


                this.helpButton.setOnClickListener(mViewModelOnResetFieldsClickAndroidViewViewOnClickListenerValue);

                // The previous watcher is removed before the model's current one is attached.
                if (mInputFieldTextWatcher != null) {
                    this.inputField.removeTextChangedListener(mInputFieldTextWatcher);
                }
                mInputFieldTextWatcher = viewModelOnTextChanged;
                // A pass that replaces the watcher also passes 0x2c, and the inputField text write
                // comes later. So the new watcher sees that write whenever the text differs.
                if (viewModelOnTextChanged != null) {
                    this.inputField.addTextChangedListener(viewModelOnTextChanged);
                }


                // clearButton forwards clicks to onCheckNetworkAndSecurityClick.
                this.clearButton.setOnClickListener(mViewModelOnCheckNetworkAndSecurityClickAndroidViewViewOnClickListenerValue);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            // TextViewBindingAdapter.setText skips the write when the content already matches.
            // Echoing back text the user just typed therefore does not move the cursor or fire the
            // watcher again.
            TextViewBindingAdapter.setText(this.inputField, viewModelInputValueGet);
        }
        if ((dirtyFlags & 0x26L) != 0) {

            // messageText takes its visibility from spinnerVisibility and its text from
            // errorMessage, in separate steps.
            this.messageText.setVisibility(viewModelSpinnerVisibilityGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            TextViewBindingAdapter.setText(this.messageText, viewModelErrorMessageGet);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            // clearButton's visibility follows clearButtonVisibility. A null model or field yields
            // 0, which shows the button.
            this.clearButton.setVisibility(viewModelClearButtonVisibilityGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The model that clicks go to, replaced on each rebind that passes 0x24.
         */
        private com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel value;
        /**
         * Returns this listener, or null for a null model, so the result can go straight to
         * setOnClickListener.
         */
        public OnClickListenerImpl setValue(com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
// In this file setValue is only called with a non-null model before the listener reaches a view,
// so value is set when a click arrives.
this.value.onResetFieldsClick(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, but forwarding to onCheckNetworkAndSecurityClick.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel value;
        public OnClickListenerImpl1 setValue(com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
this.value.onCheckNetworkAndSecurityClick(arg0); 
        }
    }
    /**
     * Same pattern, forwarding to onClearFieldsClick.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel value;
        public OnClickListenerImpl2 setValue(com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
this.value.onClearFieldsClick(arg0); 
        }
    }
}

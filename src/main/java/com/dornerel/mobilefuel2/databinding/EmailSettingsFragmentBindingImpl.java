/*
 * Binds the email settings layout to a RegisterClickViewModel, showing its email text, error
 * message and three text inputs, applying its visibility value, and wiring its click handlers and
 * text watchers. The view model and six of its observable fields each hold a registration slot,
 * and a change in any slot sets one bit in mDirtyFlags and requests a rebind. executeBindings
 * takes the pending bits, re-registers and reads only the fields whose masks match, then pushes
 * the values to the views. Watchers are recreated whenever the view-model bit is set and swapped
 * so each edit text carries only the latest one.
 */
package com.dornerel.mobilefuel2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vons.mobilefuel2.R;

public class EmailSettingsFragmentBindingImpl extends EmailSettingsFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with an id but no binding expression get fixed slots 8 to 17 in the bindings
        // array, and the constructor casts those slots by number, so both must agree.
        sViewsWithIds.put(R.id.email_header, 8);
        sViewsWithIds.put(R.id.current_email_header, 9);
        sViewsWithIds.put(R.id.email_desc, 10);
        sViewsWithIds.put(R.id.barline1, 11);
        sViewsWithIds.put(R.id.change_email, 12);
        sViewsWithIds.put(R.id.change_email_body, 13);
        sViewsWithIds.put(R.id.barline2, 14);
        sViewsWithIds.put(R.id.barline3, 15);
        sViewsWithIds.put(R.id.barline4, 16);
        sViewsWithIds.put(R.id.barline5, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // listeners
    private OnClickListenerImpl firstClickListener;
    /**
     * These three fields remember the watcher currently attached to each edit text so swapWatcher
     * can remove it on the next pass; firstClickListener backs the update-email button and
     * secondClickListener the status icon.
     */
    private android.text.TextWatcher confirmWatcher;
    private android.text.TextWatcher passwordWatcher;
    private android.text.TextWatcher newPasswordWatcher;
    private OnClickListenerImpl1 secondClickListener;
    /**
     * Bits 0x1 to 0x40 follow registration slots 0 to 6 and 0x80 is the full-rebind bit; the
     * starting -1 is narrowed to 0x80 by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public EmailSettingsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects 18 views, slots 0 to 17, with the root layout at slot 0 held here and the rest
        // passed to the superclass by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private EmailSettingsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable slots, matching local ids 0 to 6 handled in onFieldChange.
        super(bindingComponent, root, 7
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[17]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.EditText) bindings[4]
            , (android.widget.Button) bindings[7]
            );
        this.statusIcon.setTag(null);
        this.confirmEditText.setTag(null);
        this.passwordEditText.setTag(null);
        this.emailTextView.setTag(null);
        this.errorView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.newPasswordEditText.setTag(null);
        this.updateEmailButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings includes 0x80, so this single bit refreshes all
                // views and watchers.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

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
        boolean variableSet = true;
        // Only variable id 41 is accepted; any other id returns false, and a value of another type
        // makes the cast throw ClassCastException.
        if (41 == variableId) {
            setViewModel((com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel ViewModel) {
        // Moves slot 2 to the new view model and sets 0x4, which every field mask includes, so the
        // next pass rereads and re-registers all six fields and rebuilds the watchers and click
        // listeners.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots map to fields as registered in executeBindings: 0 newPasswordInput, 1
        // confirmInput, 2 the view model, 3 emailText, 4 errorMessage, 5 spinnerVisibility, 6
        // passwordInput; go by the slot, not the handler name.
        switch (localFieldId) {
            case 0 :
                return onHintFieldChange((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onEmailFieldChange((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onViewModelFieldChange((com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel) object, fieldId);
            case 3 :
                return onPasswordFieldChange((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onConfirmFieldChange((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onVisibilityFieldChange((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onErrorFieldChange((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onHintFieldChange(androidx.databinding.ObservableField<java.lang.String> viewModelNewPasswordInput, int fieldId) {
        // ObservableField.set notifies with id 0, so only that id sets the bit; any other id
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onEmailFieldChange(androidx.databinding.ObservableField<java.lang.String> viewModelConfirmInput, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onViewModelFieldChange(com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel ViewModel, int fieldId) {
        // A notification for a single property id returns false and causes no rebind; only id 0
        // marks the whole view model dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onPasswordFieldChange(androidx.databinding.ObservableField<java.lang.String> viewModelEmailText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onConfirmFieldChange(androidx.databinding.ObservableField<java.lang.String> viewModelErrorMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onVisibilityFieldChange(androidx.databinding.ObservableInt viewModelSpinnerVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onErrorFieldChange(androidx.databinding.ObservableField<java.lang.String> viewModelPasswordInput, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock lets changes during this pass set bits for
        // the next one instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelNewPasswordInputGet = null;
        java.lang.String viewModelErrorMessageGet = null;
        OnClickListenerImpl1 viewModelOnStatusClickAndroidXDatabindingInverseAdapterAndroidViewViewAndroidViewViewViewModelOnStatusClickViewModelOnStatusClickViewModelOnStatusClickSecondClickListener = null;
        com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel viewModel = mViewModel;
        android.text.TextWatcher viewModelCreateConfirmPasswordWatcherAndViewModelCreateConfirmPasswordWatcherAndroidTextTextWatcherAndroidTextTextWatcher = null;
        android.text.TextWatcher viewModelCreatePasswordWatcherAndViewModelCreatePasswordWatcherAndroidTextTextWatcherAndroidTextTextWatcher = null;
        int spinnerVisibilityUnbox = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelNewPasswordInput = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelEmailText = null;
        OnClickListenerImpl viewModelOnUpdateEmailClickAndroidXDatabindingInverseAdapterAndroidViewViewViewModelOnUpdateEmailClickViewModelOnUpdateEmailClickViewModelSecondClickListener = null;
        java.lang.String emailTextGet = null;
        androidx.databinding.ObservableInt spinnerVisibility = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPasswordInput = null;
        java.lang.String passwordEditTextString = null;
        java.lang.String confirmEditTextString = null;
        android.text.TextWatcher viewModelCreateNewPasswordWatcherAndViewModelCreateNewPasswordWatcherAndroidTextTextWatcherAndroidTextTextWatcher = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelConfirmInput = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelErrorMessage = null;

        if ((dirtyFlags & 0xffL) != 0) {

                // Each block reads one observable from the view model and registers it in its
                // slot; updateRegistration with null drops that slot's old listener, so a missing
                // view model or field leaves the value null and the slot unobserved.
                if ((dirtyFlags & 0x85L) != 0) {

                        if (viewModel != null) {
                                viewModelNewPasswordInput = viewModel.newPasswordInput;
                        }
                        updateRegistration(0, viewModelNewPasswordInput);


                        if (viewModelNewPasswordInput != null) {
                            // read viewModelNewPasswordInput.get()
                            viewModelNewPasswordInputGet = viewModelNewPasswordInput.get();
                        }
                }
                // Example: setting confirmInput notifies slot 1, which sets 0x2; mask 0x86 then
                // matches, so only confirmInput is reread and only confirmEditText is updated
                // below.
                if ((dirtyFlags & 0x86L) != 0) {

                        if (viewModel != null) {
                                viewModelConfirmInput = viewModel.confirmInput;
                        }
                        updateRegistration(1, viewModelConfirmInput);


                        if (viewModelConfirmInput != null) {
                            // read viewModelConfirmInput.get()
                            confirmEditTextString = viewModelConfirmInput.get();
                        }
                }
                if ((dirtyFlags & 0x8cL) != 0) {

                        if (viewModel != null) {
                                viewModelEmailText = viewModel.emailText;
                        }
                        updateRegistration(3, viewModelEmailText);


                        if (viewModelEmailText != null) {
                            // read viewModelEmailText.get()
                            emailTextGet = viewModelEmailText.get();
                        }
                }
                // Runs only when the view model itself or a full rebind is pending, and calls the
                // three create methods each time, so every such pass yields fresh watcher objects.
                if ((dirtyFlags & 0x84L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.createNewPasswordWatcher()
                            viewModelCreateNewPasswordWatcherAndViewModelCreateNewPasswordWatcherAndroidTextTextWatcherAndroidTextTextWatcher = viewModel.createNewPasswordWatcher();
                            // read viewModel.createConfirmPasswordWatcher()
                            viewModelCreateConfirmPasswordWatcherAndViewModelCreateConfirmPasswordWatcherAndroidTextTextWatcherAndroidTextTextWatcher = viewModel.createConfirmPasswordWatcher();
                            // read viewModel.createPasswordWatcher()
                            viewModelCreatePasswordWatcherAndViewModelCreatePasswordWatcherAndroidTextTextWatcherAndroidTextTextWatcher = viewModel.createPasswordWatcher();
                            // read viewModel::onUpdateEmailClick
                            viewModelOnUpdateEmailClickAndroidXDatabindingInverseAdapterAndroidViewViewViewModelOnUpdateEmailClickViewModelOnUpdateEmailClickViewModelSecondClickListener = ((firstClickListener == null) ? (firstClickListener = new OnClickListenerImpl()) : firstClickListener).setValue(viewModel);
                            // read viewModel::onStatusClick
                            viewModelOnStatusClickAndroidXDatabindingInverseAdapterAndroidViewViewAndroidViewViewViewModelOnStatusClickViewModelOnStatusClickViewModelOnStatusClickSecondClickListener = ((secondClickListener == null) ? (secondClickListener = new OnClickListenerImpl1()) : secondClickListener).setValue(viewModel);
                        }
                }
                if ((dirtyFlags & 0x94L) != 0) {

                        if (viewModel != null) {
                                viewModelErrorMessage = viewModel.errorMessage;
                        }
                        updateRegistration(4, viewModelErrorMessage);


                        if (viewModelErrorMessage != null) {
                            // read viewModelErrorMessage.get()
                            viewModelErrorMessageGet = viewModelErrorMessage.get();
                        }
                }
                // A null field leaves spinnerVisibilityUnbox at 0, which is View.VISIBLE.
                if ((dirtyFlags & 0xa4L) != 0) {

                        if (viewModel != null) {
                                spinnerVisibility = viewModel.spinnerVisibility;
                        }
                        updateRegistration(5, spinnerVisibility);


                        if (spinnerVisibility != null) {
                            // read spinnerVisibility.get()
                            spinnerVisibilityUnbox = spinnerVisibility.get();
                        }
                }
                if ((dirtyFlags & 0xc4L) != 0) {

                        if (viewModel != null) {
                                viewModelPasswordInput = viewModel.passwordInput;
                        }
                        updateRegistration(6, viewModelPasswordInput);


                        if (viewModelPasswordInput != null) {
                            // read viewModelPasswordInput.get()
                            passwordEditTextString = viewModelPasswordInput.get();
                        }
                }
        }
        // addTextChangedListener adds to a view's watcher list rather than replacing it. Each pass
        // through this block removes the previously attached watcher before attaching the new one.
        if ((dirtyFlags & 0x84L) != 0) {

            // With no view model both setValue calls returned null, so each view's click listener
            // is set to null.
            this.statusIcon.setOnClickListener(viewModelOnStatusClickAndroidXDatabindingInverseAdapterAndroidViewViewAndroidViewViewViewModelOnStatusClickViewModelOnStatusClickViewModelOnStatusClickSecondClickListener);
            // The returned watcher is stored in place of the old one, so the next pass removes
            // exactly what this pass added; with no view model the old watchers are removed and
            // the fields become null.
            confirmWatcher = swapWatcher(this.confirmEditText, confirmWatcher, viewModelCreateConfirmPasswordWatcherAndViewModelCreateConfirmPasswordWatcherAndroidTextTextWatcherAndroidTextTextWatcher);
            passwordWatcher = swapWatcher(this.passwordEditText, passwordWatcher, viewModelCreatePasswordWatcherAndViewModelCreatePasswordWatcherAndroidTextTextWatcherAndroidTextTextWatcher);
            newPasswordWatcher = swapWatcher(this.newPasswordEditText, newPasswordWatcher, viewModelCreateNewPasswordWatcherAndViewModelCreateNewPasswordWatcherAndroidTextTextWatcherAndroidTextTextWatcher);
            this.updateEmailButton.setOnClickListener(viewModelOnUpdateEmailClickAndroidXDatabindingInverseAdapterAndroidViewViewViewModelOnUpdateEmailClickViewModelOnUpdateEmailClickViewModelSecondClickListener);
        }
        if ((dirtyFlags & 0x86L) != 0) {
            // TextViewBindingAdapter.setText leaves the view alone when its text already equals
            // the value, so rebinding unchanged text does not reset the cursor or fire the
            // watchers again.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confirmEditText, confirmEditTextString);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordEditText, passwordEditTextString);
        }
        if ((dirtyFlags & 0x8cL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailTextView, emailTextGet);
        }
        if ((dirtyFlags & 0xa4L) != 0) {
            // errorView takes the raw int from spinnerVisibility, so that field must hold a View
            // visibility constant.
            this.errorView.setVisibility(spinnerVisibilityUnbox);
        }
        if ((dirtyFlags & 0x94L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.errorView, viewModelErrorMessageGet);
        }
        if ((dirtyFlags & 0x85L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newPasswordEditText, viewModelNewPasswordInputGet);
        }
    }
    /**
     * Detaches oldWatcher and attaches newWatcher, skipping either step when it is null, and
     * returns newWatcher for the caller to store; passing the same object twice removes and
     * re-adds it.
     */
    private static android.text.TextWatcher swapWatcher(android.widget.TextView view, android.text.TextWatcher oldWatcher, android.text.TextWatcher newWatcher) {
        if (oldWatcher != null) {
            view.removeTextChangedListener(oldWatcher);
        }
        if (newWatcher != null) {
            view.addTextChangedListener(newWatcher);
        }
        return newWatcher;
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel value;
        public OnClickListenerImpl setValue(com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel value) {
            this.value = value;
            // Returns null for a null view model so the view gets no listener; otherwise this same
            // instance, now holding the new view model.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to onUpdateEmailClick; attached to updateEmailButton.
            this.value.onUpdateEmailClick(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel value;
        public OnClickListenerImpl1 setValue(com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to onStatusClick; attached to statusIcon.
            this.value.onStatusClick(arg0);
        }
    }
}

/*
 * Binds the sign-in layout's views to a RegisterClickViewModel and keeps them in step with it.
 * Each observable the model exposes (password text, error visibility, username text, error text)
 * and the model itself owns one bit in mDirtyFlags, and bit 0x20 means rebind everything.
 * onFieldChange and setViewModel set those bits. executeBindings takes and clears them, re-reads
 * and re-registers only the observables whose bits are set, then writes the values into the views.
 * Click handlers and text watchers are reattached only when the model bit or the full-rebind bit
 * is set.
 */
package com.dornerel.mobilefuel2.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.vons.mobilefuel2.R;

public class FragmentSigninBindingImpl extends FragmentSigninBinding {

    /**
     * There are no included sub-layouts, so mapBindings resolves only views that sit directly in
     * this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots 8–15 of the bindings array, for views that are found by id; slots
        // 0–7 hold the tagged views that the private constructor reads.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.signin_linear_layout, 8);
        sViewsWithIds.put(R.id.bills_1, 9);
        sViewsWithIds.put(R.id.justForU, 10);
        sViewsWithIds.put(R.id.bills_container_parent, 11);
        sViewsWithIds.put(R.id.bar1, 12);
        sViewsWithIds.put(R.id.input_layout_password, 13);
        sViewsWithIds.put(R.id.bar2, 14);
        sViewsWithIds.put(R.id.no_account, 15);
    }
    // views
    @NonNull
    private final android.widget.TextView clickableText;
    // listeners
    private OnClickListenerImpl clickListenerImpl;
    /**
     * There is one cached listener per view-model click method. Each is reused across rebinds, and
     * only the model reference inside it changes, so rebinding does not allocate new listeners.
     */
    private OnClickListenerImpl1 clickListenerImpl1;
    private OnClickListenerImpl2 clickListenerImpl2;
    private OnClickListenerImpl3 clickListenerImpl3;
    /**
     * Holds the watcher last added to passwordInput, so that the next view-model bind can remove
     * it before adding the new one.
     */
    private android.text.TextWatcher boundPasswordWatcher;
    /**
     * Plays the same role as boundPasswordWatcher, but for inputField.
     */
    private android.text.TextWatcher boundInputWatcher;

    /**
     * 16 is the size of the bindings array: the highest slot used, 15, plus one.
     */
    public FragmentSigninBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentSigninBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots (0–4) that onFieldChange handles. Each cast takes a
        // view from the bindings array by slot: for example slot 3 is the password
        // TextInputEditText and slot 0 is the ScrollView root. The order must match the superclass
        // constructor's parameters.
        super(bindingComponent, root, 5
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[14]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (android.widget.Button) bindings[7]
            , (android.widget.ScrollView) bindings[0]
            , (android.widget.Button) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.EditText) bindings[2]
            );
        // Clears the binding tags that mapBindings read to locate these views.
        this.logoImage.setTag(null);
        this.titleText.setTag(null);
        this.clickableText = (android.widget.TextView) bindings[6];
        this.clickableText.setTag(null);
        this.passwordInput.setTag(null);
        this.registerButton.setTag(null);
        this.scrollContainer.setTag(null);
        this.signInButton.setTag(null);
        this.inputField.setTag(null);
        setRootTag(root);
        // Sets mDirtyFlags to 0x20, replacing its all-ones starting value, so the first
        // executeBindings reads every observable and attaches every listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x20 alone already matches every mask in
                // executeBindings (0x3f, 0x30, 0x31, 0x38, 0x34, 0x32), so no other pending bit
                // needs keeping.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as a pending binding, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 151 is the only variable id this binding accepts, and it is used for the view model. Any
        // other id returns false, so the caller can tell the variable was not applied.
        if (151 == variableId) {
            setViewModel((com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel ViewModel) {
        // Slot 4 watches the view model object itself, replacing whatever was registered in that
        // slot before, so a whole-object change notification reaches onViewModelChanged.
        updateRegistration(4, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is part of every read mask in executeBindings, so a new model refreshes all
            // views, listeners and watchers.
            mDirtyFlags |= 0x10L;
        }
        // Notifies observers of this binding that its view-model property (id 151) changed.
        notifyPropertyChanged(151);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was passed to updateRegistration. A true result tells the
        // framework that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onPrimaryTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onVisibilityChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onSecondaryTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onTertiaryTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onViewModelChanged((com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel ViewModel, int fieldId) {
        // fieldId 0 means the whole object changed. Any other property id is ignored, so a
        // single-property notification from the model does not trigger a rebind here.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * ObservableField.set notifies with id 0, so a new password value sets 0x1, and the next
     * executeBindings re-reads passwordText.
     */
    private boolean onPrimaryTextChanged(androidx.databinding.ObservableField<java.lang.String> PrimaryText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x8 so that signinErrorText is re-read and written to titleText.
     */
    private boolean onTertiaryTextChanged(androidx.databinding.ObservableField<java.lang.String> TertiaryText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x4 so that usernameText is re-read and written to inputField.
     */
    private boolean onSecondaryTextChanged(androidx.databinding.ObservableField<java.lang.String> SecondaryText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x2 so that signinErrorVisibility is re-read and applied to titleText.
     */
    private boolean onVisibilityChanged(androidx.databinding.ObservableInt Visibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock. Changes that arrive during the bind then set
        // fresh bits and schedule another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String PrimaryTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> PrimaryText = null;
        android.view.View.OnClickListener viewModelCancelClick = null;
        android.view.View.OnClickListener viewModelSignInClick = null;
        java.lang.String SecondaryTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> SecondaryText = null;
        android.text.TextWatcher viewModelGetTextWatcher2 = null;
        androidx.databinding.ObservableInt Visibility = null;
        int VisibilityGet = 0;
        android.text.TextWatcher viewModelGetTextWatcher = null;
        android.view.View.OnClickListener viewModelForgotClick = null;
        android.view.View.OnClickListener viewModelContactClick = null;
        java.lang.String TertiaryTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> TertiaryText = null;
        com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel viewModel = this.viewModel;

        // 0x3f covers all six bits this binding uses.
        if ((dirtyFlags & 0x3fL) != 0) {



                // read viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
            // Listeners and watchers are fetched only on a model (0x10) or full (0x20) rebind, and
            // only if the model is non-null. Otherwise they stay null, and the null values clear
            // the views' handlers further down.
            if ((dirtyFlags & 0x30L) != 0 && viewModelJavaLangObjectNull) {


                // read viewModel::onCancelClick
                viewModelCancelClick = (((clickListenerImpl == null) ? (clickListenerImpl = new OnClickListenerImpl()) : clickListenerImpl).setViewModel(viewModel));
                // read viewModel::onSignInClick
                viewModelSignInClick = (((clickListenerImpl1 == null) ? (clickListenerImpl1 = new OnClickListenerImpl1()) : clickListenerImpl1).setViewModel(viewModel));
                // read viewModel::getPasswordTextWatcher
                viewModelGetTextWatcher2 = viewModel.createPasswordWatcher();
                // read viewModel::onForgotClick
                viewModelForgotClick = (((clickListenerImpl2 == null) ? (clickListenerImpl2 = new OnClickListenerImpl2()) : clickListenerImpl2).setViewModel(viewModel));
                // read viewModel::getTextWatcher
                viewModelGetTextWatcher = viewModel.createInputWatcher();
                // read viewModel::onContactClick
                viewModelContactClick = (((clickListenerImpl3 == null) ? (clickListenerImpl3 = new OnClickListenerImpl3()) : clickListenerImpl3).setViewModel(viewModel));
            }
        }
        // Example: if only passwordText changed, dirtyFlags is 0x1. Then 0x1 & 0x31 is non-zero,
        // so this block runs, while 0x1 & 0x30 is zero, so listeners are left untouched.
        if ((dirtyFlags & 0x31L) != 0) {



                if (viewModel != null) {
                    // read viewModel.passwordText
                    PrimaryText = viewModel.passwordText;
                }
                // Re-registers slot 0 on the current field. If the model is null, PrimaryText is
                // null and the slot is cleared, so the old model's field stops triggering rebinds.
                updateRegistration(0, PrimaryText);
                if (PrimaryText != null) {
                    // read viewModel.passwordText.get()
                    PrimaryTextGet = PrimaryText.get();
                }
        }
        // 0x38 = error-text bit 0x8 plus the model bit and the full-rebind bit.
        if ((dirtyFlags & 0x38L) != 0) {



                if (viewModel != null) {
                    // read viewModel.signinErrorText
                    TertiaryText = viewModel.signinErrorText;
                }
                // Moves slot 3 to the current model's signinErrorText, or clears it when there is
                // no model.
                updateRegistration(3, TertiaryText);
                if (TertiaryText != null) {
                    // read viewModel.signinErrorText.get()
                    TertiaryTextGet = TertiaryText.get();
                }
        }
        // 0x34 = username bit 0x4 plus the model bit and the full-rebind bit.
        if ((dirtyFlags & 0x34L) != 0) {



                if (viewModel != null) {
                    // read viewModel.usernameText
                    SecondaryText = viewModel.usernameText;
                }
                // Moves slot 2 to the current usernameText, or clears it when there is no model.
                updateRegistration(2, SecondaryText);
                if (SecondaryText != null) {
                    // read viewModel.usernameText.get()
                    SecondaryTextGet = SecondaryText.get();
                }
        }
        // 0x32 = error-visibility bit 0x2 plus the model bit and the full-rebind bit.
        if ((dirtyFlags & 0x32L) != 0) {



                if (viewModel != null) {
                    // read viewModel.signinErrorVisibility
                    Visibility = viewModel.signinErrorVisibility;
                }
                // Moves slot 1 to the current signinErrorVisibility, or clears it when there is no
                // model.
                updateRegistration(1, Visibility);
                // With no model, VisibilityGet stays 0, which is View.VISIBLE, so titleText is
                // shown.
                if (Visibility != null) {
                    // read viewModel.signinErrorVisibility.get()
                    VisibilityGet = Visibility.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x30L) != 0) {

            // logoImage triggers onContactClick and clickableText triggers onForgotClick. With a
            // null model both values are null, which removes the handlers.
            this.logoImage.setOnClickListener(viewModelContactClick);
            this.clickableText.setOnClickListener(viewModelForgotClick);
            // addTextChangedListener adds to the listeners already on the view, so the watcher
            // from the previous bind is removed first.
            if (boundPasswordWatcher != null) {
                // addTextChangedListener adds to the watchers already on the view, so without this
                // removal each rebind would stack another watcher.
                this.passwordInput.removeTextChangedListener(boundPasswordWatcher);
            }
            this.passwordInput.addTextChangedListener(viewModelGetTextWatcher2);
            boundPasswordWatcher = viewModelGetTextWatcher2;
            // registerButton is wired to onCancelClick and signInButton to onSignInClick.
            this.registerButton.setOnClickListener(viewModelCancelClick);
            this.signInButton.setOnClickListener(viewModelSignInClick);
            if (boundInputWatcher != null) {
                this.inputField.removeTextChangedListener(boundInputWatcher);
            }
            this.inputField.addTextChangedListener(viewModelGetTextWatcher);
            boundInputWatcher = viewModelGetTextWatcher;
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // titleText shows the sign-in error text, not a fixed title.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, TertiaryTextGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Visibility is applied separately from the text, so each can change without the other
            // being rewritten.
            this.titleText.setVisibility(VisibilityGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when the content already
            // matches, so the cursor is not reset while the user types.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordInput, PrimaryTextGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // The username text goes into inputField, and the same unchanged-text check applies.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputField, SecondaryTextGet);
        }
    }
    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel value;
        /**
         * Returns null for a null model, so the caller's setOnClickListener clears the handler.
         * This way, whenever this listener is installed, value is non-null.
         */
        public OnClickListenerImpl setViewModel(com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to onCancelClick; this is the listener attached to registerButton.
            this.value.onCancelClick(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel value;
        public OnClickListenerImpl1 setViewModel(com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to onSignInClick; this is the listener attached to signInButton.
            this.value.onSignInClick(arg0);
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel value;
        public OnClickListenerImpl2 setViewModel(com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to onForgotClick; this is the listener attached to clickableText.
            this.value.onForgotClick(arg0);
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel value;
        public OnClickListenerImpl3 setViewModel(com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to onContactClick; this is the listener attached to logoImage.
            this.value.onContactClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

}

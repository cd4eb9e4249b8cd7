/*
 * Binds a layout of sixteen views to a RegisterClickViewModel. The view model's observable strings
 * and ints set the text of the email and password fields and of two text views, and the visibility
 * of those two text views. Its click handlers go onto an image and a button, and its text watchers
 * go onto both fields. setViewModel and the observable callbacks only set bits in mDirtyFlags and
 * request a rebind; executeBindings later takes and clears those bits under the object lock and
 * writes only to the views whose bits are set. Bit 5 marks a new view model and bit 7 a full
 * invalidation, and either bit makes every binding block run. Listener objects and the last
 * attached watchers are kept in fields so that later rebinds can reuse or detach them.
 */
package com.dornerel.mobilefuel2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appsflyer.R;
import com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel;

public class ForgotPasswordSuccessBindingImpl extends ForgotPasswordSuccessBinding  {

    /**
     * Null tells mapBindings that this layout has no included layouts with bindings of their own.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the resource ids of views that only need a reference to their slots 7 to 15 in the
     * bindings array; slots 0 to 6 hold the views that receive bound values and are found without
     * this table.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.action_bar, 7);
        sViewsWithIds.put(com.vons.mobilefuel2.R.id.txt_header, 8);
        sViewsWithIds.put(com.vons.mobilefuel2.R.id.imageView6, 9);
        sViewsWithIds.put(com.vons.mobilefuel2.R.id.textView12, 10);
        sViewsWithIds.put(com.vons.mobilefuel2.R.id.textView15, 11);
        sViewsWithIds.put(com.vons.mobilefuel2.R.id.email_layout, 12);
        sViewsWithIds.put(com.vons.mobilefuel2.R.id.barline, 13);
        sViewsWithIds.put(com.vons.mobilefuel2.R.id.tmp_password_layout, 14);
        sViewsWithIds.put(com.vons.mobilefuel2.R.id.barline2, 15);
    }
    /**
     * Created the first time a rebind sees a non-null view model and reused after that; each
     * rebind only points them at the current view model.
     */
    private OnClickListenerImpl clickListener;
    private OnClickListenerImpl1 clickListener1;
    /**
     * The watchers currently attached to emailField and passwordField, held so the next rebind can
     * remove exactly these instances; both are null before the first rebind.
     */
    private android.text.TextWatcher attachedEmailWatcher;
    private android.text.TextWatcher attachedTmpPasswordWatcher;

    /**
     * mapBindings walks root and fills a 16-slot array, which the private constructor casts into
     * the typed view fields.
     */
    public ForgotPasswordSuccessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ForgotPasswordSuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observable slots, 0 to 6, that updateRegistration uses; they
        // match the cases of onFieldChange and flag bits 0 to 6. The casts must follow the base
        // class's parameter order: indices 0 to 6 are bound views and 7 to 15 come from
        // sViewsWithIds.
        super(bindingComponent, root, 7
            , (android.widget.RelativeLayout) bindings[7]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[15]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.Button) bindings[6]
            , (android.widget.EditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ScrollView) bindings[0]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the tags that mapBindings used to locate the bound views.
        this.iconImage.setTag(null);
        this.actionButton.setTag(null);
        this.emailField.setTag(null);
        this.headerText.setTag(null);
        this.subtitleText.setTag(null);
        this.scrollContainer.setTag(null);
        this.passwordField.setTag(null);
        // Tags root with this binding so later lookups on the root view return this instance;
        // invalidateAll then schedules the first full pass that fills every view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, dropping any other bits; nothing is lost, because 0x80 is part of
     * every mask in executeBindings, so all blocks run anyway.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * True from the moment any bit is set until executeBindings clears the flags. The flags are
     * read under the same lock as every write to them.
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
     * Generic entry point keyed by binding id. It returns false for any id other than 173, so a
     * caller setting a variable this layout does not declare can tell that it was ignored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 173 is the binding id of the view model variable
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
        // Registering in slot 5 routes property notifications from this view model to
        // onFieldChange case 5; registering null drops the listener from the previous view model.
        updateRegistration(5, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is included in every mask of executeBindings, so the next pass re-reads
            // every observable from the new object and re-attaches all listeners.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(173);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot that was given to updateRegistration, so case n corresponds to flag
     * bit 1 << n. For example, usernameText is registered in slot 3, and its change arrives here
     * as localFieldId 3 and sets 0x8. Returning true asks the base class to schedule a rebind;
     * false leaves the flags as they are.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUserNameError((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelNewPasswordText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelPasswordError((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelUsernameText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelUserNameErrorVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeViewModel((RegisterClickViewModel) object, fieldId);
            case 6 :
                return onChangeViewModelPasswordErrorVisibility((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * ObservableField and ObservableInt report a change of their value with field id 0. Any other
     * id returns false here and marks nothing.
     */
    private boolean onChangeViewModelUserNameError(androidx.databinding.ObservableField<java.lang.String> ViewModelUserNameError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNewPasswordText(androidx.databinding.ObservableField<java.lang.String> ViewModelNewPasswordText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPasswordError(androidx.databinding.ObservableField<java.lang.String> ViewModelPasswordError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUsernameText(androidx.databinding.ObservableField<java.lang.String> ViewModelUsernameText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserNameErrorVisibility(androidx.databinding.ObservableInt ViewModelUserNameErrorVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only a whole-object notification (field id 0) from the view model sets bit 0x20. A
     * notification for one specific property of it is ignored, because its observable members are
     * tracked through their own slots.
     */
    private boolean onChangeViewModel(RegisterClickViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPasswordErrorVisibility(androidx.databinding.ObservableInt ViewModelPasswordErrorVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Example: passwordErrorVisibility changes, so case 6 sets 0x40. Here dirtyFlags is 0x40, and
     * of all the masks only 0xe0 shares that bit. Only headerText.setVisibility runs; text,
     * listeners and watchers are left untouched.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a change arriving while views are being written
        // sets fresh bits and schedules another pass, instead of being wiped out with this
        // snapshot.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The locals start as null or 0. With a null view model, each view therefore receives null
        // text, visibility 0 (View.VISIBLE), and null click listeners.
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelUserNameError = null;
        androidx.databinding.ObservableField<java.lang.String> ViewModelUserNameError = null;
        androidx.databinding.ObservableField<java.lang.String> ViewModelNewPasswordText = null;
        androidx.databinding.ObservableField<java.lang.String> ViewModelPasswordError = null;
        androidx.databinding.ObservableField<java.lang.String> ViewModelUsernameText = null;
        com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel viewModel = this.viewModel;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelUserNameErrorVisibility = 0;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelNewPasswordText = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelPasswordError = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelUsernameText = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelPasswordErrorVisibility = 0;
        android.text.TextWatcher viewModelTmpPasswordWatcher = null;
        android.text.TextWatcher viewModelEmailWatcher = null;
        androidx.databinding.ObservableInt ViewModelUserNameErrorVisibility = null;
        android.view.View.OnClickListener viewModelOnClearClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnUpdatePasswordClickAndroidViewViewOnClickListener = null;
        androidx.databinding.ObservableInt ViewModelPasswordErrorVisibility = null;

        // Click listeners and watchers depend only on the view model object, not on its observable
        // members, so only a full invalidation or a new view model (0x80 | 0x20) reaches this
        // block.
        if ((dirtyFlags & 0xa0L) != 0) {

                if (viewModel != null) {
                    // read viewModel::onClearClick
                    viewModelOnClearClickAndroidViewViewOnClickListener = (((clickListener == null) ? (clickListener = new OnClickListenerImpl()) : clickListener).setViewModel(viewModel));
                    // read viewModel.createNewPasswordTextWatcher()
                    viewModelTmpPasswordWatcher = viewModel.createNewPasswordTextWatcher();
                    // read viewModel::onUpdatePasswordClick
                    viewModelOnUpdatePasswordClickAndroidViewViewOnClickListener = (((clickListener1 == null) ? (clickListener1 = new OnClickListenerImpl1()) : clickListener1).setViewModel(viewModel));
                    // read viewModel.createEmailWatcher()
                    viewModelEmailWatcher = viewModel.createEmailWatcher();
                }
        }
        // Each read block re-reads the member from the current view model and re-registers its
        // slot. The listener therefore follows whichever ObservableField the view model now holds,
        // and with a null view model updateRegistration(0, null) drops the old one.
        if ((dirtyFlags & 0xa1L) != 0) {


                if (viewModel != null) {
                    // read viewModel.userNameError
                    ViewModelUserNameError = viewModel.userNameError;
                }
                updateRegistration(0, ViewModelUserNameError);


                if (ViewModelUserNameError != null) {
                    // read viewModel.userNameError.get()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelUserNameError = ViewModelUserNameError.get();
                }
        }
        if ((dirtyFlags & 0xa2L) != 0) {


                if (viewModel != null) {
                    // read viewModel.newPasswordText
                    ViewModelNewPasswordText = viewModel.newPasswordText;
                }
                updateRegistration(1, ViewModelNewPasswordText);


                if (ViewModelNewPasswordText != null) {
                    // read viewModel.newPasswordText.get()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelNewPasswordText = ViewModelNewPasswordText.get();
                }
        }
        if ((dirtyFlags & 0xa4L) != 0) {


                if (viewModel != null) {
                    // read viewModel.passwordError
                    ViewModelPasswordError = viewModel.passwordError;
                }
                updateRegistration(2, ViewModelPasswordError);


                if (ViewModelPasswordError != null) {
                    // read viewModel.passwordError.get()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelPasswordError = ViewModelPasswordError.get();
                }
        }
        if ((dirtyFlags & 0xa8L) != 0) {


                if (viewModel != null) {
                    // read viewModel.usernameText
                    ViewModelUsernameText = viewModel.usernameText;
                }
                updateRegistration(3, ViewModelUsernameText);


                if (ViewModelUsernameText != null) {
                    // read viewModel.usernameText.get()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelUsernameText = ViewModelUsernameText.get();
                }
        }
        // ObservableInt.get() returns a primitive int; when the field or view model is null, the
        // default 0 remains.
        if ((dirtyFlags & 0xb0L) != 0) {


                if (viewModel != null) {
                    // read viewModel.userNameErrorVisibility
                    ViewModelUserNameErrorVisibility = viewModel.userNameErrorVisibility;
                }
                updateRegistration(4, ViewModelUserNameErrorVisibility);


                if (ViewModelUserNameErrorVisibility != null) {
                    // read viewModel.userNameErrorVisibility.get()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelUserNameErrorVisibility = ViewModelUserNameErrorVisibility.get();
                }
        }
        // The only mask containing bit 6 (0xe0 = 0x80 | 0x40 | 0x20), so passwordErrorVisibility
        // is re-read only for its own change, a new view model or a full invalidation.
        if ((dirtyFlags & 0xe0L) != 0) {


                if (viewModel != null) {
                    // read viewModel.passwordErrorVisibility
                    ViewModelPasswordErrorVisibility = viewModel.passwordErrorVisibility;
                }
                updateRegistration(6, ViewModelPasswordErrorVisibility);


                if (ViewModelPasswordErrorVisibility != null) {
                    // read viewModel.passwordErrorVisibility.get()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelPasswordErrorVisibility = ViewModelPasswordErrorVisibility.get();
                }
        }
        // The write phase repeats the masks of the read phase, so each view write uses a value
        // read in this same pass and not a stale local.
        if ((dirtyFlags & 0xa0L) != 0) {

            // iconImage forwards clicks to onClearClick and actionButton forwards them to
            // onUpdatePasswordClick.
            this.iconImage.setOnClickListener(viewModelOnClearClickAndroidViewViewOnClickListener);
            this.actionButton.setOnClickListener(viewModelOnUpdatePasswordClickAndroidViewViewOnClickListener);
            // addTextChangedListener adds and never replaces, so each rebind under 0xa0 removes
            // the watcher it attached last before attaching the current one.
            this.emailField.removeTextChangedListener(attachedEmailWatcher);
            // Storing the instance just created lets the next rebind remove that same object,
            // whatever the view model returns by then.
            attachedEmailWatcher = viewModelEmailWatcher;
            this.emailField.addTextChangedListener(viewModelEmailWatcher);
            this.passwordField.removeTextChangedListener(attachedTmpPasswordWatcher);
            attachedTmpPasswordWatcher = viewModelTmpPasswordWatcher;
            this.passwordField.addTextChangedListener(viewModelTmpPasswordWatcher);
        }
        if ((dirtyFlags & 0xa8L) != 0) {

            // TextViewBindingAdapter.setText leaves the field alone when the new text equals the
            // current one, so a rebind that carries back what the user just typed does not reset
            // the cursor.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailField, androidxDatabindingViewDataBindingSafeUnboxViewModelUsernameText);
        }
        if ((dirtyFlags & 0xa4L) != 0) {

            // headerText is driven by passwordError (text) and passwordErrorVisibility, while
            // subtitleText is driven by userNameError and userNameErrorVisibility.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerText, androidxDatabindingViewDataBindingSafeUnboxViewModelPasswordError);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // The int is passed to setVisibility as is, so the view model must hold View.VISIBLE,
            // INVISIBLE or GONE.
            this.headerText.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelPasswordErrorVisibility);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, androidxDatabindingViewDataBindingSafeUnboxViewModelUserNameError);
        }
        if ((dirtyFlags & 0xb0L) != 0) {

            this.subtitleText.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelUserNameErrorVisibility);
        }
        if ((dirtyFlags & 0xa2L) != 0) {

            // passwordField shows newPasswordText, just as emailField shows usernameText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordField, androidxDatabindingViewDataBindingSafeUnboxViewModelNewPasswordText);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model that clicks are forwarded to; it is replaced on each rebind under 0xa0.
         */
        private RegisterClickViewModel value;
        /**
         * Returning null for a null view model means the view gets no click listener at all.
         * Otherwise it gets this same reused instance.
         */
        public OnClickListenerImpl setViewModel(RegisterClickViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Calls onClearClick on whichever view model was set last, so switching view models
         * redirects clicks without installing a new listener.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClearClick(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private RegisterClickViewModel value;
        /**
         * Same contract as OnClickListenerImpl.setViewModel: null in gives null out, so no
         * listener is installed.
         */
        public OnClickListenerImpl1 setViewModel(RegisterClickViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Forwards the click to onUpdatePasswordClick on the view model that was set last.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onUpdatePasswordClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.userNameError
        flag 1 (0x2L): viewModel.newPasswordText
        flag 2 (0x4L): viewModel.passwordError
        flag 3 (0x8L): viewModel.usernameText
        flag 4 (0x10L): viewModel.userNameErrorVisibility
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): viewModel.passwordErrorVisibility
        flag 7 (0x80L): null
    flag mapping end*/
}

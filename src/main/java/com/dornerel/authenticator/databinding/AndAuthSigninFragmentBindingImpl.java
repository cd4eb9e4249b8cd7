/*
 * Binds the sign-in screen's views to a SignInViewModel, a LoginFragment and a SignInActions
 * object, and routes user input back to them. Setters and view-model property callbacks OR bits
 * into mDirtyFlags and request a rebind. executeBindings then takes and clears those bits, reads
 * only the view-model values whose bits are set, derives visibility flags from them and writes
 * just the affected views. Typed e-mail and password text flows back into the view model through
 * the two InverseBindingListener fields. Clicks on the three buttons arrive in
 * _internalCallbackOnClick with an id chosen in the constructor, and focus changes are forwarded
 * to the fragment through two small reusable listener classes.
 */
package com.dornerel.authenticator.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.authenticator.BR;
import com.dornerel.authenticator.R;
import com.dornerel.authenticator.generated.callback.OnClickListener;
import com.dornerel.authenticator.signin.ui.LoginFragment;
import com.dornerel.authenticator.signin.ui.SignInActions;
import com.dornerel.authenticator.signin.ui.SignInConfiguration;
import com.dornerel.authenticator.signin.ui.SignInViewModel;
import com.dornerel.authenticator.util.StringUtils;
import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;

public class AndAuthSigninFragmentBindingImpl extends AndAuthSigninFragmentBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by id rather than by a binding expression, each mapped to its slot in the
     * bindings array: root_content to 17 and tvRightHint to 18.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Two-way binding for the e-mail field: the text watcher installed in executeBindings calls
     * onChange after each edit, and the current text is pushed into the view model's username.
     */
    private InverseBindingListener emailandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(editTextEmail);
            SignInViewModel vm = mVm;
            boolean vmJavaLangObjectNull = false;
            vmJavaLangObjectNull = (vm) != (null);
            // With no view model bound yet, the typed text stays only in the view and is not
            // stored anywhere.
            if (vmJavaLangObjectNull) {
                vm.setUsername(callbackArg_0);
            }
        }
    };
    /**
     * Same round trip as the e-mail listener, but for the password field and
     * SignInViewModel.setPassword.
     */
    private InverseBindingListener passwordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(editTextPassword);
            SignInViewModel vm = mVm;
            boolean vmJavaLangObjectNull = false;
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {
                vm.setPassword(callbackArg_0);
            }
        }
    };
    @Nullable
    private final View.OnClickListener signupClickCallback;
    @Nullable
    private final View.OnClickListener forgotPasswordClickCallback;
    /**
     * Created on the first bind that sees a fragment and then reused; later binds only change the
     * fragment they point at, through setValue.
     */
    private AndAuthSigninFragmentBindingImpl.OnFocusChangeListenerImpl passwordFocusListener;
    private AndAuthSigninFragmentBindingImpl.OnFocusChangeListenerImpl1 emailFocusListener;
    @Nullable
    private final View.OnClickListener loginClickCallback;
    /**
     * Bits 0x1 to 0x4000 mark pending work. 0x1 means the view model was replaced or all its
     * properties changed, 0x2 the fragment and 0x4 the actions. 0x8 to 0x4000 are single
     * view-model properties in the order onChangeVm checks them, and 0x8000 is a full
     * invalidation. Higher bits exist only in executeBindings' local copy. The -1 start value is
     * replaced by 0x8000 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root_content, 17);
        sViewsWithIds.put(R.id.tvRightHint, 18);
    }
    public AndAuthSigninFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 19 slots are the highest index used in the private constructor, 18, plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private AndAuthSigninFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed objects: slot 0 is the view model, registered in setVm
        // and reported back through onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[11]
            , (android.widget.Button) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ProgressBar) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.ScrollView) bindings[0]
            , (android.view.View) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[18]
            );
        // The views are already held in their fields, so the tags used to find them are cleared.
        this.buttonForgotPassword.setTag(null);
        this.buttonLogin.setTag(null);
        this.customMessage.setTag(null);
        this.editTextEmail.setTag(null);
        this.editTextPassword.setTag(null);
        this.imageViewBanner.setTag(null);
        this.indeterminateBar.setTag(null);
        this.inputLayoutEmail.setTag(null);
        this.inputLayoutPassword.setTag(null);
        this.scrollMain.setTag(null);
        this.sepLine.setTag(null);
        this.signupButton.setTag(null);
        this.textNewToBrand.setTag(null);
        this.textViewPleaseSign.setTag(null);
        this.textViewServerError.setTag(null);
        this.title.setTag(null);
        this.tvFromPwdSentEmail.setTag(null);
        setRootTag(root);
        // listeners
        signupClickCallback = new OnClickListener(this, 3);
        forgotPasswordClickCallback = new OnClickListener(this, 1);
        loginClickCallback = new OnClickListener(this, 2);
        // Schedules the first bind, so every view gets its initial values and listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8000 is part of each mask that guards a view update in executeBindings. This
                // one bit therefore makes the next pass update every view and install the click
                // and text listeners, which are set only for this bit.
                mDirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a bind is still owed, including a bit set while a pass is running.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed object, the view model; other slots are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((SignInViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(SignInViewModel Vm, int fieldId) {
        // A notification for all properties sets the same bit as replacing the view model, so the
        // next pass re-reads every value the model exposes.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells ViewDataBinding that this change affects the layout, so a
            // rebind follows.
            return true;
        }
        else if (fieldId == BR.forgotPasswordAuth) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.fromInsideMessageShown) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.progressBarShown) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.signInError) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.usernameError) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.emailHint) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.username) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.passwordHintEnabled) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == BR.passwordError) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == BR.password) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == BR.passwordHint) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == BR.createAccountLabel) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        // Property ids this binding does not display produce no dirty bit and no rebind.
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Generic variable setter keyed by BR ids; false tells the caller this layout has no
        // variable with that id.
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setFragment((LoginFragment) variable);
        }
        else if (BR.vm == variableId) {
            setVm((SignInViewModel) variable);
        }
        else if (BR.signinActions == variableId) {
            setSigninActions((SignInActions) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    
    @Override
    public void setFragment(@Nullable LoginFragment Fragment) {
        // The fragment bit 0x2 only feeds the focus-listener masks. The login click reads
        // mFragment when it happens, so the click needs no rebind.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable SignInViewModel Vm) {
        // Moves observation of slot 0 from the previous view model to this one, so that only the
        // current model's property changes reach onFieldChange.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x1 is in every view-model mask, so all of the model's values are re-read.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setSigninActions(@Nullable SignInActions SigninActions) {
        // Bit 0x4 appears in no mask of executeBindings. The actions are only read when a click
        // happens, so this rebind changes no view.
        this.mSigninActions = SigninActions;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.signinActions);
        super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A change that arrives during this pass
        // then sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmPasswordHint = null;
        boolean vmForgotPasswordAuth = false;
        java.lang.String vmCreateAccountLabel = null;
        java.lang.String vmEmailHint = null;
        java.lang.String vmSignInError = null;
        java.lang.String vmPasswordError = null;
        java.lang.String vmUsernameError = null;
        java.lang.String vmUsername = null;
        java.lang.String vmPassword = null;
        boolean vmPasswordHintEnabled = false;
        boolean vmIsProgressBarShown = false;
        boolean vmIsFromInsideMessageShown = false;
        boolean vmIsProgressBarShownInverse = false;
        boolean vmSignInErrorIsEmptyInverse = false;
        boolean vmPasswordErrorIsEmptyInverse = false;
        boolean vmUsernameErrorIsEmptyInverse = false;
        boolean vmForgotPasswordAuthInverse = false;
        java.lang.String titleText = null;
        java.lang.String passwordHintText = null;
        int safeUnboxPrimaryColor = 0;
        int safeUnboxLogo = 0;
        int safeUnboxPrimaryBtnColor = 0;
        boolean serverErrorVisible = false;
        boolean fromInsideMessageVisible = false;
        boolean forgotPasswordVisible = false;
        boolean customMessageVisible = false;
        boolean passwordSentVisible = false;
        // The fields are read once into locals, so the whole pass sees the same fragment and view
        // model.
        LoginFragment Fragment = mFragment;
        SignInViewModel Vm = mVm;
        android.view.View.OnFocusChangeListener handler = null;
        android.view.View.OnFocusChangeListener handler1 = null;

        // Runs on a fragment change or a full invalidation. A null fragment leaves both handlers
        // null, and null is what the focus adapters below receive.
        if ((dirtyFlags & 0x8002L) != 0) {
            // read Fragment::onPasswordFocusChange
            handler = null;
            // The cached listener object is kept and only retargeted, so a new fragment does not
            // allocate a new listener.
            if ((Fragment) != (null)) {
                // read Fragment::onPasswordFocusChange
                handler = ((passwordFocusListener == null) ? (passwordFocusListener = new AndAuthSigninFragmentBindingImpl.OnFocusChangeListenerImpl()) : passwordFocusListener).setValue(Fragment);
            }
            // read Fragment::onEmailFocusChange
            handler1 = null;
            if ((Fragment) != (null)) {
                // read Fragment::onEmailFocusChange
                handler1 = ((emailFocusListener == null) ? (emailFocusListener = new AndAuthSigninFragmentBindingImpl.OnFocusChangeListenerImpl1()) : emailFocusListener).setValue(Fragment);
            }
        }

        // 0xfff9 is every stored bit except fragment 0x2 and actions 0x4, so this block runs
        // whenever any view-model value is needed.
        if ((dirtyFlags & 0xfff9L) != 0) {
            // The server-error text depends on signInError (0x40), and its visibility also depends
            // on progressBarShown (0x20), so either bit brings the error back in.
            if (((dirtyFlags & 0x8061L)) != 0L) {
                // read vm.signInError
                if ((Vm) != (null)) {
                    vmSignInError = Vm.getSignInError();
                }
                // read !vm.signInError.isEmpty()
                vmSignInErrorIsEmptyInverse = !((vmSignInError) != (null) ? vmSignInError.isEmpty() : false);
                // The outcome is kept as a local bit. 0x80000 marks a non-empty error; the
                // 0x880000 test below uses it to fetch progressBarShown when this pass skipped it.
                // 0x40000 marks the other case.
                if (((dirtyFlags & 0x8061L)) != 0L) {
                    if (vmSignInErrorIsEmptyInverse) {
                        dirtyFlags |= 0x80000L;
                    }
                    else {
                        dirtyFlags |= 0x40000L;
                    }
                }
            }
            // An empty password error both clears and disables the error slot of the password
            // layout below.
            if (((dirtyFlags & 0x8801L)) != 0L) {
                // read vm.passwordError
                if ((Vm) != (null)) {
                    vmPasswordError = Vm.getPasswordError();
                }
                // read !vm.passwordError.isEmpty()
                vmPasswordErrorIsEmptyInverse = !((vmPasswordError) != (null) ? vmPasswordError.isEmpty() : false);
            }
            if (((dirtyFlags & 0x8101L)) != 0L) {
                // read vm.emailHint
                if ((Vm) != (null)) {
                    vmEmailHint = Vm.getEmailHint();
                }
            }
            // 0x8029 groups forgotPasswordAuth (0x8) and progressBarShown (0x20); both values are
            // read here together, even if only one of them changed.
            if (((dirtyFlags & 0x8029L)) != 0L) {
                // read vm.forgotPasswordAuth and vm.progressBarShown
                if ((Vm) != (null)) {
                    vmForgotPasswordAuth = Vm.isForgotPasswordAuth();
                    vmIsProgressBarShown = Vm.isProgressBarShown();
                }
                if (((dirtyFlags & 0x8009L)) != 0L) {
                    if (vmForgotPasswordAuth) {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x200000L;
                    }
                    else {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x100000L;
                    }
                }
                if (((dirtyFlags & 0x8029L)) != 0L) {
                    if (vmForgotPasswordAuth) {
                        dirtyFlags |= 0x20000000L;
                    }
                    else {
                        dirtyFlags |= 0x10000000L;
                    }
                }
                // Example: with forgotPasswordAuth true the title shows auth_forgot_pwd_header and
                // the password hint shows auth_hint_temp_password. With false they show
                // auth_signin_button and auth_hint_enter_password.
                if (((dirtyFlags & 0x8009L)) != 0L) {
                    // read vm.forgotPasswordAuth ? header : sign-in texts
                    titleText = title.getResources().getString(vmForgotPasswordAuth ? R.string.auth_forgot_pwd_header : R.string.auth_signin_button);
                    passwordHintText = inputLayoutPassword.getResources().getString(vmForgotPasswordAuth ? R.string.auth_hint_temp_password : R.string.auth_hint_enter_password);
                }
                // read !vm.progressBarShown
                vmIsProgressBarShownInverse = !vmIsProgressBarShown;
                // Bit 0x2000000, meaning progress is hidden, is what makes the 0xa000000 test
                // below fetch forgotPasswordAuth.
                if (((dirtyFlags & 0x8029L)) != 0L) {
                    if (vmIsProgressBarShownInverse) {
                        dirtyFlags |= 0x2000000L;
                    }
                    else {
                        dirtyFlags |= 0x1000000L;
                    }
                }
            }
            // As with the password error, an empty username error disables the e-mail layout's
            // error slot.
            if (((dirtyFlags & 0x8081L)) != 0L) {
                // read vm.usernameError
                if ((Vm) != (null)) {
                    vmUsernameError = Vm.getUsernameError();
                }
                // read !vm.usernameError.isEmpty()
                vmUsernameErrorIsEmptyInverse = !((vmUsernameError) != (null) ? vmUsernameError.isEmpty() : false);
            }
            if (((dirtyFlags & 0x8201L)) != (0)) {
                // read vm.username
                vmUsername = (Vm) != (null) ? Vm.getUsername() : null;
            }
            // The configuration is read only on a full invalidation, or when the view model is
            // replaced or signals all properties; no single property bit re-reads it.
            if (((dirtyFlags & 0x8001L)) != 0L) {
                // read vm.configuration
                SignInConfiguration vmConfiguration = null;
                if ((Vm) != (null)) {
                    vmConfiguration = Vm.getConfiguration();
                }
                java.lang.Integer vmConfigurationPrimaryColor = null;
                java.lang.Integer vmConfigurationLogo = null;
                java.lang.Integer vmConfigurationPrimaryBtnColor = null;
                if ((vmConfiguration) != (null)) {
                    vmConfigurationPrimaryColor = vmConfiguration.getPrimaryColor();
                    vmConfigurationLogo = vmConfiguration.getLogo();
                    vmConfigurationPrimaryBtnColor = vmConfiguration.getPrimaryBtnColor();
                }
                // A missing configuration or a missing value becomes 0 here, and 0 is what the
                // color, tint and image adapters then receive.
                safeUnboxPrimaryColor = ViewDataBinding.safeUnbox(vmConfigurationPrimaryColor);
                safeUnboxLogo = ViewDataBinding.safeUnbox(vmConfigurationLogo);
                safeUnboxPrimaryBtnColor = ViewDataBinding.safeUnbox(vmConfigurationPrimaryBtnColor);
            }
            if (((dirtyFlags & 0xc001L)) != (0)) {
                // read vm.createAccountLabel
                vmCreateAccountLabel = (Vm) != (null) ? Vm.getCreateAccountLabel() : null;
            }
            if (((dirtyFlags & 0x8401L)) != (0)) {
                // read vm.passwordHintEnabled
                vmPasswordHintEnabled = (Vm) != (null) ? Vm.getPasswordHintEnabled() : false;
            }
            if (((dirtyFlags & 0x9001L)) != (0)) {
                // read vm.password
                vmPassword = (Vm) != (null) ? Vm.getPassword() : null;
            }
            // fromInsideMessageShown is also re-read on forgotPasswordAuth or progressBarShown
            // changes, because the custom message's visibility depends on all three.
            if (((dirtyFlags & 0x8039L)) != 0L) {
                // read vm.fromInsideMessageShown
                if ((Vm) != (null)) {
                    vmIsFromInsideMessageShown = Vm.isFromInsideMessageShown();
                }
                // 0x800000 marks the message as requested, which makes the 0x880000 test below
                // fetch progressBarShown if this pass has not read it yet.
                if (((dirtyFlags & 0x8039L)) != 0L) {
                    if (vmIsFromInsideMessageShown) {
                        dirtyFlags |= 0x800000L;
                    }
                    else {
                        dirtyFlags |= 0x400000L;
                    }
                }
            }
            if (((dirtyFlags & 0xa001L)) != (0)) {
                // read vm.passwordHint
                vmPasswordHint = (Vm) != (null) ? Vm.getPasswordHint() : null;
            }
        }
        // Covers passes where only signInError or fromInsideMessageShown changed. There 0x8029 was
        // clear, so progressBarShown was never read, yet both visibility formulas need it once
        // their own condition holds. Example: only 0x40 dirty with a non-empty error sets 0x80000,
        // and the progress state is fetched here.
        if ((dirtyFlags & 0x880000L) != 0) {
            // read vm.progressBarShown
            if ((Vm) != (null)) {
                vmIsProgressBarShown = Vm.isProgressBarShown();
            }
            vmIsProgressBarShownInverse = !vmIsProgressBarShown;
            if (((dirtyFlags & 0x8029L)) != 0L) {
                if (vmIsProgressBarShownInverse) {
                    dirtyFlags |= 0x2000000L;
                }
                else {
                    dirtyFlags |= 0x1000000L;
                }
            }
        }

        // read !vm.signInError.isEmpty() ? !vm.progressBarShown : false
        serverErrorVisible = ((dirtyFlags & 0x8061L) != 0) ? (vmSignInErrorIsEmptyInverse ? vmIsProgressBarShownInverse : false) : false;
        // The result is recorded as bit 0x8000000 when the message may show, and that bit feeds
        // the 0xa000000 test below.
        if ((dirtyFlags & 0x8039L) != 0) {
            // read vm.fromInsideMessageShown ? !vm.progressBarShown : false
            fromInsideMessageVisible = vmIsFromInsideMessageShown ? vmIsProgressBarShownInverse : false;
            if ((dirtyFlags & 0x8039L) != 0) {
                if (fromInsideMessageVisible) {
                    dirtyFlags |= 0x8000000L;
                }
                else {
                    dirtyFlags |= 0x4000000L;
                }
            }
        }
        // 0xa000000 joins the two cases that need !forgotPasswordAuth: progress hidden (0x2000000)
        // for the forgot-password link, and fromInsideMessageVisible (0x8000000) for the custom
        // message. When neither holds, vmForgotPasswordAuthInverse stays false. This gives the
        // same false results that reading the property would.
        if ((dirtyFlags & 0xa000000L) != 0) {
            // read vm.forgotPasswordAuth
            if ((Vm) != (null)) {
                vmForgotPasswordAuth = Vm.isForgotPasswordAuth();
            }
            if (((dirtyFlags & 0x8009L)) != 0L) {
                if (vmForgotPasswordAuth) {
                    dirtyFlags |= 0x20000L;
                    dirtyFlags |= 0x200000L;
                }
                else {
                    dirtyFlags |= 0x10000L;
                    dirtyFlags |= 0x100000L;
                }
            }
            if (((dirtyFlags & 0x8029L)) != 0L) {
                if (vmForgotPasswordAuth) {
                    dirtyFlags |= 0x20000000L;
                }
                else {
                    dirtyFlags |= 0x10000000L;
                }
            }
            // read !vm.forgotPasswordAuth
            vmForgotPasswordAuthInverse = !vmForgotPasswordAuth;
        }
        // Worked case: progress hidden and forgotPasswordAuth false give forgotPasswordVisible
        // true and passwordSentVisible false. Flipping forgotPasswordAuth to true swaps the two,
        // and showing progress makes both false.
        long maskedFlagsForgotPassword = dirtyFlags & 0x8029L;
        if (maskedFlagsForgotPassword != 0) {
            // read !vm.progressBarShown ? !vm.forgotPasswordAuth : false
            forgotPasswordVisible = vmIsProgressBarShownInverse ? vmForgotPasswordAuthInverse : false;
        }
        // The custom message needs fromInsideMessageShown, no progress and no forgot-password
        // mode, all three at once.
        long maskedFlagsCustomMessage = dirtyFlags & 0x8039L;
        if (maskedFlagsCustomMessage != 0) {
            // read fromInsideMessageVisible ? !vm.forgotPasswordAuth : false
            customMessageVisible = fromInsideMessageVisible ? vmForgotPasswordAuthInverse : false;
        }
        if (maskedFlagsForgotPassword != 0) {
            // read vm.forgotPasswordAuth ? !vm.progressBarShown : false
            passwordSentVisible = vmForgotPasswordAuth ? vmIsProgressBarShownInverse : false;
        }

        // batch finished
        if ((dirtyFlags & 0x8001L) != 0) {
            // Branding from the configuration: the primary color goes to the link-style texts, the
            // button color to the login background and the progress tint, and the logo to the
            // banner.
            CustomBindingAdaptersKt.setTextColor(this.buttonForgotPassword, safeUnboxPrimaryColor);
            CustomBindingAdaptersKt.setBackgroundColor(this.buttonLogin, safeUnboxPrimaryBtnColor);
            CustomBindingAdaptersKt.setSrcCompat(this.imageViewBanner, safeUnboxLogo);
            CustomBindingAdaptersKt.setTint(this.indeterminateBar, safeUnboxPrimaryBtnColor);
            CustomBindingAdaptersKt.setTextColor(this.signupButton, safeUnboxPrimaryColor);
            CustomBindingAdaptersKt.setTextColor(this.textViewPleaseSign, safeUnboxPrimaryColor);
        }
        // Listeners and accessibility styles are set only on a full invalidation, so they are
        // installed once rather than on every property change.
        if ((dirtyFlags & 0x8000L) != 0) {
            // The click handlers are attached through
            // InstrumentationCallbacks.setOnClickListenerCalled; each callback forwards to
            // _internalCallbackOnClick with its id.
            InstrumentationCallbacks.setOnClickListenerCalled(this.buttonForgotPassword, forgotPasswordClickCallback);
            CustomBindingAdaptersKt.setAnnounceAsButton(this.buttonForgotPassword, true);
            CustomBindingAdaptersKt.setLinkStyle(this.buttonForgotPassword, true);
            InstrumentationCallbacks.setOnClickListenerCalled(this.buttonLogin, loginClickCallback);
            CustomBindingAdaptersKt.setAnnounceAsButton(this.buttonLogin, true);
            // Only the after-change hook is supplied, and it calls the inverse listener that
            // copies the text into the view model.
            TextViewBindingAdapter.setTextWatcher(this.editTextEmail, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, emailandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.editTextPassword, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, passwordandroidTextAttrChanged);
            InstrumentationCallbacks.setOnClickListenerCalled(this.signupButton, signupClickCallback);
            CustomBindingAdaptersKt.setAnnounceAsButton(this.signupButton, true);
            CustomBindingAdaptersKt.setLinkStyle(this.signupButton, true);
        }
        if (maskedFlagsForgotPassword != 0) {
            CustomBindingAdaptersKt.setVisibility(this.buttonForgotPassword, forgotPasswordVisible);
            CustomBindingAdaptersKt.setVisibility(this.tvFromPwdSentEmail, passwordSentVisible);
        }
        // The progress bar gets progressBarShown and every form view gets its negation, so the two
        // groups always receive opposite values.
        if ((dirtyFlags & 0x8021L) != 0) {
            CustomBindingAdaptersKt.setVisibility(this.buttonLogin, vmIsProgressBarShownInverse);
            CustomBindingAdaptersKt.setVisibility(this.editTextEmail, vmIsProgressBarShownInverse);
            CustomBindingAdaptersKt.setVisibility(this.editTextPassword, vmIsProgressBarShownInverse);
            CustomBindingAdaptersKt.setVisibility(this.indeterminateBar, vmIsProgressBarShown);
            CustomBindingAdaptersKt.setVisibility(this.inputLayoutEmail, vmIsProgressBarShownInverse);
            CustomBindingAdaptersKt.setVisibility(this.inputLayoutPassword, vmIsProgressBarShownInverse);
            CustomBindingAdaptersKt.setVisibility(this.sepLine, vmIsProgressBarShownInverse);
            CustomBindingAdaptersKt.setVisibility(this.signupButton, vmIsProgressBarShownInverse);
            CustomBindingAdaptersKt.setVisibility(this.textNewToBrand, vmIsProgressBarShownInverse);
        }
        if (maskedFlagsCustomMessage != 0) {
            CustomBindingAdaptersKt.setVisibility(this.customMessage, customMessageVisible);
        }
        if ((dirtyFlags & 0x8101L) != 0) {
            this.editTextEmail.setHint(vmEmailHint);
        }
        if ((dirtyFlags & 0x8201L) != 0) {
            // TextViewBindingAdapter.setText leaves the view untouched when the text already
            // matches. A value that came from this field's own inverse listener therefore does not
            // reset the cursor.
            TextViewBindingAdapter.setText(this.editTextEmail, vmUsername);
        }
        if ((dirtyFlags & 0x8002L) != 0) {
            // The email field gets handler1 and the password field gets handler; both are null
            // when no fragment is bound.
            CustomBindingAdaptersKt.setOnFocusChange(this.editTextEmail, handler1);
            CustomBindingAdaptersKt.setOnFocusChange(this.editTextPassword, handler);
        }
        if ((dirtyFlags & 0x9001L) != 0) {
            TextViewBindingAdapter.setText(this.editTextPassword, vmPassword);
        }
        if ((dirtyFlags & 0xa001L) != 0) {
            this.editTextPassword.setHint(vmPasswordHint);
        }
        if ((dirtyFlags & 0x8081L) != 0) {
            // The error slot is enabled only for a non-empty message, and it is cleared when the
            // view model has no error.
            this.inputLayoutEmail.setErrorEnabled(vmUsernameErrorIsEmptyInverse);
            this.inputLayoutEmail.setError(vmUsernameError);
        }
        if ((dirtyFlags & 0x8009L) != 0) {
            this.inputLayoutPassword.setHint(passwordHintText);
            TextViewBindingAdapter.setText(this.title, titleText);
        }
        if ((dirtyFlags & 0x8401L) != 0) {
            this.inputLayoutPassword.setHintEnabled(vmPasswordHintEnabled);
        }
        if ((dirtyFlags & 0x8801L) != 0) {
            this.inputLayoutPassword.setErrorEnabled(vmPasswordErrorIsEmptyInverse);
            this.inputLayoutPassword.setError(vmPasswordError);
        }
        if ((dirtyFlags & 0xc001L) != 0) {
            TextViewBindingAdapter.setText(this.textNewToBrand, vmCreateAccountLabel);
        }
        if ((dirtyFlags & 0x8041L) != 0) {
            // The text follows signInError alone. Its visibility, set next, also needs progress
            // hidden, so a change to 0x20 updates visibility without touching the text.
            TextViewBindingAdapter.setText(this.textViewServerError, vmSignInError);
        }
        if ((dirtyFlags & 0x8061L) != 0) {
            CustomBindingAdaptersKt.setVisibility(this.textViewServerError, serverErrorVisible);
        }
    }
    // Listener Stub Implementations
    public static class OnFocusChangeListenerImpl implements android.view.View.OnFocusChangeListener {
        /**
         * The fragment that focus events are forwarded to; it is replaced on each bind that sees a
         * fragment change.
         */
        private LoginFragment value;
        /**
         * Returns null when given no fragment, so the caller installs no listener rather than one
         * without a target.
         */
        public OnFocusChangeListenerImpl setValue(LoginFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onFocusChange(android.view.View arg0, boolean arg1) {
            // Runs only while installed, and setValue hands the listener out only for a non-null
            // fragment.
            this.value.onPasswordFocusChange(arg0, arg1);
        }
    }
    public static class OnFocusChangeListenerImpl1 implements android.view.View.OnFocusChangeListener {
        private LoginFragment value;
        /**
         * Same contract as OnFocusChangeListenerImpl.setValue, for the e-mail field's listener.
         */
        public OnFocusChangeListenerImpl1 setValue(LoginFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onFocusChange(android.view.View arg0, boolean arg1) {
            this.value.onEmailFocusChange(arg0, arg1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each OnClickListener in the constructor.
        switch(sourceId) {
            case 1: {
                // read vm
                SignInViewModel vm = mVm;
                // read signinActions
                SignInActions signinActions = mSigninActions;
                // Both the actions and the view model must be bound; otherwise the click does
                // nothing.
                if (signinActions != null && vm != null) {
                    // read vm.username
                    String username = vm.getUsername();
                    // only a valid e-mail address is handed on
                    if (StringUtils.validateEmail(username)) {
                        signinActions.onForgetPasswordClick(username);
                    }
                    else {
                        signinActions.onForgetPasswordClick("");
                    }
                }
                break;
            }
            case 2: {
                // read fragment
                LoginFragment fragment = mFragment;
                // The login click goes to the fragment, not to the actions object, and it does
                // nothing while no fragment is set.
                if ((fragment) != (null)) {
                    fragment.onLoginClick();
                }
                break;
            }
            case 3: {
                // read signinActions
                SignInActions signinActions = mSigninActions;
                // Sign-up does nothing until an actions object is set.
                if ((signinActions) != (null)) {
                    signinActions.onRegistrationClick();
                }
                break;
            }
        }
    }
}

/*
 * Declares the binding for the OTP validation layout: it holds the submit button, the OTP form
 * field and the error text, along with the fragment and view model variables. It offers static
 * inflate and bind entry points for that layout. setFragment and setViewModel are left abstract,
 * and the getters return the stored fields as they are.
 */
package com.dornerel.authenticator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.authenticator.R;
import com.dornerel.authenticator.oktamfa.ui.OktaMfaOTPValidationFragment;
import com.dornerel.authenticator.oktamfa.viewmodel.OktaMfaOTPValidationViewModel;
import com.dornerel.coreui.customviews.FormEditText;

public abstract class AndAuthOktaMfaOtpValidationLayoutBinding extends ViewDataBinding {

    @NonNull
    public final Button btnSubmitOtp;

    @NonNull
    public final FormEditText editTextOtp;

    @NonNull
    public final TextView tvErrorOtp;

    @Bindable
    protected OktaMfaOTPValidationFragment mFragment;

    @Bindable
    protected OktaMfaOTPValidationViewModel mViewModel;

    /**
     * _localFieldCount tells the base class how many observable fields are tracked. The three
     * views are stored exactly as passed.
     */
    protected AndAuthOktaMfaOtpValidationLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                       Button btnSubmitOtp, FormEditText editTextOtp, TextView tvErrorOtp) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSubmitOtp = btnSubmitOtp;
        this.editTextOtp = editTextOtp;
        this.tvErrorOtp = tvErrorOtp;
    }
    public abstract void setFragment(@Nullable OktaMfaOTPValidationFragment fragment);
    @Nullable
    public OktaMfaOTPValidationFragment getFragment() {
        return mFragment;
    }
    public abstract void setViewModel(@Nullable OktaMfaOTPValidationViewModel viewModel);
    @Nullable
    public OktaMfaOTPValidationViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * Uses the default binding component. The layout is inflated into root and attached only when
     * attachToRoot is true.
     */
    @NonNull
    public static AndAuthOktaMfaOtpValidationLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AndAuthOktaMfaOtpValidationLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AndAuthOktaMfaOtpValidationLayoutBinding>inflateInternal(inflater, R.layout.and_auth_okta_mfa_otp_validation_layout, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and without attaching, using the default component.
     */
    @NonNull
    public static AndAuthOktaMfaOtpValidationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AndAuthOktaMfaOtpValidationLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<AndAuthOktaMfaOtpValidationLayoutBinding>inflateInternal(inflater, R.layout.and_auth_okta_mfa_otp_validation_layout, null, false, component);
    }
    /**
     * Binds a view already inflated from this layout, using the default component; the result is
     * cast to this type.
     */
    public static AndAuthOktaMfaOtpValidationLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AndAuthOktaMfaOtpValidationLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (AndAuthOktaMfaOtpValidationLayoutBinding)bind(component, view, R.layout.and_auth_okta_mfa_otp_validation_layout);
    }
}

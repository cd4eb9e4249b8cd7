/*
 * Gives typed access to the twelve views of the layout and_auth_okta_mfa_otp_validation_fragment,
 * among them a UMAOtpEditText and a UMAProgressDialog. It also holds two @Bindable variables for
 * the layout's expressions: the fragment and its view model. The setters are abstract and left to
 * a concrete subclass; the getters only read the protected fields, which start as null. The
 * inflate and bind overloads mirror each other: the ones without a component pass
 * DataBindingUtil.getDefaultComponent(), and all of them end in inflateInternal or bind with this
 * layout's resource id.
 */
package com.dornerel.authenticator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.authenticator.R;
import com.dornerel.authenticator.oktamfa.ui.OktaMfaOTPValidationFragment;
import com.dornerel.authenticator.oktamfa.viewmodel.OktaMfaOTPValidationViewModel;
import com.dornerel.coreui.customviews.UMAOtpEditText;
import com.dornerel.coreui.customviews.UMAProgressDialog;

public abstract class AndAuthOktaMfaOtpValidationFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView didNotGetACodeDetail;

  @NonNull
  public final TextView didNotGetACodeTitle;

  @NonNull
  public final UMAOtpEditText editTextOtp;

  @NonNull
  public final TextView legal;

  @NonNull
  public final TextView links;

  @NonNull
  public final UMAProgressDialog progressBar;

  @NonNull
  public final ScrollView scrollLyt;

  @NonNull
  public final TextView textLetsStarted;

  @NonNull
  public final TextView textResend;

  @NonNull
  public final TextView textResendWaitTime;

  @NonNull
  public final TextView textStartOver;

  @NonNull
  public final TextView textWeHave;

  /**
   * Protected so that the concrete subclass's setter can assign it; null until set.
   */
  @Bindable
  protected OktaMfaOTPValidationFragment mFragment;

  @Bindable
  protected OktaMfaOTPValidationViewModel mViewModel;

  /**
   * Every view is found by the subclass before this runs, so the final fields are never
   * reassigned; _localFieldCount is chosen by that subclass.
   */
  protected AndAuthOktaMfaOtpValidationFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView didNotGetACodeDetail, TextView didNotGetACodeTitle,
      UMAOtpEditText editTextOtp, TextView legal, TextView links, UMAProgressDialog progressBar,
      ScrollView scrollLyt, TextView textLetsStarted, TextView textResend,
      TextView textResendWaitTime, TextView textStartOver, TextView textWeHave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.didNotGetACodeDetail = didNotGetACodeDetail;
    this.didNotGetACodeTitle = didNotGetACodeTitle;
    this.editTextOtp = editTextOtp;
    this.legal = legal;
    this.links = links;
    this.progressBar = progressBar;
    this.scrollLyt = scrollLyt;
    this.textLetsStarted = textLetsStarted;
    this.textResend = textResend;
    this.textResendWaitTime = textResendWaitTime;
    this.textStartOver = textStartOver;
    this.textWeHave = textWeHave;
  }

  /**
   * How a new fragment reaches the layout's expressions is decided by the implementing subclass.
   */
  public abstract void setFragment(@Nullable OktaMfaOTPValidationFragment fragment);

  @Nullable
  public OktaMfaOTPValidationFragment getFragment() {
    // Returns the stored field as it is, so callers must handle null before setFragment has been
    // called.
    return mFragment;
  }

  public abstract void setViewModel(@Nullable OktaMfaOTPValidationViewModel viewModel);

  @Nullable
  public OktaMfaOTPValidationViewModel getViewModel() {
    // Same as getFragment: null until a view model has been assigned.
    return mViewModel;
  }

  @NonNull
  public static AndAuthOktaMfaOtpValidationFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Behaves like inflate(inflater, null, false) with the default component, so the result is not
    // attached to any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AndAuthOktaMfaOtpValidationFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AndAuthOktaMfaOtpValidationFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root; with false and a non-null root,
    // root only supplies layout params.
    return ViewDataBinding.<AndAuthOktaMfaOtpValidationFragmentBinding>inflateInternal(inflater, R.layout.and_auth_okta_mfa_otp_validation_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AndAuthOktaMfaOtpValidationFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AndAuthOktaMfaOtpValidationFragmentBinding>inflateInternal(inflater, R.layout.and_auth_okta_mfa_otp_validation_fragment, null, false, component);
  }

  /**
   * The view must have been inflated from this layout; the lookup is by this layout id, and the
   * result is cast to this type.
   */
  public static AndAuthOktaMfaOtpValidationFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AndAuthOktaMfaOtpValidationFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AndAuthOktaMfaOtpValidationFragmentBinding)bind(component, view, R.layout.and_auth_okta_mfa_otp_validation_fragment);
  }
}

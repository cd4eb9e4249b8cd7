/*
 * Holds the views of the recycled-phone sign-in layout, which are a progress dialog view and five
 * text views. It also carries two bindable variables, the fragment and the view model. Instances
 * come from the inflate and bind overloads, which resolve the layout resource through the data
 * binding library and hand the views to the protected constructor. Both variables start as null
 * and are set through abstract setters, so a concrete binding decides how each new value is stored
 * and applied to the views.
 */
package com.dornerel.authenticator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.authenticator.R;
import com.dornerel.authenticator.oktamfa.ui.OktaMfaRecycledPhoneSignInFragment;
import com.dornerel.authenticator.oktamfa.viewmodel.OktaMfaRecycledPhoneSingInViewModel;
import com.dornerel.coreui.customviews.UMAProgressDialog;

public abstract class AndAuthMfaRecycledPhoneSigninFragmentBinding extends ViewDataBinding {
  @NonNull
  public final UMAProgressDialog progressBar;

  @NonNull
  public final TextView textSendCodeCTA;

  @NonNull
  public final TextView textStartOver;

  @NonNull
  public final TextView textTryDifferentEmail;

  @NonNull
  public final TextView textVerificationCode;

  @NonNull
  public final TextView textWelcomeBack;

  @Bindable
  protected OktaMfaRecycledPhoneSignInFragment mFragment;

  @Bindable
  protected OktaMfaRecycledPhoneSingInViewModel mViewModel;

  protected AndAuthMfaRecycledPhoneSigninFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, UMAProgressDialog progressBar, TextView textSendCodeCTA,
      TextView textStartOver, TextView textTryDifferentEmail, TextView textVerificationCode,
      TextView textWelcomeBack) {
    // The base class records the root and the number of observed fields, which the concrete
    // binding chooses. The six views are then fixed for the life of the binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.textSendCodeCTA = textSendCodeCTA;
    this.textStartOver = textStartOver;
    this.textTryDifferentEmail = textTryDifferentEmail;
    this.textVerificationCode = textVerificationCode;
    this.textWelcomeBack = textWelcomeBack;
  }

  @Nullable
  public OktaMfaRecycledPhoneSignInFragment getFragment() {
    return mFragment;
  }

  /**
   * Abstract, so the concrete binding supplies both the storing of the fragment and any rebinding
   * that follows.
   */
  public abstract void setFragment(@Nullable OktaMfaRecycledPhoneSignInFragment fragment);

  @Nullable
  public OktaMfaRecycledPhoneSingInViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Abstract like setFragment. The type name is used exactly as declared.
   */
  public abstract void setViewModel(@Nullable OktaMfaRecycledPhoneSingInViewModel viewModel);

  @NonNull
  public static AndAuthMfaRecycledPhoneSigninFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component. With attachToRoot true the root is added to the given
    // parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AndAuthMfaRecycledPhoneSigninFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AndAuthMfaRecycledPhoneSigninFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Every overload inflates the same layout resource, so any of them yields the same six views.
    return ViewDataBinding.<AndAuthMfaRecycledPhoneSigninFragmentBinding>inflateInternal(inflater, R.layout.and_auth_mfa_recycled_phone_signin_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AndAuthMfaRecycledPhoneSigninFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the root is returned detached and gets no parent
    // layout parameters.
    return ViewDataBinding.<AndAuthMfaRecycledPhoneSigninFragmentBinding>inflateInternal(inflater, R.layout.and_auth_mfa_recycled_phone_signin_fragment, null, false, component);
  }

  public static AndAuthMfaRecycledPhoneSigninFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AndAuthMfaRecycledPhoneSigninFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must have been inflated from this layout. The base result is cast to this type.
    return (AndAuthMfaRecycledPhoneSigninFragmentBinding)bind(component, view, R.layout.and_auth_mfa_recycled_phone_signin_fragment);
  }
}

/*
 * Declares the views and bindable properties of the sign-in layout, together with the factory
 * methods that inflate or bind it. The constructor receives each view already located by a
 * subclass and stores it in a public final field, so callers reach views as fields without
 * lookups. The three bindable values (fragment, sign-in actions and view model) are held in
 * protected fields that the abstract setters, implemented by a subclass, are meant to write; the
 * getters just return them. Every inflate and bind overload ends in the library call with layout
 * and_auth_signin_fragment.
 */
package com.dornerel.authenticator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.dornerel.authenticator.R;
import com.dornerel.authenticator.signin.ui.LoginFragment;
import com.dornerel.authenticator.signin.ui.SignInActions;
import com.dornerel.authenticator.signin.ui.SignInViewModel;

public abstract class AndAuthSigninFragmentBinding extends ViewDataBinding {
  /**
   * Each view field is public and final, is set once by the constructor and is annotated non-null,
   * so callers can use it directly.
   */
  @NonNull
  public final TextView buttonForgotPassword;

  @NonNull
  public final Button buttonLogin;

  @NonNull
  public final TextView customMessage;

  @NonNull
  public final EditText editTextEmail;

  @NonNull
  public final EditText editTextPassword;

  @NonNull
  public final ImageView imageViewBanner;

  @NonNull
  public final ProgressBar indeterminateBar;

  @NonNull
  public final TextInputLayout inputLayoutEmail;

  @NonNull
  public final TextInputLayout inputLayoutPassword;

  @NonNull
  public final RelativeLayout rootContent;

  @NonNull
  public final ScrollView scrollMain;

  @NonNull
  public final View sepLine;

  @NonNull
  public final TextView signupButton;

  @NonNull
  public final TextView textNewToBrand;

  @NonNull
  public final TextView textViewPleaseSign;

  @NonNull
  public final TextView textViewServerError;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvFromPwdSentEmail;

  @NonNull
  public final TextView tvRightHint;

  @Bindable
  protected LoginFragment mFragment;

  @Bindable
  protected SignInActions mSigninActions;

  @Bindable
  protected SignInViewModel mVm;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks; the
   * view arguments must arrive in this order, already cast to their types.
   */
  protected AndAuthSigninFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView buttonForgotPassword, Button buttonLogin, TextView customMessage, EditText editTextEmail,
      EditText editTextPassword, ImageView imageViewBanner, ProgressBar indeterminateBar,
      TextInputLayout inputLayoutEmail, TextInputLayout inputLayoutPassword, RelativeLayout rootContent,
      ScrollView scrollMain, View sepLine, TextView signupButton, TextView textNewToBrand, TextView textViewPleaseSign,
      TextView textViewServerError, TextView title, TextView tvFromPwdSentEmail, TextView tvRightHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonForgotPassword = buttonForgotPassword;
    this.buttonLogin = buttonLogin;
    this.customMessage = customMessage;
    this.editTextEmail = editTextEmail;
    this.editTextPassword = editTextPassword;
    this.imageViewBanner = imageViewBanner;
    this.indeterminateBar = indeterminateBar;
    this.inputLayoutEmail = inputLayoutEmail;
    this.inputLayoutPassword = inputLayoutPassword;
    this.rootContent = rootContent;
    this.scrollMain = scrollMain;
    this.sepLine = sepLine;
    this.signupButton = signupButton;
    this.textNewToBrand = textNewToBrand;
    this.textViewPleaseSign = textViewPleaseSign;
    this.textViewServerError = textViewServerError;
    this.title = title;
    this.tvFromPwdSentEmail = tvFromPwdSentEmail;
    this.tvRightHint = tvRightHint;
  }

  /**
   * Abstract, so the concrete binding decides how a new fragment is stored and which views it
   * refreshes.
   */
  public abstract void setFragment(@Nullable LoginFragment fragment);

  @Nullable
  public LoginFragment getFragment() {
    return mFragment;
  }

  public abstract void setSigninActions(@Nullable SignInActions signinActions);

  @Nullable
  public SignInActions getSigninActions() {
    return mSigninActions;
  }

  public abstract void setVm(@Nullable SignInViewModel vm);

  @Nullable
  public SignInViewModel getVm() {
    return mVm;
  }

  /**
   * Uses DataBindingUtil's default component and no parent, so the returned root is not attached
   * to any container.
   */
  @NonNull
  public static AndAuthSigninFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated layout is added to root; a null root leaves nothing to
   * attach to.
   */
  @NonNull
  public static AndAuthSigninFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The overloads that take a component are marked deprecated and do the actual inflation; the
   * plain ones call them with the default component.
   */
  @NonNull
  @Deprecated
  @SuppressWarnings("unchecked")
  public static AndAuthSigninFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AndAuthSigninFragmentBinding>inflateInternal(inflater, R.layout.and_auth_signin_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  @SuppressWarnings("unchecked")
  public static AndAuthSigninFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AndAuthSigninFragmentBinding>inflateInternal(inflater, R.layout.and_auth_signin_fragment, null, false, component);
  }

  /**
   * Binds a view that was already inflated from this layout; the result is cast, so the view must
   * come from and_auth_signin_fragment.
   */
  public static AndAuthSigninFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AndAuthSigninFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (AndAuthSigninFragmentBinding)bind(component, view, R.layout.and_auth_signin_fragment);
  }
}

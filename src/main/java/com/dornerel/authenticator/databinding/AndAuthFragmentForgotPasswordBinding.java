/*
 * Holds the five views of the forgot-password screen: a banner image, an email FormEditText, two
 * texts and a next button. It also holds the ForgotPasswordViewModel they are bound to. Static
 * inflate and bind factories create the binding for the and_auth_fragment_forgot_password layout.
 * Overloads without a component argument pass DataBindingUtil's default component to the
 * deprecated overloads, which go through ViewDataBinding. Setting the view model is abstract,
 * while the getter returns the last stored instance.
 */
package com.dornerel.authenticator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.authenticator.R;
import com.dornerel.authenticator.resetpassword.viewmodel.ForgotPasswordViewModel;
import com.dornerel.coreui.customviews.FormEditText;

public abstract class AndAuthFragmentForgotPasswordBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bannerImg;

  @NonNull
  public final FormEditText emailAddress;

  @NonNull
  public final TextView forgetPasswordHeader;

  @NonNull
  public final TextView forgetPasswordText;

  @NonNull
  public final Button nextBtn;

  /**
   * Null until setForgotPasswordViewModel stores a model; the getter returns this field as is.
   */
  @Bindable
  protected ForgotPasswordViewModel mForgotPasswordViewModel;

  protected AndAuthFragmentForgotPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView bannerImg, FormEditText emailAddress,
      TextView forgetPasswordHeader, TextView forgetPasswordText, Button nextBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerImg = bannerImg;
    this.emailAddress = emailAddress;
    this.forgetPasswordHeader = forgetPasswordHeader;
    this.forgetPasswordText = forgetPasswordText;
    this.nextBtn = nextBtn;
  }

  /**
   * Abstract; the concrete binding defines how a new model, or null, reaches the views.
   */
  public abstract void setForgotPasswordViewModel(
      @Nullable ForgotPasswordViewModel forgotPasswordViewModel);

  @Nullable
  public ForgotPasswordViewModel getForgotPasswordViewModel() {
    return mForgotPasswordViewModel;
  }

  @NonNull
  public static AndAuthFragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated layout to root; false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AndAuthFragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static AndAuthFragmentForgotPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AndAuthFragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AndAuthFragmentForgotPasswordBinding>inflateInternal(inflater, R.layout.and_auth_fragment_forgot_password, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AndAuthFragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AndAuthFragmentForgotPasswordBinding>inflateInternal(inflater, R.layout.and_auth_fragment_forgot_password, null, false, component);
  }

  @Deprecated
  public static AndAuthFragmentForgotPasswordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from and_auth_fragment_forgot_password.
    return (AndAuthFragmentForgotPasswordBinding)bind(component, view, R.layout.and_auth_fragment_forgot_password);
  }
}

/*
 * Declares the binding's view fields and view-model variable, leaving the variable setter to the
 * implementing class; the static inflate and bind methods fix the layout and return the binding as
 * this type. The overloads without a component use DataBindingUtil's default one and end in the
 * deprecated overloads that take it explicitly.
 */
package com.dornerel.authenticator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dornerel.authenticator.R;
import com.dornerel.authenticator.resetpassword.viewmodel.ResetPasswordViewModel;

/**
 * Binding for and_auth_password_reset_sent_fragment: the banner image and the back-to-sign-in button.
 */
public abstract class AndAuthPasswordResetSentFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button backToSignInButton;

  @NonNull
  public final ImageView imageViewBanner;

  @Bindable
  protected ResetPasswordViewModel mResetPasswordViewModel;

  /**
   * _localFieldCount is how many observable objects the binding tracks; the implementing class
   * passes 1, for the view model.
   */
  protected AndAuthPasswordResetSentFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, Button backToSignInButton, ImageView imageViewBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backToSignInButton = backToSignInButton;
    this.imageViewBanner = imageViewBanner;
  }

  public abstract void setResetPasswordViewModel(@Nullable ResetPasswordViewModel resetPasswordViewModel);

  @Nullable
  public ResetPasswordViewModel getResetPasswordViewModel() {
    return mResetPasswordViewModel;
  }

  @NonNull
  public static AndAuthPasswordResetSentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AndAuthPasswordResetSentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AndAuthPasswordResetSentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AndAuthPasswordResetSentFragmentBinding>inflateInternal(inflater, R.layout.and_auth_password_reset_sent_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AndAuthPasswordResetSentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the view is inflated detached, and the caller attaches it where needed.
    return ViewDataBinding.<AndAuthPasswordResetSentFragmentBinding>inflateInternal(inflater, R.layout.and_auth_password_reset_sent_fragment, null, false, component);
  }

  public static AndAuthPasswordResetSentFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AndAuthPasswordResetSentFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from and_auth_password_reset_sent_fragment instead of
    // inflating a new one.
    return (AndAuthPasswordResetSentFragmentBinding)bind(component, view, R.layout.and_auth_password_reset_sent_fragment);
  }
}

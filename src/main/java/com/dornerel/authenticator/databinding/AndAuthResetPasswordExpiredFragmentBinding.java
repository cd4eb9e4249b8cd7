/*
 * Typed binding for the expired-password reset layout. It holds the layout's title, description,
 * email field and next button, along with the ResetPasswordViewModel they are bound to. Instances
 * come from the static inflate and bind helpers, which all resolve against the
 * and_auth_reset_password_expired_fragment layout. A subclass implements
 * setResetPasswordViewModel.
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
import com.dornerel.authenticator.resetpassword.viewmodel.ResetPasswordViewModel;
import com.dornerel.coreui.customviews.FormEditText;

public abstract class AndAuthResetPasswordExpiredFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final FormEditText emailEditText;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final TextView titleTextView;

  /**
   * Set through setResetPasswordViewModel in the subclass. It stays null until then, and
   * getResetPasswordViewModel returns it as is.
   */
  @Bindable
  protected ResetPasswordViewModel mResetPasswordViewModel;

  protected AndAuthResetPasswordExpiredFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView descriptionTextView, FormEditText emailEditText,
      Button nextButton, TextView titleTextView) {
    // _localFieldCount is the number of observable fields the subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionTextView = descriptionTextView;
    this.emailEditText = emailEditText;
    this.nextButton = nextButton;
    this.titleTextView = titleTextView;
  }

  public abstract void setResetPasswordViewModel(
      @Nullable ResetPasswordViewModel resetPasswordViewModel);

  @Nullable
  public ResetPasswordViewModel getResetPasswordViewModel() {
    return mResetPasswordViewModel;
  }

  @NonNull
  public static AndAuthResetPasswordExpiredFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is not attached anywhere; the default binding
    // component is used.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AndAuthResetPasswordExpiredFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default binding component; root and attachToRoot
    // follow the usual LayoutInflater rules.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AndAuthResetPasswordExpiredFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Each inflate overload ends here or in the next one, with the layout id fixed to this layout.
    return ViewDataBinding.<AndAuthResetPasswordExpiredFragmentBinding>inflateInternal(inflater, R.layout.and_auth_reset_password_expired_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AndAuthResetPasswordExpiredFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AndAuthResetPasswordExpiredFragmentBinding>inflateInternal(inflater, R.layout.and_auth_reset_password_expired_fragment, null, false, component);
  }

  public static AndAuthResetPasswordExpiredFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AndAuthResetPasswordExpiredFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from this layout and casts the result to this type.
    return (AndAuthResetPasswordExpiredFragmentBinding)bind(component, view, R.layout.and_auth_reset_password_expired_fragment);
  }
}

/*
 * Typed binding for the password reset layout. It exposes the save button, banner image, password
 * field, the two password-rule rows with their text views and the title, plus the
 * ResetPasswordViewModel they bind to. The static inflate and bind helpers all resolve against the
 * and_auth_reset_password_fragment layout, and a subclass implements setResetPasswordViewModel.
 */
package com.dornerel.authenticator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.authenticator.R;
import com.dornerel.authenticator.resetpassword.viewmodel.ResetPasswordViewModel;
import com.dornerel.coreui.customviews.FormEditText;

public abstract class AndAuthResetPasswordFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonSave;

  @NonNull
  public final ImageView imageViewBanner;

  @NonNull
  public final FormEditText passwordEditText;

  @NonNull
  public final LinearLayout passwordRule1Layout;

  @NonNull
  public final TextView passwordRule1TextView;

  @NonNull
  public final LinearLayout passwordRule2Layout;

  @NonNull
  public final TextView passwordRule2TextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Holds the view model last passed to setResetPasswordViewModel. It is null before that and is
   * returned as is by getResetPasswordViewModel.
   */
  @Bindable
  protected ResetPasswordViewModel mResetPasswordViewModel;

  protected AndAuthResetPasswordFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button buttonSave, ImageView imageViewBanner,
      FormEditText passwordEditText, LinearLayout passwordRule1Layout,
      TextView passwordRule1TextView, LinearLayout passwordRule2Layout,
      TextView passwordRule2TextView, TextView titleTextView) {
    // The subclass hands in each view after locating it in the inflated layout; this base only
    // stores the references, and _localFieldCount tells ViewDataBinding how many observable fields
    // the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonSave = buttonSave;
    this.imageViewBanner = imageViewBanner;
    this.passwordEditText = passwordEditText;
    this.passwordRule1Layout = passwordRule1Layout;
    this.passwordRule1TextView = passwordRule1TextView;
    this.passwordRule2Layout = passwordRule2Layout;
    this.passwordRule2TextView = passwordRule2TextView;
    this.titleTextView = titleTextView;
  }

  public abstract void setResetPasswordViewModel(
      @Nullable ResetPasswordViewModel resetPasswordViewModel);

  @Nullable
  public ResetPasswordViewModel getResetPasswordViewModel() {
    return mResetPasswordViewModel;
  }

  @NonNull
  public static AndAuthResetPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AndAuthResetPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default binding component; root and attachToRoot
    // follow the usual LayoutInflater rules.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AndAuthResetPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends in inflateInternal with this layout id, and the result is typed
    // as this binding.
    return ViewDataBinding.<AndAuthResetPasswordFragmentBinding>inflateInternal(inflater, R.layout.and_auth_reset_password_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AndAuthResetPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AndAuthResetPasswordFragmentBinding>inflateInternal(inflater, R.layout.and_auth_reset_password_fragment, null, false, component);
  }

  public static AndAuthResetPasswordFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AndAuthResetPasswordFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from this layout and casts the result to this type.
    return (AndAuthResetPasswordFragmentBinding)bind(component, view, R.layout.and_auth_reset_password_fragment);
  }
}

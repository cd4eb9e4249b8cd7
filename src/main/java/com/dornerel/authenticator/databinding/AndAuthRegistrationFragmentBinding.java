/*
 * Abstract binding for the registration layout: it holds the sign-up button and the binding of the
 * included form, and keeps the fragment and view model as bindable variables whose setters a
 * concrete subclass supplies. Every inflate overload ends in inflateInternal with the same layout
 * id, and the shorter ones pass DataBindingUtil's default component. bind attaches to a view that
 * was already inflated from that layout.
 */
package com.dornerel.authenticator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dornerel.authenticator.R;
import com.dornerel.authenticator.registration.ui.RegistrationFragment;
import com.dornerel.authenticator.registration.ui.RegistrationViewModel;

/**
 * Binding for and_auth_registration_fragment: the sign-up button and the included registration form.
 */
public abstract class AndAuthRegistrationFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonLogin;

  /**
   * Nested binding of the included form; the form's own views and variables are reached through
   * it, not through this class.
   */
  @NonNull
  public final AndAuthContentCoreRegistrationBinding regContent;

  /**
   * Read by getFragment; only the subclass's setFragment assigns it, since no setter body is
   * declared here.
   */
  @Bindable
  protected RegistrationFragment mFragment;

  @Bindable
  protected RegistrationViewModel mViewmodel;

  protected AndAuthRegistrationFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, Button buttonLogin, AndAuthContentCoreRegistrationBinding regContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonLogin = buttonLogin;
    this.regContent = regContent;
  }

  /**
   * Abstract: the implementing binding stores the fragment and decides whether a rebind is
   * scheduled.
   */
  public abstract void setFragment(@Nullable RegistrationFragment fragment);

  @Nullable
  public RegistrationFragment getFragment() {
    return mFragment;
  }

  public abstract void setViewmodel(@Nullable RegistrationViewModel viewmodel);

  @Nullable
  public RegistrationViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Same as the four-argument inflate, with DataBindingUtil's default component.
   */
  @NonNull
  public static AndAuthRegistrationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AndAuthRegistrationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AndAuthRegistrationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AndAuthRegistrationFragmentBinding>inflateInternal(inflater, R.layout.and_auth_registration_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AndAuthRegistrationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AndAuthRegistrationFragmentBinding>inflateInternal(inflater, R.layout.and_auth_registration_fragment, null, false, component);
  }

  public static AndAuthRegistrationFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AndAuthRegistrationFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is made by this layout id, so the view must come from
    // and_auth_registration_fragment.
    return (AndAuthRegistrationFragmentBinding)bind(component, view, R.layout.and_auth_registration_fragment);
  }
}

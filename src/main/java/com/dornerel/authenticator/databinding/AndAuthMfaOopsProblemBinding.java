/*
 * Exposes the views of the MFA error layout, which are two text views and a login button, together
 * with one bindable view model. Instances come from inflate or bind, which go through the data
 * binding library to the concrete binding and its protected constructor. The short overloads
 * supply the default binding component. The view model is read with getViewModel and set with the
 * abstract setViewModel, which the concrete binding implements so that setting a model also
 * updates the button text.
 */
package com.dornerel.authenticator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.authenticator.R;
import com.dornerel.authenticator.oktamfa.viewmodel.OktaMfaSignUpViewModel;

public abstract class AndAuthMfaOopsProblemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView errorDesc;

  @NonNull
  public final AppCompatButton loginBtn;

  @Bindable
  protected OktaMfaSignUpViewModel mViewModel;

  @NonNull
  public final AppCompatTextView oopsEt;

  protected AndAuthMfaOopsProblemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView errorDesc, AppCompatButton loginBtn,
      AppCompatTextView oopsEt) {
    // The local field count passed up by the concrete binding is 1, the slot used to observe the
    // view model.
    super(_bindingComponent, _root, _localFieldCount);
    this.errorDesc = errorDesc;
    this.loginBtn = loginBtn;
    this.oopsEt = oopsEt;
  }

  @Nullable
  public OktaMfaSignUpViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Abstract, so the concrete binding can register the model for observation and schedule a rebind
   * instead of only storing it.
   */
  public abstract void setViewModel(@Nullable OktaMfaSignUpViewModel viewModel);

  @NonNull
  public static AndAuthMfaOopsProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AndAuthMfaOopsProblemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AndAuthMfaOopsProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource is fixed here, so every overload inflates the same error layout.
    return ViewDataBinding.<AndAuthMfaOopsProblemBinding>inflateInternal(inflater, R.layout.and_auth_mfa_oops_problem, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AndAuthMfaOopsProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the caller must add the returned root to a container
    // itself.
    return ViewDataBinding.<AndAuthMfaOopsProblemBinding>inflateInternal(inflater, R.layout.and_auth_mfa_oops_problem, null, false, component);
  }

  public static AndAuthMfaOopsProblemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AndAuthMfaOopsProblemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from this layout; the base result is cast to this type.
    return (AndAuthMfaOopsProblemBinding)bind(component, view, R.layout.and_auth_mfa_oops_problem);
  }
}

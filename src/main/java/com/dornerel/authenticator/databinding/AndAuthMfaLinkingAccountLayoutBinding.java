/*
 * Gives typed access to three views of the MFA account-linking layout: a progress dialog view and
 * two text views. Callers either inflate the layout through an inflate overload or wrap a view
 * that was already inflated with bind. In both cases the data binding library builds the concrete
 * binding and passes the views into the protected constructor. The overloads without a component
 * only add DataBindingUtil's default component and forward to the overloads that take one.
 */
package com.dornerel.authenticator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.authenticator.R;
import com.dornerel.coreui.customviews.UMAProgressDialog;

public abstract class AndAuthMfaLinkingAccountLayoutBinding extends ViewDataBinding {
  @NonNull
  public final UMAProgressDialog progressBar;

  @NonNull
  public final AppCompatTextView textMfaLinking;

  @NonNull
  public final AppCompatTextView textMfaLinkinglable;

  protected AndAuthMfaLinkingAccountLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, UMAProgressDialog progressBar, AppCompatTextView textMfaLinking,
      AppCompatTextView textMfaLinkinglable) {
    // The base class keeps the root view and the count of observed fields. The three views are
    // then stored in final fields, so they stay fixed for the life of the binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.textMfaLinking = textMfaLinking;
    this.textMfaLinkinglable = textMfaLinkinglable;
  }

  @NonNull
  public static AndAuthMfaLinkingAccountLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated root is added to the given parent; with false the parent
    // only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AndAuthMfaLinkingAccountLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AndAuthMfaLinkingAccountLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AndAuthMfaLinkingAccountLayoutBinding>inflateInternal(inflater, R.layout.and_auth_mfa_linking_account_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AndAuthMfaLinkingAccountLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root comes back detached and has no
    // layout parameters from a parent.
    return ViewDataBinding.<AndAuthMfaLinkingAccountLayoutBinding>inflateInternal(inflater, R.layout.and_auth_mfa_linking_account_layout, null, false, component);
  }

  public static AndAuthMfaLinkingAccountLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AndAuthMfaLinkingAccountLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must have come from this layout resource. The base bind returns a ViewDataBinding,
    // which is cast to this type.
    return (AndAuthMfaLinkingAccountLayoutBinding)bind(component, view, R.layout.and_auth_mfa_linking_account_layout);
  }
}

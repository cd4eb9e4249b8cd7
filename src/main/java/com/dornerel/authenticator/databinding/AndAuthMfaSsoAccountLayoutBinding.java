/*
 * Gives typed access to the views of the layout and_auth_mfa_sso_account_layout: one final field
 * for each of its seven views, plus static factories that either inflate that layout or attach to
 * a view already inflated from it. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() and funnel into ViewDataBinding.inflateInternal or bind
 * with the same layout resource. The concrete object returned is a subclass that finds the views
 * and passes them to the protected constructor.
 */
package com.dornerel.authenticator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerel.authenticator.R;

public abstract class AndAuthMfaSsoAccountLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView ssoAccountList;

  @NonNull
  public final TextView textYouHaveAn;

  @NonNull
  public final TextView tvCreateAccount;

  @NonNull
  public final TextView txtChooseOne;

  @NonNull
  public final View view1;

  /**
   * view2 is typed as a TextView, while view1 and view3 are plain Views.
   */
  @NonNull
  public final TextView view2;

  @NonNull
  public final View view3;

  /**
   * The subclass looks up every view before calling this, so each field is set exactly once;
   * _localFieldCount is how many observable fields the subclass tracks.
   */
  protected AndAuthMfaSsoAccountLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView ssoAccountList, TextView textYouHaveAn,
      TextView tvCreateAccount, TextView txtChooseOne, View view1, TextView view2, View view3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ssoAccountList = ssoAccountList;
    this.textYouHaveAn = textYouHaveAn;
    this.tvCreateAccount = tvCreateAccount;
    this.txtChooseOne = txtChooseOne;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
  }

  @NonNull
  public static AndAuthMfaSsoAccountLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends up in the component overload below, which passes no parent and attachToRoot false, so
    // the inflated root is not added anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AndAuthMfaSsoAccountLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AndAuthMfaSsoAccountLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null and attachToRoot is false, the parent is used only to compute layout
    // params for the inflated root.
    return ViewDataBinding.<AndAuthMfaSsoAccountLayoutBinding>inflateInternal(inflater, R.layout.and_auth_mfa_sso_account_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AndAuthMfaSsoAccountLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AndAuthMfaSsoAccountLayoutBinding>inflateInternal(inflater, R.layout.and_auth_mfa_sso_account_layout, null, false, component);
  }

  /**
   * The view must come from this layout, because bind looks up the binding for this layout id and
   * the result is cast to this type.
   */
  public static AndAuthMfaSsoAccountLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AndAuthMfaSsoAccountLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AndAuthMfaSsoAccountLayoutBinding)bind(component, view, R.layout.and_auth_mfa_sso_account_layout);
  }
}

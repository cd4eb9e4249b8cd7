/*
 * Declares the views of one SSO account list item and its single bound AppsAccount. It offers the
 * same inflate and bind factories as the other bindings, and all of them use the item layout
 * resource. A concrete subclass supplies the views and implements setAccount.
 */
package com.dornerel.authenticator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerel.authenticator.R;
import com.dornerel.authenticator.sso.model.AppsAccount;

public abstract class AndAuthMfaSsoAccountItemBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final Button itemClickView;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final RecyclerView ssoImageList;

  @NonNull
  public final ConstraintLayout ssoItemLyt;

  @NonNull
  public final TextView textEmail;

  /**
   * Stored by the subclass setAccount and read back by getAccount; it is the only bound variable
   * of the item.
   */
  @Bindable
  protected AppsAccount mAccount;

  /**
   * Each view argument is kept unchanged as a final field; _localFieldCount goes to the base
   * class.
   */
  protected AndAuthMfaSsoAccountItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardView, Button itemClickView, RadioButton radioButton,
      RecyclerView ssoImageList, ConstraintLayout ssoItemLyt, TextView textEmail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.itemClickView = itemClickView;
    this.radioButton = radioButton;
    this.ssoImageList = ssoImageList;
    this.ssoItemLyt = ssoItemLyt;
    this.textEmail = textEmail;
  }

  public abstract void setAccount(@Nullable AppsAccount account);

  @Nullable
  public AppsAccount getAccount() {
    return mAccount;
  }

  /**
   * Suited to list adapters: pass the list as root with attachToRoot false so the item gets the
   * list's layout params.
   */
  @NonNull
  public static AndAuthMfaSsoAccountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AndAuthMfaSsoAccountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AndAuthMfaSsoAccountItemBinding>inflateInternal(inflater, R.layout.and_auth_mfa_sso_account_item, root, attachToRoot, component);
  }

  @NonNull
  public static AndAuthMfaSsoAccountItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AndAuthMfaSsoAccountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AndAuthMfaSsoAccountItemBinding>inflateInternal(inflater, R.layout.and_auth_mfa_sso_account_item, null, false, component);
  }

  /**
   * Binds a view already inflated from the item layout, such as a recycled item view, using the
   * default component.
   */
  public static AndAuthMfaSsoAccountItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AndAuthMfaSsoAccountItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (AndAuthMfaSsoAccountItemBinding)bind(component, view, R.layout.and_auth_mfa_sso_account_item);
  }
}

/*
 * Declares the binding for one account row. It exposes public handles to the container, a flexbox
 * for banner logos, a radio button, a guideline and the email TextView, plus three bindable
 * variables: the AppsAccount, an ItemClickListener and the row position. The setters are abstract,
 * and the getters return the stored fields, with position 0 until it is set. Each factory resolves
 * R.layout.and_auth_app_to_app_item_layout through ViewDataBinding.
 */
package com.dornerel.authenticator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.dornerel.authenticator.R;
import com.dornerel.authenticator.sso.model.AppsAccount;
import com.dornerel.coreui.listener.ItemClickListener;

public abstract class AndAuthAppToAppItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout accountContainer;

  @NonNull
  public final FlexboxLayout bannerLogoContainer;

  @NonNull
  public final RadioButton btnSelect;

  /**
   * A ConstraintLayout Guideline only positions other views and draws nothing itself.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView tvEmail;

  @Bindable
  protected AppsAccount mAccount;

  @Bindable
  protected ItemClickListener mItemClickListener;

  /**
   * A primitive, so it reads 0 rather than null before setPosition is called.
   */
  @Bindable
  protected int mPosition;

  /**
   * _localFieldCount is the number of observable slots the subclass watches.
   */
  protected AndAuthAppToAppItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout accountContainer, FlexboxLayout bannerLogoContainer,
      RadioButton btnSelect, Guideline guideline, TextView tvEmail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountContainer = accountContainer;
    this.bannerLogoContainer = bannerLogoContainer;
    this.btnSelect = btnSelect;
    this.guideline = guideline;
    this.tvEmail = tvEmail;
  }

  @Nullable
  public AppsAccount getAccount() {
    return mAccount;
  }

  public abstract void setAccount(@Nullable AppsAccount account);

  @Nullable
  public ItemClickListener getItemClickListener() {
    return mItemClickListener;
  }

  public abstract void setItemClickListener(@Nullable ItemClickListener itemClickListener);

  public int getPosition() {
    return mPosition;
  }

  public abstract void setPosition(int position);

  @NonNull
  public static AndAuthAppToAppItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the process default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AndAuthAppToAppItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller attaches the row root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static AndAuthAppToAppItemLayoutBinding bind(@NonNull View view) {
    // Binds a view already inflated from the item layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AndAuthAppToAppItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The overloads taking an explicit component are deprecated; the public overloads above pass
    // the default component.
    return ViewDataBinding.<AndAuthAppToAppItemLayoutBinding>inflateInternal(inflater, R.layout.and_auth_app_to_app_item_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AndAuthAppToAppItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AndAuthAppToAppItemLayoutBinding>inflateInternal(inflater, R.layout.and_auth_app_to_app_item_layout, null, false, component);
  }

  @Deprecated
  public static AndAuthAppToAppItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the binding framework which subclass to build for the view.
    return (AndAuthAppToAppItemLayoutBinding)bind(component, view, R.layout.and_auth_app_to_app_item_layout);
  }
}

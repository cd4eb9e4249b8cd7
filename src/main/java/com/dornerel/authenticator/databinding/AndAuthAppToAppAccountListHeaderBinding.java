/*
 * Declares the binding for the account list header. It exposes an ImageView for the banner, a
 * TextView prompt and one bindable variable, the SSOAccountListHeaderViewModel. Each factory
 * resolves R.layout.and_auth_app_to_app_account_list_header through ViewDataBinding. setViewModel
 * is left to the subclass, which registers the view model for change callbacks and schedules a
 * rebind.
 */
package com.dornerel.authenticator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.authenticator.R;
import com.dornerel.authenticator.sso.viewmodel.SSOAccountListHeaderViewModel;

public abstract class AndAuthAppToAppAccountListHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageViewBanner;

  @NonNull
  public final TextView txtChooseAcct;

  /**
   * Null until setViewModel runs; in that case the subclass shows image resource 0 and no content
   * description.
   */
  @Bindable
  protected SSOAccountListHeaderViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots; the header uses one, for the view model.
   */
  protected AndAuthAppToAppAccountListHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageViewBanner, TextView txtChooseAcct) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewBanner = imageViewBanner;
    this.txtChooseAcct = txtChooseAcct;
  }

  public abstract void setViewModel(@Nullable SSOAccountListHeaderViewModel viewModel);

  @Nullable
  public SSOAccountListHeaderViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AndAuthAppToAppAccountListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the process default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AndAuthAppToAppAccountListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the returned root
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static AndAuthAppToAppAccountListHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AndAuthAppToAppAccountListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AndAuthAppToAppAccountListHeaderBinding>inflateInternal(inflater, R.layout.and_auth_app_to_app_account_list_header, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AndAuthAppToAppAccountListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AndAuthAppToAppAccountListHeaderBinding>inflateInternal(inflater, R.layout.and_auth_app_to_app_account_list_header, null, false, component);
  }

  @Deprecated
  public static AndAuthAppToAppAccountListHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the binding framework pick the matching subclass for an already inflated
    // view.
    return (AndAuthAppToAppAccountListHeaderBinding)bind(component, view, R.layout.and_auth_app_to_app_account_list_header);
  }
}

/*
 * Declares the binding for the account list screen. It exposes public handles to the card, the two
 * buttons, the progress bar and the list, plus two bindable variables: the fragment and the
 * SSOAccountListViewModel. Each static inflate or bind factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.and_auth_app_to_app_account_list, so the
 * object returned is the concrete subclass registered for that layout. The setters are abstract:
 * the subclass stores the value, flags it dirty and schedules a rebind. The getters here only read
 * the stored field.
 */
package com.dornerel.authenticator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerel.authenticator.R;
import com.dornerel.authenticator.sso.ui.SSOAccountListFragment;
import com.dornerel.authenticator.sso.viewmodel.SSOAccountListViewModel;

public abstract class AndAuthAppToAppAccountListBinding extends ViewDataBinding {
  @NonNull
  public final CardView bottomLayout;

  @NonNull
  public final Button contAsGuest;

  @NonNull
  public final ProgressBar indeterminateBar;

  @NonNull
  public final RecyclerView rvAccountList;

  @NonNull
  public final Button selectbtn;

  /**
   * Holds the fragment variable; the subclass reads it only when a button click arrives, never
   * while updating views.
   */
  @Bindable
  protected SSOAccountListFragment mFragment;

  /**
   * Holds the view model variable, which is null until setViewModel runs; with no view model, the
   * bound views fall back to false, 0 or null values.
   */
  @Bindable
  protected SSOAccountListViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass listens on; the view
   * references arrive already resolved from the inflated hierarchy.
   */
  protected AndAuthAppToAppAccountListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView bottomLayout, Button contAsGuest,
      ProgressBar indeterminateBar, RecyclerView rvAccountList, Button selectbtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.contAsGuest = contAsGuest;
    this.indeterminateBar = indeterminateBar;
    this.rvAccountList = rvAccountList;
    this.selectbtn = selectbtn;
  }

  public abstract void setFragment(@Nullable SSOAccountListFragment fragment);

  @Nullable
  public SSOAccountListFragment getFragment() {
    return mFragment;
  }

  public abstract void setViewModel(@Nullable SSOAccountListViewModel viewModel);

  @Nullable
  public SSOAccountListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AndAuthAppToAppAccountListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload with the process default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AndAuthAppToAppAccountListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static AndAuthAppToAppAccountListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AndAuthAppToAppAccountListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AndAuthAppToAppAccountListBinding>inflateInternal(inflater, R.layout.and_auth_app_to_app_account_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AndAuthAppToAppAccountListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AndAuthAppToAppAccountListBinding>inflateInternal(inflater, R.layout.and_auth_app_to_app_account_list, null, false, component);
  }

  @Deprecated
  public static AndAuthAppToAppAccountListBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the layout id tells the binding framework which subclass to
    // build.
    return (AndAuthAppToAppAccountListBinding)bind(component, view, R.layout.and_auth_app_to_app_account_list);
  }
}

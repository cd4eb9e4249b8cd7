/*
 * Declares the view fields and two bindable variables, a RegistrationFragment and a
 * RegistrationViewModel, for the registration content layout. It also provides static factories
 * that inflate that layout or bind an existing view to it. Each inflate and bind overload without
 * a component argument forwards to its deprecated counterpart with DataBindingUtil's default
 * component. Those counterparts call ViewDataBinding's inflateInternal or bind with
 * R.layout.and_auth_content_core_registration. The setters are abstract, so a subclass decides how
 * a new fragment or view model reaches the views; the getters return the stored fields.
 */
package com.dornerel.authenticator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.authenticator.R;
import com.dornerel.authenticator.registration.ui.RegistrationFragment;
import com.dornerel.authenticator.registration.ui.RegistrationViewModel;
import com.dornerel.coreui.customviews.FormEditText;

public abstract class AndAuthContentCoreRegistrationBinding extends ViewDataBinding {
  @NonNull
  public final TextView buttonPrivacy;

  @NonNull
  public final TextView buttonPrivacyRulesText;

  @NonNull
  public final TextView buttonTerms;

  @NonNull
  public final TextView checkboxTerms;

  @NonNull
  public final LinearLayout checkboxTermsLayout;

  @NonNull
  public final LinearLayout layoutPrivacy;

  @NonNull
  public final RelativeLayout rootContent;

  @NonNull
  public final ScrollView scrollMain;

  /**
   * The five FormEditText fields are the registration form inputs, exposed so callers can reach
   * them directly from the binding.
   */
  @NonNull
  public final FormEditText tvEmailAddress;

  @NonNull
  public final FormEditText tvFirstName;

  @NonNull
  public final FormEditText tvLastName;

  @NonNull
  public final FormEditText tvPassword;

  @NonNull
  public final FormEditText tvPhoneNumOrCC;

  /**
   * Stays null until a setFragment implementation stores a value; getFragment returns it
   * unchanged.
   */
  @Bindable
  protected RegistrationFragment mFragment;

  @Bindable
  protected RegistrationViewModel mViewModel;

  /**
   * Stores views that the subclass has already located; _localFieldCount tells ViewDataBinding how
   * many observable slots the subclass may register.
   */
  protected AndAuthContentCoreRegistrationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView buttonPrivacy, TextView buttonPrivacyRulesText,
      TextView buttonTerms, TextView checkboxTerms, LinearLayout checkboxTermsLayout,
      LinearLayout layoutPrivacy, RelativeLayout rootContent, ScrollView scrollMain,
      FormEditText tvEmailAddress, FormEditText tvFirstName, FormEditText tvLastName,
      FormEditText tvPassword, FormEditText tvPhoneNumOrCC) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonPrivacy = buttonPrivacy;
    this.buttonPrivacyRulesText = buttonPrivacyRulesText;
    this.buttonTerms = buttonTerms;
    this.checkboxTerms = checkboxTerms;
    this.checkboxTermsLayout = checkboxTermsLayout;
    this.layoutPrivacy = layoutPrivacy;
    this.rootContent = rootContent;
    this.scrollMain = scrollMain;
    this.tvEmailAddress = tvEmailAddress;
    this.tvFirstName = tvFirstName;
    this.tvLastName = tvLastName;
    this.tvPassword = tvPassword;
    this.tvPhoneNumOrCC = tvPhoneNumOrCC;
  }

  /**
   * Left abstract; the concrete binding defines how a new fragment, or null, reaches the views.
   */
  public abstract void setFragment(@Nullable RegistrationFragment fragment);

  @Nullable
  public RegistrationFragment getFragment() {
    return mFragment;
  }

  public abstract void setViewModel(@Nullable RegistrationViewModel viewModel);

  @Nullable
  public RegistrationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AndAuthContentCoreRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AndAuthContentCoreRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller places the returned binding's root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must come from the and_auth_content_core_registration layout, since the binding is
   * looked up by that layout id.
   */
  public static AndAuthContentCoreRegistrationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AndAuthContentCoreRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by id and returns the binding created for it, typed as
    // this class.
    return ViewDataBinding.<AndAuthContentCoreRegistrationBinding>inflateInternal(inflater, R.layout.and_auth_content_core_registration, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AndAuthContentCoreRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AndAuthContentCoreRegistrationBinding>inflateInternal(inflater, R.layout.and_auth_content_core_registration, null, false, component);
  }

  @Deprecated
  public static AndAuthContentCoreRegistrationBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AndAuthContentCoreRegistrationBinding)bind(component, view, R.layout.and_auth_content_core_registration);
  }
}

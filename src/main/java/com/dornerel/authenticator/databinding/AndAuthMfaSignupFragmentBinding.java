/*
 * Declares the views and the two bound variables of the sign-up layout, plus factories that
 * inflate that layout or bind a view already built from it. A concrete subclass passes every view
 * through the constructor and implements setFragment and setViewModel. The getters return whatever
 * those setters last stored. Every inflate or bind overload without a component argument passes
 * DataBindingUtil's default component. Each path ends in inflateInternal or ViewDataBinding.bind
 * with the same layout resource.
 */
package com.dornerel.authenticator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.dornerel.authenticator.R;
import com.dornerel.authenticator.oktamfa.ui.OktaMfaSignUpFragment;
import com.dornerel.authenticator.oktamfa.viewmodel.OktaMfaSignUpViewModel;
import com.dornerel.coreui.customviews.UMAEditText;
import com.dornerel.coreui.customviews.UMAProgressDialog;
import com.dornerel.coreui.customviews.UMASwitch;
import com.dornerel.coreui.customviews.bottomsheet.UmaBottomSheet;

public abstract class AndAuthMfaSignupFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnContinue;

  @NonNull
  public final UMAEditText editTextEmail;

  @NonNull
  public final UMAEditText editTextPhone;

  @NonNull
  public final Group groupEmail;

  @NonNull
  public final Group groupPhone;

  @NonNull
  public final View guestModeActive;

  @NonNull
  public final UMAProgressDialog progressBar;

  @NonNull
  public final ScrollView scrollLyt;

  @NonNull
  public final ViewPager2 signUpViewPager;

  /**
   * The three sheet fields typed as bindings hold child bindings of the included sheet layouts, so
   * those sheets' views are reached through them.
   */
  @NonNull
  public final AndAuthMfaOopsProblemBinding ssoAccountFailureSheet;

  @NonNull
  public final AndAuthMfaLinkingAccountLayoutBinding ssoAccountLinkSheet;

  @NonNull
  public final AndAuthMfaSsoAccountLayoutBinding ssoAccountSheet;

  @NonNull
  public final View ssoAccountSuccessSheet;

  @NonNull
  public final UMASwitch switchCompat;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView textInfo;

  @NonNull
  public final TextView textLetsStarted;

  @NonNull
  public final AppCompatTextView tvContinueAsGuest;

  @NonNull
  public final TextView tvDescPhone;

  @NonNull
  public final TextView tvEmailPhone;

  @NonNull
  public final UmaBottomSheet umaBottomSheet;

  @Bindable
  protected OktaMfaSignUpFragment mFragment;

  @Bindable
  protected OktaMfaSignUpViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable objects the subclass watches. The
   * view arguments are stored unchanged as final fields.
   */
  protected AndAuthMfaSignupFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnContinue, UMAEditText editTextEmail, UMAEditText editTextPhone,
      Group groupEmail, Group groupPhone, View guestModeActive, UMAProgressDialog progressBar,
      ScrollView scrollLyt, ViewPager2 signUpViewPager, AndAuthMfaOopsProblemBinding ssoAccountFailureSheet,
      AndAuthMfaLinkingAccountLayoutBinding ssoAccountLinkSheet,
      AndAuthMfaSsoAccountLayoutBinding ssoAccountSheet, View ssoAccountSuccessSheet,
      UMASwitch switchCompat, TabLayout tabLayout, TextView textInfo, TextView textLetsStarted,
      AppCompatTextView tvContinueAsGuest, TextView tvDescPhone, TextView tvEmailPhone,
      UmaBottomSheet umaBottomSheet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.editTextEmail = editTextEmail;
    this.editTextPhone = editTextPhone;
    this.groupEmail = groupEmail;
    this.groupPhone = groupPhone;
    this.guestModeActive = guestModeActive;
    this.progressBar = progressBar;
    this.scrollLyt = scrollLyt;
    this.signUpViewPager = signUpViewPager;
    this.ssoAccountFailureSheet = ssoAccountFailureSheet;
    this.ssoAccountLinkSheet = ssoAccountLinkSheet;
    this.ssoAccountSheet = ssoAccountSheet;
    this.ssoAccountSuccessSheet = ssoAccountSuccessSheet;
    this.switchCompat = switchCompat;
    this.tabLayout = tabLayout;
    this.textInfo = textInfo;
    this.textLetsStarted = textLetsStarted;
    this.tvContinueAsGuest = tvContinueAsGuest;
    this.tvDescPhone = tvDescPhone;
    this.tvEmailPhone = tvEmailPhone;
    this.umaBottomSheet = umaBottomSheet;
  }

  /**
   * The subclass setter stores the fragment in mFragment and schedules a rebind.
   */
  public abstract void setFragment(@Nullable OktaMfaSignUpFragment fragment);

  @Nullable
  public OktaMfaSignUpFragment getFragment() {
    return mFragment;
  }

  public abstract void setViewModel(@Nullable OktaMfaSignUpViewModel viewModel);

  @Nullable
  public OktaMfaSignUpViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * A non-null parent supplies layout params for the inflated root even when attachToRoot is
   * false.
   */
  @NonNull
  public static AndAuthMfaSignupFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same inflation, but the caller passes its own binding component instead of the default one.
   */
  @Deprecated
  @NonNull
  public static AndAuthMfaSignupFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AndAuthMfaSignupFragmentBinding>inflateInternal(inflater, R.layout.and_auth_mfa_signup_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static AndAuthMfaSignupFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AndAuthMfaSignupFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AndAuthMfaSignupFragmentBinding>inflateInternal(inflater, R.layout.and_auth_mfa_signup_fragment, null, false, component);
  }

  /**
   * The cast in the component overload assumes the view was inflated from the sign-up layout.
   */
  public static AndAuthMfaSignupFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AndAuthMfaSignupFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (AndAuthMfaSignupFragmentBinding)bind(component, view, R.layout.and_auth_mfa_signup_fragment);
  }
}

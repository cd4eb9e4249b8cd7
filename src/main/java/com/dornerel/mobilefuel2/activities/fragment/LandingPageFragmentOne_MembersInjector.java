/*
 * Sets the two fields LandingPageFragmentOne reads: the RegisterViewModel and the host activity.
 * The constructor only holds a provider for each; the static methods assign supplied instances
 * directly.
 */
package com.dornerel.mobilefuel2.activities.fragment;

import android.app.Activity;

import com.dornerel.mobilefuel2.activities.viewmodel.RegisterViewModel;

import javax.inject.Provider;

public final class LandingPageFragmentOne_MembersInjector {
  private final Provider<RegisterViewModel> registerViewModelProvider;

  private final Provider<Activity> activityProvider;

  public LandingPageFragmentOne_MembersInjector(Provider<RegisterViewModel> registerViewModelProvider,
      Provider<Activity> activityProvider) {
    this.registerViewModelProvider = registerViewModelProvider;
    this.activityProvider = activityProvider;
  }

  public static void injectActivity(LandingPageFragmentOne instance, Activity activity) {
    instance.activity = activity;
  }

  /**
   * The instance set here is what injectComponent then hands to the component's
   * injectRegisterViewModel.
   */
  public static void injectRegisterViewModel(LandingPageFragmentOne instance,
      RegisterViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}

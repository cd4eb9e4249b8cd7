/*
 * Assigns the RegisterViewModel and host activity fields of LandingPageFragmentTwo directly from
 * given instances. The constructor only stores a provider for each.
 */
package com.dornerel.mobilefuel2.activities.fragment;

import android.app.Activity;

import com.dornerel.mobilefuel2.activities.viewmodel.RegisterViewModel;

import javax.inject.Provider;

public final class LandingPageFragmentTwo_MembersInjector {
  private final Provider<RegisterViewModel> registerViewModelProvider;

  private final Provider<Activity> activityProvider;

  public LandingPageFragmentTwo_MembersInjector(Provider<RegisterViewModel> registerViewModelProvider,
      Provider<Activity> activityProvider) {
    this.registerViewModelProvider = registerViewModelProvider;
    this.activityProvider = activityProvider;
  }

  public static void injectActivity(LandingPageFragmentTwo instance, Activity activity) {
    instance.activity = activity;
  }

  /**
   * The view model set here is passed on by the fragment to the component right after its own
   * injection.
   */
  public static void injectRegisterViewModel(LandingPageFragmentTwo instance,
      RegisterViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}

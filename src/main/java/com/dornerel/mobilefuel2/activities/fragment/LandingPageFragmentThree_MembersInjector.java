/*
 * Sets the RegisterViewModel and host activity fields of LandingPageFragmentThree by direct
 * assignment. The constructor keeps a provider for each dependency without calling it.
 */
package com.dornerel.mobilefuel2.activities.fragment;

import android.app.Activity;

import com.dornerel.mobilefuel2.activities.viewmodel.RegisterViewModel;

import javax.inject.Provider;

public final class LandingPageFragmentThree_MembersInjector {
  private final Provider<RegisterViewModel> registerViewModelProvider;

  private final Provider<Activity> activityProvider;

  public LandingPageFragmentThree_MembersInjector(Provider<RegisterViewModel> registerViewModelProvider,
      Provider<Activity> activityProvider) {
    this.registerViewModelProvider = registerViewModelProvider;
    this.activityProvider = activityProvider;
  }

  public static void injectActivity(LandingPageFragmentThree instance, Activity activity) {
    instance.activity = activity;
  }

  /**
   * Must run before the fragment passes viewModel on to the component's injectRegisterViewModel,
   * which it does right after injecting itself.
   */
  public static void injectRegisterViewModel(LandingPageFragmentThree instance,
      RegisterViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}

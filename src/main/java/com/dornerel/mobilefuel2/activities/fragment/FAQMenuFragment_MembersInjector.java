/*
 * Writes the three @Inject fields of FAQMenuFragment. The constructor keeps one Provider for each
 * dependency, and each static method assigns a supplied value directly to the package-private
 * field of the same name, which is why those fields must stay visible within this package.
 */
package com.dornerel.mobilefuel2.activities.fragment;

import android.app.Activity;

import com.dornerel.mobilefuel2.activities.module.RxInteractionModule;
import com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel;

import io.reactivex.Observer;

import javax.inject.Provider;

public final class FAQMenuFragment_MembersInjector {
  private final Provider<RegisterClickViewModel> viewModelProvider;

  private final Provider<Activity> activityProvider;

  private final Provider<Observer<RxInteractionModule.RxInteractionStatus>> observerProvider;

  public FAQMenuFragment_MembersInjector(Provider<RegisterClickViewModel> viewModelProvider,
      Provider<Activity> activityProvider,
      Provider<Observer<RxInteractionModule.RxInteractionStatus>> observerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.activityProvider = activityProvider;
    this.observerProvider = observerProvider;
  }

  /**
   * Assigns with no null check, so a null argument clears the field.
   */
  public static void injectActivity(FAQMenuFragment instance, Activity activity) {
    instance.activity = activity;
  }

  public static void injectStatusObserver(FAQMenuFragment instance,
      Observer<RxInteractionModule.RxInteractionStatus> statusObserver) {
    // FAQMenuFragment.onBackPressed checks this field for null before sending status 70.
    instance.statusObserver = statusObserver;
  }

  public static void injectViewModel(FAQMenuFragment instance, RegisterClickViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}

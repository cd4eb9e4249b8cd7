/*
 * Stores a Provider for each of the three injected members of PhoneNumberMenuFragment and offers
 * static methods that set each package-private field directly from a given value. The constructor
 * only keeps the providers.
 */
package com.dornerel.mobilefuel2.activities.fragment;

import android.app.Activity;

import com.dornerel.mobilefuel2.activities.module.RxInteractionModule;
import com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel;

import io.reactivex.Observer;

import javax.inject.Provider;

public final class PhoneNumberMenuFragment_MembersInjector {
  private final Provider<RegisterClickViewModel> viewModelProvider;

  private final Provider<Activity> activityProvider;

  private final Provider<Observer<RxInteractionModule.RxInteractionStatus>> statusObserverProvider;

  /**
   * Keeps the providers; no fragment is touched here.
   */
  public PhoneNumberMenuFragment_MembersInjector(
      Provider<RegisterClickViewModel> viewModelProvider,
      Provider<Activity> activityProvider,
      Provider<Observer<RxInteractionModule.RxInteractionStatus>> statusObserverProvider) {
    this.viewModelProvider = viewModelProvider;
    this.activityProvider = activityProvider;
    this.statusObserverProvider = statusObserverProvider;
  }

  public static void injectActivity(PhoneNumberMenuFragment instance, Activity activity) {
    instance.activity = activity;
  }

  /**
   * A null observer is accepted, and the fragment's onBackPressed checks for it.
   */
  public static void injectStatusObserver(
      PhoneNumberMenuFragment instance,
      Observer<RxInteractionModule.RxInteractionStatus> statusObserver) {
    instance.statusObserver = statusObserver;
  }

  public static void injectViewModel(
      PhoneNumberMenuFragment instance, RegisterClickViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}

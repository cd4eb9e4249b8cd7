/*
 * Keeps a Provider for each of the four injected members of NotificationPreferencesFragment and
 * offers static methods that assign a given value straight onto the fragment's package-private
 * fields. The constructor only stores the providers, and the static methods do not use them.
 */
package com.dornerel.mobilefuel2.activities.fragment;

import android.app.Activity;

import com.dornerel.mobilefuel2.activities.module.RxInteractionModule;
import com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel;

import io.reactivex.Observable;
import io.reactivex.Observer;

import javax.inject.Provider;

public final class NotificationPreferencesFragment_MembersInjector {
  private final Provider<Activity> activityProvider;

  private final Provider<RegisterClickViewModel> viewModelProvider;

  private final Provider<Observer<RxInteractionModule.RxInteractionStatus>> statusObserverProvider;

  private final Provider<Observable<RxInteractionModule.RxInteractionStatus>> statusObservableProvider;

  /**
   * Stores the providers; this constructor injects nothing by itself.
   */
  public NotificationPreferencesFragment_MembersInjector(
      Provider<Activity> activityProvider,
      Provider<RegisterClickViewModel> viewModelProvider,
      Provider<Observer<RxInteractionModule.RxInteractionStatus>> statusObserverProvider,
      Provider<Observable<RxInteractionModule.RxInteractionStatus>> statusObservableProvider) {
    this.activityProvider = activityProvider;
    this.viewModelProvider = viewModelProvider;
    this.statusObserverProvider = statusObserverProvider;
    this.statusObservableProvider = statusObservableProvider;
  }

  /**
   * Each static method writes its argument unchanged, including null. The fragment null-checks
   * statusObserver before use, but it does not check viewModel or statusObservable.
   */
  public static void injectActivity(NotificationPreferencesFragment instance, Activity activity) {
    instance.activity = activity;
  }

  public static void injectStatusObserver(
      NotificationPreferencesFragment instance,
      Observer<RxInteractionModule.RxInteractionStatus> statusObserver) {
    instance.statusObserver = statusObserver;
  }

  public static void injectViewModel(
      NotificationPreferencesFragment instance, RegisterClickViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectStatusObservable(
      NotificationPreferencesFragment instance,
      Observable<RxInteractionModule.RxInteractionStatus> statusObservable) {
    instance.statusObservable = statusObservable;
  }
}

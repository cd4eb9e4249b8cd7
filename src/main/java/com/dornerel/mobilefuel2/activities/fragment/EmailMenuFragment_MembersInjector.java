/*
 * Writes the three package-private fields of EmailMenuFragment. The constructor only keeps
 * providers for the view model, activity and observer. The static methods assign the caller's
 * value directly to one field each and do not use those providers.
 */
package com.dornerel.mobilefuel2.activities.fragment;

import android.app.Activity;

import com.dornerel.mobilefuel2.activities.module.RxInteractionModule;
import com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel;

import io.reactivex.Observer;

import javax.inject.Provider;

public final class EmailMenuFragment_MembersInjector {
  private final Provider<RegisterClickViewModel> viewModelProvider;

  private final Provider<Activity> activityProvider;

  private final Provider<Observer<RxInteractionModule.RxInteractionStatus>> observerProvider;

  public EmailMenuFragment_MembersInjector(Provider<RegisterClickViewModel> viewModelProvider,
      Provider<Activity> activityProvider,
      Provider<Observer<RxInteractionModule.RxInteractionStatus>> observerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.activityProvider = activityProvider;
    this.observerProvider = observerProvider;
  }

  public static void injectViewModel(EmailMenuFragment instance,
      RegisterClickViewModel viewModel) {
    // Replaces any earlier view model; the fragment's inject then passes this field to the
    // component.
    instance.viewModel = viewModel;
  }

  /**
   * Fills the fragment's own activity field, independent of BaseFragment's static one.
   */
  public static void injectActivity(EmailMenuFragment instance, Activity activity) {
    instance.activity = activity;
  }

  public static void injectObserver(EmailMenuFragment instance,
      Observer<RxInteractionModule.RxInteractionStatus> observer) {
    // Null is allowed; the fragment checks the observer before emitting on back press.
    instance.observer = observer;
  }
}

/*
 * Assigns the package-private fields of AccountMenuFragment, which a class in the same package can
 * reach directly. The constructor only stores the three providers. Each static inject method
 * writes the value it is given straight into one field of the given fragment and does not read
 * those providers.
 */
package com.dornerel.mobilefuel2.activities.fragment;

import android.app.Activity;

import com.dornerel.mobilefuel2.activities.module.RxInteractionModule;
import com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel;

import io.reactivex.Observer;

import javax.inject.Provider;

public final class AccountMenuFragment_MembersInjector {
  /**
   * Set once in the constructor; all three provider fields are final.
   */
  private final Provider<RegisterClickViewModel> viewModelProvider;

  private final Provider<Activity> activityProvider;

  private final Provider<Observer<RxInteractionModule.RxInteractionStatus>> observerProvider;

  public AccountMenuFragment_MembersInjector(
      Provider<RegisterClickViewModel> viewModelProvider,
      Provider<Activity> activityProvider,
      Provider<Observer<RxInteractionModule.RxInteractionStatus>> observerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.activityProvider = activityProvider;
    this.observerProvider = observerProvider;
  }



  public static void injectViewModel(AccountMenuFragment instance,
      RegisterClickViewModel viewModel) {
    // Replaces any earlier view model; the fragment's inject then passes this field on to the
    // component.
    instance.viewModel = viewModel;
  }

  public static void injectActivity(AccountMenuFragment instance, Activity activity) {
    // Fills the fragment's own activity field, not the static one in BaseFragment.
    instance.activity = activity;
  }

  public static void injectObserver(AccountMenuFragment instance,
      Observer<RxInteractionModule.RxInteractionStatus> observer) {
    // A null observer is accepted, since the fragment checks for it before emitting on back press.
    instance.observer = observer;
  }
}

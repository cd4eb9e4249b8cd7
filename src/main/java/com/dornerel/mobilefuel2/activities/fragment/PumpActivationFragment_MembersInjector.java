/*
 * Fills five fields of a PumpActivationFragment: two view models, the host activity, an Observer
 * that accepts RxInteractionStatus values and an Observable that emits them. Each static method
 * assigns its argument directly and independently of the others, so they can run in any order, and
 * none of them checks for null.
 */
package com.dornerel.mobilefuel2.activities.fragment;

import android.app.Activity;

import com.dornerel.mobilefuel2.activities.module.RxInteractionModule;
import com.dornerel.mobilefuel2.activities.viewmodel.PumpActivationViewModel;
import com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel;

import io.reactivex.Observable;
import io.reactivex.Observer;

import javax.inject.Provider;

/**
 * Sets fields on a PumpActivationFragment. Field names differ from the method names: the Activity
 * goes into activity and the PumpActivationViewModel into viewModel, so renaming those fields
 * means changing this class too. The providers kept by the constructor are stored but never read
 * here.
 */
public final class PumpActivationFragment_MembersInjector {
  private final Provider<RegisterClickViewModel> registerClickViewModelProvider;

  private final Provider<Activity> activityProvider;

  private final Provider<PumpActivationViewModel> pumpActivationViewModelProvider;

  private final Provider<Observer<RxInteractionModule.RxInteractionStatus>> statusObserverProvider;

  private final Provider<Observable<RxInteractionModule.RxInteractionStatus>> statusObservableProvider;

  /**
   * Takes one provider per injectable field, in the same order as the static methods below.
   */
  public PumpActivationFragment_MembersInjector(
      Provider<RegisterClickViewModel> registerClickViewModelProvider,
      Provider<Activity> activityProvider,
      Provider<PumpActivationViewModel> pumpActivationViewModelProvider,
      Provider<Observer<RxInteractionModule.RxInteractionStatus>> statusObserverProvider,
      Provider<Observable<RxInteractionModule.RxInteractionStatus>> statusObservableProvider) {
    this.registerClickViewModelProvider = registerClickViewModelProvider;
    this.activityProvider = activityProvider;
    this.pumpActivationViewModelProvider = pumpActivationViewModelProvider;
    this.statusObserverProvider = statusObserverProvider;
    this.statusObservableProvider = statusObservableProvider;
  }

  public static void injectRegisterClickViewModel(
      PumpActivationFragment instance,
      RegisterClickViewModel registerClickViewModel) {
    // The two view-model methods take different types, so swapped arguments fail to compile
    // instead of filling the wrong field.
    instance.registerClickViewModel = registerClickViewModel;
  }

  public static void injectActivity(
      PumpActivationFragment instance, Activity activity) {
    instance.activity = activity;
  }

  public static void injectPumpActivationViewModel(
      PumpActivationFragment instance,
      PumpActivationViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectStatusObserver(
      PumpActivationFragment instance,
      Observer<RxInteractionModule.RxInteractionStatus> statusObserver) {
    // The observer and the observable are set separately, and setting one does not fill the other.
    instance.statusObserver = statusObserver;
  }

  public static void injectStatusObservable(
      PumpActivationFragment instance,
      Observable<RxInteractionModule.RxInteractionStatus> statusObservable) {
    instance.statusObservable = statusObservable;
  }
}

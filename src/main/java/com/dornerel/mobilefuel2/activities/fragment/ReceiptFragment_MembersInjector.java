package com.dornerel.mobilefuel2.activities.fragment;

import android.app.Activity;

import com.dornerel.mobilefuel2.activities.module.RxInteractionModule;
import com.dornerel.mobilefuel2.activities.viewmodel.PumpActivationViewModel;

import io.reactivex.Observable;

import javax.inject.Provider;

/**
 * Sets fields on a ReceiptFragment from values handed in. The Activity goes into activity, which
 * onCreate uses to open the shared preferences. The providers kept by the constructor are stored
 * but never read here.
 */
public final class ReceiptFragment_MembersInjector {
  private final Provider<Activity> activityProvider;

  private final Provider<PumpActivationViewModel> pumpActivationViewModelProvider;

  private final Provider<Observable<RxInteractionModule.RxInteractionStatus>> statusObservableProvider;

  public ReceiptFragment_MembersInjector(
      Provider<Activity> activityProvider,
      Provider<PumpActivationViewModel> pumpActivationViewModelProvider,
      Provider<Observable<RxInteractionModule.RxInteractionStatus>> statusObservableProvider) {
    this.activityProvider = activityProvider;
    this.pumpActivationViewModelProvider = pumpActivationViewModelProvider;
    this.statusObservableProvider = statusObservableProvider;
  }

  public static void injectActivity(ReceiptFragment instance, Activity activity) {
    instance.activity = activity;
  }

  public static void injectPumpActivationViewModel(
      ReceiptFragment instance,
      PumpActivationViewModel pumpActivationViewModel) {
    instance.pumpActivationViewModel = pumpActivationViewModel;
  }

  /**
   * The stream set here is what subscribeToStatus listens to in onResume.
   */
  public static void injectStatusObservable(
      ReceiptFragment instance,
      Observable<RxInteractionModule.RxInteractionStatus> statusObservable) {
    instance.statusObservable = statusObservable;
  }
}

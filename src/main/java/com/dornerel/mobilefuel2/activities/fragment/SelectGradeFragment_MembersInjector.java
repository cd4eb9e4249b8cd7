/*
 * Assigns injected values straight into SelectGradeFragment's package-private fields, which only
 * works from the same package. The constructor keeps one Provider per injectable field. Each
 * static inject method sets a single field on the given instance without null checks.
 */
package com.dornerel.mobilefuel2.activities.fragment;

import android.app.Activity;

import com.dornerel.mobilefuel2.activities.module.RxInteractionModule;
import com.dornerel.mobilefuel2.activities.viewmodel.PumpActivationViewModel;

import io.reactivex.Observer;

import javax.inject.Provider;

public final class SelectGradeFragment_MembersInjector {
  private final Provider<PumpActivationViewModel> viewModelProvider;
  private final Provider<Activity> activityProvider;
  private final Provider<Observer<RxInteractionModule.RxInteractionStatus>> interactionObserverProvider;

  public SelectGradeFragment_MembersInjector(
      Provider<PumpActivationViewModel> viewModelProvider,
      Provider<Activity> activityProvider,
      Provider<Observer<RxInteractionModule.RxInteractionStatus>> interactionObserverProvider) {
    this.viewModelProvider = viewModelProvider;
    this.activityProvider = activityProvider;
    this.interactionObserverProvider = interactionObserverProvider;
  }

  public static void injectActivity(SelectGradeFragment instance, Activity activity) {
    instance.activity = activity;
  }

  public static void injectInteractionObserver(
      SelectGradeFragment instance, Observer<RxInteractionModule.RxInteractionStatus> interactionObserver) {
    instance.interactionObserver = interactionObserver;
  }

  /**
   * SelectGradeFragment's onCreateView, onPause and onResume dereference the field set here.
   */
  public static void injectViewModel(
      SelectGradeFragment instance, PumpActivationViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}

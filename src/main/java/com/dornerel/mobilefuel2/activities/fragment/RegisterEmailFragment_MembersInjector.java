/*
 * Stores providers for a RegisterEmailFragment's three dependencies. It also offers static methods
 * that each assign one dependency to the fragment's matching package-private field.
 */
package com.dornerel.mobilefuel2.activities.fragment;

import android.app.Activity;

import com.dornerel.mobilefuel2.activities.module.RxInteractionModule;
import com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel;

import io.reactivex.Observer;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class RegisterEmailFragment_MembersInjector {
  private final Provider<RegisterClickViewModel> viewModelProvider;

  private final Provider<Activity> activityProvider;

  private final Provider<Observer<RxInteractionModule.RxInteractionStatus>> statusObserverProvider;

  /**
   * Keeps the three providers as given; the static inject methods below receive their values
   * directly.
   */
  public RegisterEmailFragment_MembersInjector(
      Provider<RegisterClickViewModel> viewModelProvider,
      Provider<Activity> activityProvider,
      Provider<Observer<RxInteractionModule.RxInteractionStatus>> statusObserverProvider) {
    this.viewModelProvider = viewModelProvider;
    this.activityProvider = activityProvider;
    this.statusObserverProvider = statusObserverProvider;
  }

  public static void injectActivity(RegisterEmailFragment instance, Activity activity) {
    instance.activity = activity;
  }

  /**
   * While this field is null the fragment's back press emits nothing, though it is still consumed
   * at steps above 1.
   */
  public static void injectStatusObserver(
      RegisterEmailFragment instance, Observer<RxInteractionModule.RxInteractionStatus> statusObserver) {
    instance.statusObserver = statusObserver;
  }

  /**
   * The fragment uses viewModel in onCreate, onCreateView, onPause and onResume, so it must be
   * assigned before those callbacks.
   */
  public static void injectViewModel(
      RegisterEmailFragment instance, RegisterClickViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}

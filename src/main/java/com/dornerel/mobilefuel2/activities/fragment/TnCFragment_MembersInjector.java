/*
 * Assigns injected values into TnCFragment's package-private fields from within the same package.
 * It keeps one Provider each for the activity, register request, view model and interaction
 * observer. Each static inject method copies one given value onto an instance without checks.
 * TnCFragment checks interactionObserver for null before using it, so that field may stay unset,
 * but it dereferences the view model field in onCreateView, onPause and onResume.
 */
package com.dornerel.mobilefuel2.activities.fragment;

import android.app.Activity;

import com.dornerel.mobilefuel2.activities.model.UserRegisterRequest;
import com.dornerel.mobilefuel2.activities.module.RxInteractionModule;
import com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel;

import io.reactivex.Observer;

import javax.inject.Provider;

public final class TnCFragment_MembersInjector {
  private final Provider<Activity> activityProvider;
  private final Provider<UserRegisterRequest> registerRequestProvider;
  private final Provider<RegisterClickViewModel> viewModelProvider;
  private final Provider<Observer<RxInteractionModule.RxInteractionStatus>> interactionObserverProvider;

  public TnCFragment_MembersInjector(
      Provider<Activity> activityProvider,
      Provider<UserRegisterRequest> registerRequestProvider,
      Provider<RegisterClickViewModel> viewModelProvider,
      Provider<Observer<RxInteractionModule.RxInteractionStatus>> interactionObserverProvider) {
    this.activityProvider = activityProvider;
    this.registerRequestProvider = registerRequestProvider;
    this.viewModelProvider = viewModelProvider;
    this.interactionObserverProvider = interactionObserverProvider;
  }

  public static void injectActivity(TnCFragment instance, Activity activity) {
    instance.activity = activity;
  }

  public static void injectInteractionObserver(
      TnCFragment instance, Observer<RxInteractionModule.RxInteractionStatus> interactionObserver) {
    instance.interactionObserver = interactionObserver;
  }

  public static void injectViewModel(TnCFragment instance, RegisterClickViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectRegisterRequest(TnCFragment instance, UserRegisterRequest registerRequest) {
    instance.registerRequest = registerRequest;
  }
}

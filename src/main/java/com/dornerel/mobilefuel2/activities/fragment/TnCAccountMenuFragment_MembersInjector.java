/*
 * Writes injected values into TnCAccountMenuFragment's package-private fields from outside the
 * class, which requires being in the same package. The constructor holds one Provider each for the
 * activity, register request, view model and interaction observer. Each static method assigns one
 * given value to the given instance without checks. The fragment dereferences the view model field
 * in onCreateView, onPause and onResume, and uses the activity field in its onCreateView error
 * path.
 */
package com.dornerel.mobilefuel2.activities.fragment;

import android.app.Activity;

import com.dornerel.mobilefuel2.activities.model.UserRegisterRequest;
import com.dornerel.mobilefuel2.activities.module.RxInteractionModule;
import com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel;

import io.reactivex.Observer;

import javax.inject.Provider;

public final class TnCAccountMenuFragment_MembersInjector {
  private final Provider<Activity> activityProvider;
  private final Provider<UserRegisterRequest> registerRequestProvider;
  private final Provider<RegisterClickViewModel> viewModelProvider;
  private final Provider<Observer<RxInteractionModule.RxInteractionStatus>> interactionObserverProvider;

  public TnCAccountMenuFragment_MembersInjector(
      Provider<Activity> activityProvider,
      Provider<UserRegisterRequest> registerRequestProvider,
      Provider<RegisterClickViewModel> viewModelProvider,
      Provider<Observer<RxInteractionModule.RxInteractionStatus>> interactionObserverProvider) {
    this.activityProvider = activityProvider;
    this.registerRequestProvider = registerRequestProvider;
    this.viewModelProvider = viewModelProvider;
    this.interactionObserverProvider = interactionObserverProvider;
  }

  public static void injectActivity(TnCAccountMenuFragment instance, Activity activity) {
    instance.activity = activity;
  }

  public static void injectInteractionObserver(
      TnCAccountMenuFragment instance, Observer<RxInteractionModule.RxInteractionStatus> interactionObserver) {
    instance.interactionObserver = interactionObserver;
  }

  public static void injectViewModel(
      TnCAccountMenuFragment instance, RegisterClickViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectRegisterRequest(
      TnCAccountMenuFragment instance, UserRegisterRequest registerRequest) {
    instance.registerRequest = registerRequest;
  }
}

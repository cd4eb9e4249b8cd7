/*
 * Sets SigninFragment's four injectable package-private fields from outside the class, which is
 * why it sits in the same package. The constructor stores a Provider each for the view model,
 * activity, register request and interaction observer. Each static inject method writes one given
 * value onto an instance. SigninFragment.onResume uses the activity set by injectActivity to open
 * shared preferences, so that method must run before the first resume.
 */
package com.dornerel.mobilefuel2.activities.fragment;

import android.app.Activity;

import com.dornerel.mobilefuel2.activities.model.UserRegisterRequest;
import com.dornerel.mobilefuel2.activities.module.RxInteractionModule;
import com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel;

import io.reactivex.Observer;

import javax.inject.Provider;

public final class SigninFragment_MembersInjector {
  private final Provider<RegisterClickViewModel> viewModelProvider;
  private final Provider<Activity> activityProvider;
  private final Provider<UserRegisterRequest> registerRequestProvider;
  private final Provider<Observer<RxInteractionModule.RxInteractionStatus>> interactionObserverProvider;

  public SigninFragment_MembersInjector(
      Provider<RegisterClickViewModel> viewModelProvider,
      Provider<Activity> activityProvider,
      Provider<UserRegisterRequest> registerRequestProvider,
      Provider<Observer<RxInteractionModule.RxInteractionStatus>> interactionObserverProvider) {
    this.viewModelProvider = viewModelProvider;
    this.activityProvider = activityProvider;
    this.registerRequestProvider = registerRequestProvider;
    this.interactionObserverProvider = interactionObserverProvider;
  }

  public static void injectActivity(SigninFragment instance, Activity activity) {
    instance.activity = activity;
  }

  public static void injectInteractionObserver(
      SigninFragment instance, Observer<RxInteractionModule.RxInteractionStatus> interactionObserver) {
    instance.interactionObserver = interactionObserver;
  }

  public static void injectViewModel(SigninFragment instance, RegisterClickViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  /**
   * The fragment passes the register request set here on to the sign-in component's
   * injectUserRegisterRequest in its attach step.
   */
  public static void injectRegisterRequest(
      SigninFragment instance, UserRegisterRequest registerRequest) {
    instance.registerRequest = registerRequest;
  }
}

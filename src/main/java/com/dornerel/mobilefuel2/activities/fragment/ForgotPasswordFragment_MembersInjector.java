/*
 * Writes the four @Inject fields of ForgotPasswordFragment. The constructor keeps one Provider for
 * each dependency: view model, activity, user request and status observer. Each static method
 * assigns a supplied value directly to the same-named package-private field. Those fields must
 * stay non-private for these assignments to compile.
 */
package com.dornerel.mobilefuel2.activities.fragment;

import android.app.Activity;

import com.dornerel.mobilefuel2.activities.model.UserRegisterRequest;
import com.dornerel.mobilefuel2.activities.module.RxInteractionModule;
import com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel;

import io.reactivex.Observer;

import javax.inject.Provider;

public final class ForgotPasswordFragment_MembersInjector {
  private final Provider<RegisterClickViewModel> viewModelProvider;

  private final Provider<Activity> activityProvider;

  private final Provider<UserRegisterRequest> userRequestProvider;

  private final Provider<Observer<RxInteractionModule.RxInteractionStatus>> observerProvider;

  public ForgotPasswordFragment_MembersInjector(Provider<RegisterClickViewModel> viewModelProvider,
      Provider<Activity> activityProvider, Provider<UserRegisterRequest> userRequestProvider,
      Provider<Observer<RxInteractionModule.RxInteractionStatus>> observerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.activityProvider = activityProvider;
    this.userRequestProvider = userRequestProvider;
    this.observerProvider = observerProvider;
  }

  /**
   * Assigns with no null check, so passing null clears the field.
   */
  public static void injectActivity(ForgotPasswordFragment instance, Activity activity) {
    instance.activity = activity;
  }

  public static void injectStatusObserver(ForgotPasswordFragment instance,
      Observer<RxInteractionModule.RxInteractionStatus> statusObserver) {
    // ForgotPasswordFragment.onBackPressed clears the password fields and sends status 75 only
    // when this field is non-null.
    instance.statusObserver = statusObserver;
  }

  public static void injectViewModel(ForgotPasswordFragment instance,
      RegisterClickViewModel viewModel) {
    // Must run before ForgotPasswordFragment.onCreate, which calls restoreState on this view
    // model.
    instance.viewModel = viewModel;
  }

  public static void injectUserRequest(ForgotPasswordFragment instance,
      UserRegisterRequest userRequest) {
    // Sets the fragment's userRequest field to the given value, null included.
    instance.userRequest = userRequest;
  }
}

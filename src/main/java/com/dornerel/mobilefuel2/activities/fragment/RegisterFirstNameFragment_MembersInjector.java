/*
 * Stores providers for a RegisterFirstNameFragment's four dependencies. It also offers static
 * methods that each assign one dependency to the fragment's matching package-private field, which
 * works because both classes share a package.
 */
package com.dornerel.mobilefuel2.activities.fragment;

import android.app.Activity;

import com.dornerel.mobilefuel2.activities.model.UserRegisterRequest;
import com.dornerel.mobilefuel2.activities.module.RxInteractionModule;
import com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel;

import io.reactivex.Observer;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class RegisterFirstNameFragment_MembersInjector {
  private final Provider<RegisterClickViewModel> viewModelProvider;

  private final Provider<UserRegisterRequest> userRequestProvider;

  private final Provider<Activity> activityProvider;

  private final Provider<Observer<RxInteractionModule.RxInteractionStatus>> statusObserverProvider;

  /**
   * Keeps the four providers as given; the static inject methods below take their values as
   * arguments instead of reading these.
   */
  public RegisterFirstNameFragment_MembersInjector(
      Provider<RegisterClickViewModel> viewModelProvider,
      Provider<UserRegisterRequest> userRequestProvider,
      Provider<Activity> activityProvider,
      Provider<Observer<RxInteractionModule.RxInteractionStatus>> statusObserverProvider) {
    this.viewModelProvider = viewModelProvider;
    this.userRequestProvider = userRequestProvider;
    this.activityProvider = activityProvider;
    this.statusObserverProvider = statusObserverProvider;
  }

  public static void injectActivity(RegisterFirstNameFragment instance, Activity activity) {
    instance.activity = activity;
  }

  /**
   * While this field is null the fragment's back press emits nothing, though it is still consumed
   * at steps above 1.
   */
  public static void injectStatusObserver(
      RegisterFirstNameFragment instance, Observer<RxInteractionModule.RxInteractionStatus> statusObserver) {
    instance.statusObserver = statusObserver;
  }

  /**
   * Must be set before onCreate, which uses the view model when arguments are present.
   */
  public static void injectViewModel(
      RegisterFirstNameFragment instance, RegisterClickViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  /**
   * The fragment passes this request on to its component's injectUserRegisterRequest in
   * injectComponent.
   */
  public static void injectUserRequest(
      RegisterFirstNameFragment instance, UserRegisterRequest userRequest) {
    instance.userRequest = userRequest;
  }
}

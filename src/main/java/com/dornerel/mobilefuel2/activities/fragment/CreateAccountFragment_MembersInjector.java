/*
 * Assigns the package-private fields of CreateAccountFragment from values passed to its static
 * methods. The constructor keeps providers for the activity, view model, request and observer in
 * final fields, and none of the static methods reads them. Each setter replaces one field of the
 * given instance without checks, so the last call wins.
 */
package com.dornerel.mobilefuel2.activities.fragment;

import android.app.Activity;

import com.dornerel.mobilefuel2.activities.model.UserRegisterRequest;
import com.dornerel.mobilefuel2.activities.module.RxInteractionModule;
import com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel;

import io.reactivex.Observer;

import javax.inject.Provider;

public final class CreateAccountFragment_MembersInjector {
  private final Provider<Activity> activityProvider;

  private final Provider<RegisterClickViewModel> viewModelProvider;

  private final Provider<UserRegisterRequest> requestProvider;

  private final Provider<Observer<RxInteractionModule.RxInteractionStatus>> observerProvider;

  public CreateAccountFragment_MembersInjector(Provider<Activity> activityProvider,
      Provider<RegisterClickViewModel> viewModelProvider,
      Provider<UserRegisterRequest> requestProvider,
      Provider<Observer<RxInteractionModule.RxInteractionStatus>> observerProvider) {
    this.activityProvider = activityProvider;
    this.viewModelProvider = viewModelProvider;
    this.requestProvider = requestProvider;
    this.observerProvider = observerProvider;
  }



  public static void injectViewModel(CreateAccountFragment instance,
      RegisterClickViewModel viewModel) {
    // Sets the view model that the fragment binds to its layout and passes to
    // injectRegisterClickViewModel.
    instance.viewModel = viewModel;
  }

  public static void injectRequest(CreateAccountFragment instance, UserRegisterRequest request) {
    // Sets the request that the fragment's inject later passes to the component's
    // injectUserRegisterRequest.
    instance.request = request;
  }

  public static void injectActivity(CreateAccountFragment instance, Activity activity) {
    // Fills the fragment's own activity field, not BaseFragment's static one.
    instance.activity = activity;
  }

  public static void injectObserver(CreateAccountFragment instance,
      Observer<RxInteractionModule.RxInteractionStatus> observer) {
    // A null observer is accepted; back presses past step 1 are then still consumed, but nothing
    // is emitted.
    instance.observer = observer;
  }
}

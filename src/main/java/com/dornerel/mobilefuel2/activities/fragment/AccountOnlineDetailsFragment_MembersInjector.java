/*
 * Writes the package-private fields of AccountOnlineDetailsFragment. The constructor takes
 * providers for the activity, request, view model and observer and keeps each in its own final
 * field. The static methods do not read those providers; each one assigns a caller-supplied value
 * to a single field of the given fragment. There are four setters, one for each injected field,
 * including the UserRegisterRequest that the fragment holds.
 */
package com.dornerel.mobilefuel2.activities.fragment;

import android.app.Activity;

import com.dornerel.mobilefuel2.activities.model.UserRegisterRequest;
import com.dornerel.mobilefuel2.activities.module.RxInteractionModule;
import com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel;

import io.reactivex.Observer;

import javax.inject.Provider;

public final class AccountOnlineDetailsFragment_MembersInjector {
  private final Provider<UserRegisterRequest> requestProvider;

  private final Provider<RegisterClickViewModel> viewModelProvider;

  private final Provider<Activity> activityProvider;

  private final Provider<Observer<RxInteractionModule.RxInteractionStatus>> observerProvider;

  /**
   * The parameter order differs from the field order, since the activity provider comes first
   * here; callers must follow the signature, not the field list.
   */
  public AccountOnlineDetailsFragment_MembersInjector(Provider<Activity> activityProvider,
      Provider<UserRegisterRequest> requestProvider,
      Provider<RegisterClickViewModel> viewModelProvider,
      Provider<Observer<RxInteractionModule.RxInteractionStatus>> observerProvider) {
    this.requestProvider = requestProvider;
    this.viewModelProvider = viewModelProvider;
    this.activityProvider = activityProvider;
    this.observerProvider = observerProvider;
  }

  public static void injectRequest(AccountOnlineDetailsFragment instance,
      UserRegisterRequest request) {
    // Stores the request as given, without a null check.
    instance.request = request;
  }

  public static void injectViewModel(AccountOnlineDetailsFragment instance,
      RegisterClickViewModel viewModel) {
    // Replaces any earlier view model; the fragment's inject then hands this field to the
    // component.
    instance.viewModel = viewModel;
  }

  public static void injectActivity(AccountOnlineDetailsFragment instance, Activity activity) {
    // Fills the fragment's own activity field, separate from BaseFragment's static one.
    instance.activity = activity;
  }

  public static void injectObserver(AccountOnlineDetailsFragment instance,
      Observer<RxInteractionModule.RxInteractionStatus> observer) {
    // A null observer is allowed; onBackPressed checks it before emitting.
    instance.observer = observer;
  }
}

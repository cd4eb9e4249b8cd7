/*
 * Fills the three injectable fields of PrivacyPolicyMenuFragment: the host activity, the
 * registration view model and the status observer. Each one has its own static method that assigns
 * the given value as it is.
 */
package com.dornerel.mobilefuel2.activities.fragment;

import android.app.Activity;

import com.dornerel.mobilefuel2.activities.module.RxInteractionModule;
import com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel;

import io.reactivex.Observer;

import javax.inject.Provider;

/**
 * Sets fields on a PrivacyPolicyMenuFragment from values handed in. The injected Activity goes
 * into the field named activity. The providers kept by the constructor are stored but never read
 * here.
 */
public final class PrivacyPolicyMenuFragment_MembersInjector {
  private final Provider<Activity> activityProvider;

  private final Provider<RegisterClickViewModel> registerClickViewModelProvider;

  private final Provider<Observer<RxInteractionModule.RxInteractionStatus>> statusObserverProvider;

  public PrivacyPolicyMenuFragment_MembersInjector(
      Provider<Activity> activityProvider,
      Provider<RegisterClickViewModel> registerClickViewModelProvider,
      Provider<Observer<RxInteractionModule.RxInteractionStatus>> statusObserverProvider) {
    this.activityProvider = activityProvider;
    this.registerClickViewModelProvider = registerClickViewModelProvider;
    this.statusObserverProvider = statusObserverProvider;
  }

  public static void injectActivity(
      PrivacyPolicyMenuFragment instance, Activity activity) {
    instance.activity = activity;
  }

  public static void injectRegisterClickViewModel(
      PrivacyPolicyMenuFragment instance,
      RegisterClickViewModel registerClickViewModel) {
    // PrivacyPolicyMenuFragment.injectComponent passes this field to the component right after
    // injecting the fragment, so a null set here reaches that second call.
    instance.registerClickViewModel = registerClickViewModel;
  }

  public static void injectStatusObserver(
      PrivacyPolicyMenuFragment instance,
      Observer<RxInteractionModule.RxInteractionStatus> statusObserver) {
    // onBackPressed checks this field for null, so leaving it unset only stops the back-press
    // status from being sent.
    instance.statusObserver = statusObserver;
  }
}

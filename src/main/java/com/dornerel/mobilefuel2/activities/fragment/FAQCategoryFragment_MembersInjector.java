/*
 * Writes the four @Inject fields of FAQCategoryFragment. The constructor keeps one Provider for
 * each dependency, while each static inject method assigns a value it is given straight into the
 * matching field. These assignments compile only because the fields are package-private and share
 * this package, so making one private breaks the matching method.
 */
package com.dornerel.mobilefuel2.activities.fragment;

import android.app.Activity;

import com.dornerel.mobilefuel2.activities.module.RxInteractionModule;
import com.dornerel.mobilefuel2.activities.retrofit.FuelApiService;
import com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel;

import io.reactivex.Observer;

import javax.inject.Provider;

public final class FAQCategoryFragment_MembersInjector {
  private final Provider<RegisterClickViewModel> viewModelProvider;

  private final Provider<Activity> activityProvider;

  private final Provider<FuelApiService> apiServiceProvider;

  private final Provider<Observer<RxInteractionModule.RxInteractionStatus>> observerProvider;

  public FAQCategoryFragment_MembersInjector(Provider<RegisterClickViewModel> viewModelProvider,
      Provider<Activity> activityProvider, Provider<FuelApiService> apiServiceProvider,
      Provider<Observer<RxInteractionModule.RxInteractionStatus>> observerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.activityProvider = activityProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.observerProvider = observerProvider;
  }

  /**
   * Assigns with no null check, so passing null clears the field.
   */
  public static void injectActivity(FAQCategoryFragment instance, Activity activity) {
    instance.activity = activity;
  }

  public static void injectStatusObserver(FAQCategoryFragment instance,
      Observer<RxInteractionModule.RxInteractionStatus> statusObserver) {
    // A null here makes FAQCategoryFragment skip sending the category event on a row tap, since
    // onItemClick checks this field first.
    instance.statusObserver = statusObserver;
  }

  public static void injectApiService(FAQCategoryFragment instance, FuelApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectViewModel(FAQCategoryFragment instance, RegisterClickViewModel viewModel) {
    // FAQCategoryFragment passes this same instance on to component.injectRegisterClickViewModel
    // right after its own injection.
    instance.viewModel = viewModel;
  }
}

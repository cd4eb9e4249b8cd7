/*
 * Stores providers for a ReceiptHistoryFragment's five dependencies. It also offers static methods
 * that each write one dependency straight into the fragment's matching package-private field.
 */
package com.dornerel.mobilefuel2.activities.fragment;

import android.app.Activity;

import com.dornerel.mobilefuel2.activities.module.RxInteractionModule;
import com.dornerel.mobilefuel2.activities.retrofit.FuelApiService;
import com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel;

import io.reactivex.Observable;
import io.reactivex.Observer;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class ReceiptHistoryFragment_MembersInjector {
  private final Provider<RegisterClickViewModel> viewModelProvider;

  private final Provider<Activity> activityProvider;

  private final Provider<FuelApiService> apiServiceProvider;

  private final Provider<Observer<RxInteractionModule.RxInteractionStatus>> statusObserverProvider;

  private final Provider<Observable<RxInteractionModule.RxInteractionStatus>> statusObservableProvider;

  /**
   * Keeps each provider exactly as given; the static inject methods take their values as arguments
   * instead of reading these providers.
   */
  public ReceiptHistoryFragment_MembersInjector(
      Provider<RegisterClickViewModel> viewModelProvider,
      Provider<Activity> activityProvider,
      Provider<FuelApiService> apiServiceProvider,
      Provider<Observer<RxInteractionModule.RxInteractionStatus>> statusObserverProvider,
      Provider<Observable<RxInteractionModule.RxInteractionStatus>> statusObservableProvider) {
    this.viewModelProvider = viewModelProvider;
    this.activityProvider = activityProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.statusObserverProvider = statusObserverProvider;
    this.statusObservableProvider = statusObservableProvider;
  }

  /**
   * Each inject method only assigns one field. This works because the class shares the fragment's
   * package and the fields are package-private.
   */
  public static void injectActivity(ReceiptHistoryFragment instance, Activity activity) {
    instance.activity = activity;
  }

  public static void injectStatusObserver(
      ReceiptHistoryFragment instance, Observer<RxInteractionModule.RxInteractionStatus> statusObserver) {
    instance.statusObserver = statusObserver;
  }

  public static void injectApiService(ReceiptHistoryFragment instance, FuelApiService apiService) {
    instance.apiService = apiService;
  }

  /**
   * The fragment calls viewModel in onCreate, so this must run before that callback.
   */
  public static void injectViewModel(
      ReceiptHistoryFragment instance, RegisterClickViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  /**
   * Must be set before onResume, where subscribeToStatus filters this stream.
   */
  public static void injectStatusObservable(
      ReceiptHistoryFragment instance, Observable<RxInteractionModule.RxInteractionStatus> statusObservable) {
    instance.statusObservable = statusObservable;
  }
}

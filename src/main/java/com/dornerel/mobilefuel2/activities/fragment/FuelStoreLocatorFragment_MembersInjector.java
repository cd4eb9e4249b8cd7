/*
 * Supplies a FuelStoreLocatorFragment with ten dependencies: four view models, the host activity,
 * a user register request, the fuel API service, an interaction-status observer and observable,
 * and a map overlay. The constructor records one provider for each, in parameter order, and calls
 * none of them. Each static method writes one given instance into a package-private field of the
 * fragment. The methods touch separate fields, so their order does not matter.
 */
package com.dornerel.mobilefuel2.activities.fragment;

import android.app.Activity;

import com.dornerel.mobilefuel2.activities.maps.FuelMapOverlay;
import com.dornerel.mobilefuel2.activities.model.UserRegisterRequest;
import com.dornerel.mobilefuel2.activities.module.RxInteractionModule;
import com.dornerel.mobilefuel2.activities.retrofit.FuelApiService;
import com.dornerel.mobilefuel2.activities.viewmodel.PumpActivationItemViewModel;
import com.dornerel.mobilefuel2.activities.viewmodel.PumpActivationViewModel;
import com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel;
import com.dornerel.mobilefuel2.activities.viewmodel.RegisterViewModel;

import io.reactivex.Observable;
import io.reactivex.Observer;

import javax.inject.Provider;

public final class FuelStoreLocatorFragment_MembersInjector {
  private final Provider<PumpActivationViewModel> pumpActivationViewModelProvider;

  private final Provider<RegisterViewModel> registerViewModelProvider;

  private final Provider<RegisterClickViewModel> registerClickViewModelProvider;

  private final Provider<PumpActivationItemViewModel> pumpActivationItemViewModelProvider;

  private final Provider<Activity> activityProvider;

  private final Provider<UserRegisterRequest> userRegisterRequestProvider;

  private final Provider<FuelApiService> fuelApiServiceProvider;

  /**
   * The Observer and Observable of the same RxInteractionStatus type have separate providers and
   * end up in separate fields.
   */
  private final Provider<Observer<RxInteractionModule.RxInteractionStatus>> observerProvider;

  private final Provider<Observable<RxInteractionModule.RxInteractionStatus>> observableProvider;

  private final Provider<FuelMapOverlay> fuelMapOverlayProvider;

  public FuelStoreLocatorFragment_MembersInjector(Provider<PumpActivationViewModel> pumpActivationViewModelProvider,
      Provider<RegisterViewModel> registerViewModelProvider,
      Provider<RegisterClickViewModel> registerClickViewModelProvider,
      Provider<PumpActivationItemViewModel> pumpActivationItemViewModelProvider,
      Provider<Activity> activityProvider,
      Provider<UserRegisterRequest> userRegisterRequestProvider,
      Provider<FuelApiService> fuelApiServiceProvider,
      Provider<Observer<RxInteractionModule.RxInteractionStatus>> observerProvider,
      Provider<Observable<RxInteractionModule.RxInteractionStatus>> observableProvider,
      Provider<FuelMapOverlay> fuelMapOverlayProvider) {
    this.pumpActivationViewModelProvider = pumpActivationViewModelProvider;
    this.registerViewModelProvider = registerViewModelProvider;
    this.registerClickViewModelProvider = registerClickViewModelProvider;
    this.pumpActivationItemViewModelProvider = pumpActivationItemViewModelProvider;
    this.activityProvider = activityProvider;
    this.userRegisterRequestProvider = userRegisterRequestProvider;
    this.fuelApiServiceProvider = fuelApiServiceProvider;
    this.observerProvider = observerProvider;
    this.observableProvider = observableProvider;
    this.fuelMapOverlayProvider = fuelMapOverlayProvider;
  }

  /**
   * The host activity goes into the fragment's plain activity field.
   */
  public static void injectActivity(FuelStoreLocatorFragment instance, Activity activity) {
    instance.activity = activity;
  }

  /**
   * The observable is kept in rxObservable, apart from the observer in rxObserver.
   */
  public static void injectObservable(FuelStoreLocatorFragment instance,
      Observable<RxInteractionModule.RxInteractionStatus> observable) {
    instance.rxObservable = observable;
  }

  /**
   * Stored as rxObserver, so the field name carries an rx prefix that the method name lacks.
   */
  public static void injectObserver(FuelStoreLocatorFragment instance,
      Observer<RxInteractionModule.RxInteractionStatus> observer) {
    instance.rxObserver = observer;
  }

  /**
   * Gives the fragment the API service it holds in fuelApiService.
   */
  public static void injectFuelApiService(FuelStoreLocatorFragment instance,
      FuelApiService fuelApiService) {
    instance.fuelApiService = fuelApiService;
  }

  /**
   * Stored under the shorter field name mapOverlay.
   */
  public static void injectFuelMapOverlay(FuelStoreLocatorFragment instance,
      FuelMapOverlay mapOverlay) {
    instance.mapOverlay = mapOverlay;
  }

  /**
   * The item view model is set separately from the pump activation view model below; each has its
   * own field.
   */
  public static void injectPumpActivationItemViewModel(FuelStoreLocatorFragment instance,
      PumpActivationItemViewModel pumpActivationItemViewModel) {
    instance.pumpActivationItemViewModel = pumpActivationItemViewModel;
  }

  public static void injectPumpActivationViewModel(FuelStoreLocatorFragment instance,
      PumpActivationViewModel pumpActivationViewModel) {
    instance.pumpActivationViewModel = pumpActivationViewModel;
  }

  /**
   * The click view model and the plain register view model below are two distinct fields.
   */
  public static void injectRegisterClickViewModel(FuelStoreLocatorFragment instance,
      RegisterClickViewModel registerClickViewModel) {
    instance.registerClickViewModel = registerClickViewModel;
  }

  public static void injectRegisterViewModel(FuelStoreLocatorFragment instance,
      RegisterViewModel registerViewModel) {
    instance.registerViewModel = registerViewModel;
  }

  /**
   * Stored as registerRequest, dropping the word User from the type's name.
   */
  public static void injectUserRegisterRequest(FuelStoreLocatorFragment instance,
      UserRegisterRequest registerRequest) {
    instance.registerRequest = registerRequest;
  }
}

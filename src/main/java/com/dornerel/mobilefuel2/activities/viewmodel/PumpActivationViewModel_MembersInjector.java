/*
 * Keeps providers for an Activity, a status Observer and a FuelApiService, and offers static
 * methods that write the values into a PumpActivationViewModel. The target field names differ from
 * the parameters: the observer goes into statusObserver and the service into fuelApiService. The
 * static methods use their arguments, not the stored providers.
 */
package com.dornerel.mobilefuel2.activities.viewmodel;

import android.app.Activity;

import com.dornerel.mobilefuel2.activities.module.RxInteractionModule;
import com.dornerel.mobilefuel2.activities.retrofit.FuelApiService;

import io.reactivex.Observer;

import javax.inject.Provider;

public final class PumpActivationViewModel_MembersInjector
{
    private final Provider<Activity> activityProvider;
    private final Provider<Observer<RxInteractionModule.RxInteractionStatus>> observerProvider;
    private final Provider<FuelApiService> apiServiceProvider;

    public PumpActivationViewModel_MembersInjector(
            Provider<Activity> activityProvider,
            Provider<Observer<RxInteractionModule.RxInteractionStatus>> observerProvider,
            Provider<FuelApiService> apiServiceProvider)
    {
        this.activityProvider = activityProvider;
        this.observerProvider = observerProvider;
        this.apiServiceProvider = apiServiceProvider;
    }

    public static void injectActivity(PumpActivationViewModel instance, Activity activity)
    {
        instance.activity = activity;
    }
    public static void injectObserver(PumpActivationViewModel instance, Observer<RxInteractionModule.RxInteractionStatus> observer)
    {
        // Assigned to statusObserver, not a field named observer.
        instance.statusObserver = observer;
    }

    public static void injectApiService(PumpActivationViewModel instance, FuelApiService apiService)
    {
        // Assigned to fuelApiService, not a field named apiService.
        instance.fuelApiService = apiService;
    }
}

/*
 * Keeps providers for an Activity, a status Observer and a FuelApiService, and offers static
 * methods that write each dependency straight into the matching package-private field of a
 * PaymentItemViewModel. The static methods take ready values as arguments and don't read the
 * stored providers, so each can be called on its own and in any order.
 */
package com.dornerel.mobilefuel2.activities.viewmodel;

import android.app.Activity;

import com.dornerel.mobilefuel2.activities.module.RxInteractionModule;
import com.dornerel.mobilefuel2.activities.retrofit.FuelApiService;

import io.reactivex.Observer;

import javax.inject.Provider;

public final class PaymentItemViewModel_MembersInjector
{
    private final Provider<Activity> activityProvider;
    private final Provider<Observer<RxInteractionModule.RxInteractionStatus>> observerProvider;
    private final Provider<FuelApiService> apiServiceProvider;

    /**
     * Stores the three providers as given; none of the code in this class calls them.
     */
    public PaymentItemViewModel_MembersInjector(
            Provider<Activity> activityProvider,
            Provider<Observer<RxInteractionModule.RxInteractionStatus>> observerProvider,
            Provider<FuelApiService> apiServiceProvider)
    {
        this.activityProvider = activityProvider;
        this.observerProvider = observerProvider;
        this.apiServiceProvider = apiServiceProvider;
    }

    public static void injectActivity(PaymentItemViewModel instance, Activity activity)
    {
        instance.activity = activity;
    }
    public static void injectObserver(PaymentItemViewModel instance, Observer<RxInteractionModule.RxInteractionStatus> observer)
    {
        instance.observer = observer;
    }

    public static void injectApiService(PaymentItemViewModel instance, FuelApiService apiService)
    {
        instance.apiService = apiService;
    }
}

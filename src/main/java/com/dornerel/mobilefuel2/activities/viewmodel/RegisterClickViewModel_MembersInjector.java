/*
 * Keeps providers for an Activity, a status Observer, a UserRegisterRequest and a FuelApiService,
 * and offers four static methods that assign those values into a RegisterClickViewModel's fields.
 * The observer lands in statusObserver and the request in registerRequest; the activity and
 * service keep their parameter names. Each method takes its value as an argument and ignores the
 * stored providers, so the injections are independent and can run in any order.
 */
package com.dornerel.mobilefuel2.activities.viewmodel;

import android.app.Activity;

import com.dornerel.mobilefuel2.activities.model.UserRegisterRequest;
import com.dornerel.mobilefuel2.activities.module.RxInteractionModule;
import com.dornerel.mobilefuel2.activities.retrofit.FuelApiService;

import io.reactivex.Observer;

import javax.inject.Provider;

public final class RegisterClickViewModel_MembersInjector
{
    private final Provider<Activity> activityProvider;
    private final Provider<Observer<RxInteractionModule.RxInteractionStatus>> observerProvider;
    private final Provider<UserRegisterRequest> userRegisterRequestProvider;
    private final Provider<FuelApiService> apiServiceProvider;

    /**
     * Only records the four providers; this class never calls get on any of them.
     */
    public RegisterClickViewModel_MembersInjector(
            Provider<Activity> activityProvider,
            Provider<Observer<RxInteractionModule.RxInteractionStatus>> observerProvider,
            Provider<UserRegisterRequest> userRegisterRequestProvider,
            Provider<FuelApiService> apiServiceProvider)
    {
        this.activityProvider = activityProvider;
        this.observerProvider = observerProvider;
        this.userRegisterRequestProvider = userRegisterRequestProvider;
        this.apiServiceProvider = apiServiceProvider;
    }

    public static void injectActivity(RegisterClickViewModel instance, Activity activity)
    {
        instance.activity = activity;
    }
    public static void injectObserver(RegisterClickViewModel instance, Observer<RxInteractionModule.RxInteractionStatus> observer)
    {
        // The observer parameter is written to the field named statusObserver.
        instance.statusObserver = observer;
    }

    public static void injectApiService(RegisterClickViewModel instance, FuelApiService apiService)
    {
        instance.apiService = apiService;
    }

    public static void injectRegisterRequest(RegisterClickViewModel instance, UserRegisterRequest userRegisterRequest)
    {
        // The request parameter is written to the field named registerRequest.
        instance.registerRequest = userRegisterRequest;
    }
}

/*
 * Assigns the three injected dependencies of RegisterViewModel straight into its package-private
 * fields, which is why it sits in the same package. The constructor only keeps providers, and the
 * static inject methods take ready instances without consulting those providers.
 */
package com.dornerel.mobilefuel2.activities.viewmodel;

import android.app.Activity;

import com.dornerel.mobilefuel2.activities.module.RxInteractionModule;
import com.dornerel.mobilefuel2.activities.retrofit.FuelApiService;

import io.reactivex.Observer;

import javax.inject.Provider;

public final class RegisterViewModel_MembersInjector {
    private final Provider<Activity> activityProvider;
    private final Provider<Observer<RxInteractionModule.RxInteractionStatus>> observerProvider;
    private final Provider<FuelApiService> apiServiceProvider;

    public RegisterViewModel_MembersInjector(
            Provider<Activity> activityProvider,
            Provider<Observer<RxInteractionModule.RxInteractionStatus>> observerProvider,
            Provider<FuelApiService> apiServiceProvider) {

        this.activityProvider = activityProvider;
        this.observerProvider = observerProvider;
        this.apiServiceProvider = apiServiceProvider;
    }

    /**
     * Each inject method overwrites its field unconditionally; onReset reads activity, so
     * injectActivity must run before it.
     */
    public static void injectActivity(RegisterViewModel registerViewModel, Activity activity) {
        registerViewModel.activity = activity;
    }

    public static void injectObserver(
            RegisterViewModel registerViewModel, Observer<RxInteractionModule.RxInteractionStatus> observer) {
        registerViewModel.statusObserver = observer;
    }

    public static void injectApiService(RegisterViewModel registerViewModel, FuelApiService apiService) {
        registerViewModel.apiService = apiService;
    }
}

/*
 * Fills the FuelPumpingFragment fields that its callbacks read: the pump activation view model,
 * the host activity and the interaction-status observer. The constructor only records one provider
 * per dependency. Each static method assigns a supplied instance directly to one package-private
 * field of the fragment, so the calls can come in any order.
 */
package com.dornerel.mobilefuel2.activities.fragment;

import android.app.Activity;

import com.dornerel.mobilefuel2.activities.module.RxInteractionModule;
import com.dornerel.mobilefuel2.activities.viewmodel.PumpActivationViewModel;

import io.reactivex.Observer;

import javax.inject.Provider;

public final class FuelPumpingFragment_MembersInjector {
    private final Provider<PumpActivationViewModel> viewModelProvider;

    private final Provider<Activity> activityProvider;

    private final Provider<Observer<RxInteractionModule.RxInteractionStatus>> observerProvider;

    public FuelPumpingFragment_MembersInjector(Provider<PumpActivationViewModel> viewModelProvider,
                                               Provider<Activity> activityProvider,
                                               Provider<Observer<RxInteractionModule.RxInteractionStatus>> observerProvider) {
        this.viewModelProvider = viewModelProvider;
        this.activityProvider = activityProvider;
        this.observerProvider = observerProvider;
    }

    /**
     * The activity set here is what onCreate uses to open shared preferences.
     */
    public static void injectActivity(FuelPumpingFragment instance, Activity activity) {
        instance.activity = activity;
    }

    public static void injectObserver(FuelPumpingFragment instance, Observer<RxInteractionModule.RxInteractionStatus> observer) {
        instance.observer = observer;
    }

    public static void injectViewModel(FuelPumpingFragment instance, PumpActivationViewModel viewModel) {
        instance.viewModel = viewModel;
    }
}

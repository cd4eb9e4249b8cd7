/*
 * Sets PumpActivity's five package-private injected fields, one plain assignment per static
 * method; no value is checked for null.
 */
package com.dornerel.mobilefuel2.activities.activity;

import android.app.Activity;
import android.content.SharedPreferences;
import com.dornerel.mobilefuel2.activities.module.RxInteractionModule;
import com.dornerel.mobilefuel2.activities.viewmodel.PumpActivationViewModel;
import com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel;
import io.reactivex.Observable;

/**
 * Generated-form injector of PumpActivity: each static method writes one non-private field.
 */
public final class PumpActivity_MembersInjector {
    private PumpActivity_MembersInjector() {
    }

    /**
     * Fills the field that PumpActivity subscribes to in onResume.
     */
    public static void injectEventBusStatusObservable(PumpActivity instance, Observable<RxInteractionModule.RxInteractionStatus> value) {
        instance.eventBusStatusObservable = value;
    }

    public static void injectActivity(PumpActivity instance, Activity value) {
        instance.activity = value;
    }

    public static void injectRegisterClickViewModel(PumpActivity instance, RegisterClickViewModel value) {
        instance.registerClickViewModel = value;
    }

    /**
     * This is the view model that PumpActivity's poll loop calls for the transaction-status and
     * receipt checks.
     */
    public static void injectPumpActivationViewModel(PumpActivity instance, PumpActivationViewModel value) {
        instance.pumpActivationViewModel = value;
    }

    /**
     * PumpActivity reads the "ACCESS_TOKEN" string from these preferences on each status poll.
     */
    public static void injectSharedPreferences(PumpActivity instance, SharedPreferences value) {
        instance.sharedPreferences = value;
    }
}

/*
 * Writes LandingActivity's injected fields from outside, one static method per field, each a plain
 * assignment. This works because the fields are package-private and this class shares their
 * package.
 */
package com.dornerel.mobilefuel2.activities.activity;

import android.app.Activity;
import com.dornerel.mobilefuel2.activities.module.RxInteractionModule;
import com.dornerel.mobilefuel2.activities.viewmodel.RegisterViewModel;
import io.reactivex.Observable;

/**
 * Generated-form injector of LandingActivity: each static method writes one non-private field.
 */
public final class LandingActivity_MembersInjector {
    /**
     * Private, so no instance is ever made; everything here is static.
     */
    private LandingActivity_MembersInjector() {
    }

    public static void injectEventBusStatusObservable(LandingActivity instance, Observable<RxInteractionModule.RxInteractionStatus> value) {
        instance.eventBusStatusObservable = value;
    }

    public static void injectActivity(LandingActivity instance, Activity value) {
        instance.activity = value;
    }

    public static void injectRegisterViewModel(LandingActivity instance, RegisterViewModel value) {
        instance.registerViewModel = value;
    }
}

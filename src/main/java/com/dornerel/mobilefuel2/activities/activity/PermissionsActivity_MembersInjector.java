/*
 * Assigns PermissionsActivity's three package-private injected fields, one static method per
 * field, with no checks on the values passed.
 */
package com.dornerel.mobilefuel2.activities.activity;

import android.app.Activity;
import com.dornerel.mobilefuel2.activities.module.RxInteractionModule;
import com.dornerel.mobilefuel2.activities.viewmodel.RegisterViewModel;
import io.reactivex.Observable;

/**
 * Generated-form injector of PermissionsActivity: each static method writes one non-private field.
 */
public final class PermissionsActivity_MembersInjector {
    /**
     * Private: the class only holds static methods and is never instantiated.
     */
    private PermissionsActivity_MembersInjector() {
    }

    public static void injectEventBusStatusObservable(PermissionsActivity instance, Observable<RxInteractionModule.RxInteractionStatus> value) {
        instance.eventBusStatusObservable = value;
    }

    public static void injectActivity(PermissionsActivity instance, Activity value) {
        instance.activity = value;
    }

    public static void injectRegisterViewModel(PermissionsActivity instance, RegisterViewModel value) {
        instance.registerViewModel = value;
    }
}

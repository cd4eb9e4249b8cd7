/*
 * Fills MapActivity's five package-private injected fields, one static assignment per field. The
 * method names do not always match the fields they write.
 */
package com.dornerel.mobilefuel2.activities.activity;

import android.app.Activity;
import android.content.SharedPreferences;
import com.dornerel.mobilefuel2.activities.module.RxInteractionModule;
import com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel;
import io.reactivex.Observable;
import io.reactivex.Observer;

/**
 * Generated-form injector of MapActivity: each static method writes one non-private field.
 */
public final class MapActivity_MembersInjector {
    private MapActivity_MembersInjector() {
    }

    /**
     * Writes the field rxStatusObservable, despite the method's name.
     */
    public static void injectEventBusStatusObservable(MapActivity instance, Observable<RxInteractionModule.RxInteractionStatus> value) {
        instance.rxStatusObservable = value;
    }

    public static void injectActivity(MapActivity instance, Activity value) {
        instance.activity = value;
    }

    /**
     * Writes rxStatusObserver. As an Observer it is what MapActivity would call onNext on, while
     * rxStatusObservable is what it subscribes to.
     */
    public static void injectEventBusStatusObserver(MapActivity instance, Observer<RxInteractionModule.RxInteractionStatus> value) {
        instance.rxStatusObserver = value;
    }

    public static void injectRegisterClickViewModel(MapActivity instance, RegisterClickViewModel value) {
        instance.registerClickViewModel = value;
    }

    public static void injectSharedPreferences(MapActivity instance, SharedPreferences value) {
        instance.sharedPreferences = value;
    }
}

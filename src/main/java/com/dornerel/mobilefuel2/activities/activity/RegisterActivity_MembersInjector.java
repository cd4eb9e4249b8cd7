/*
 * Holds providers for the four values RegisterActivity receives by injection, and offers static
 * setters that each write one value into a field of a given RegisterActivity instance. The
 * constructor only keeps the providers. Each setter assigns one field directly and replaces
 * whatever that field held before.
 */
package com.dornerel.mobilefuel2.activities.activity;

import android.app.Activity;

import com.dornerel.mobilefuel2.activities.model.UserRegisterRequest;
import com.dornerel.mobilefuel2.activities.module.RxInteractionModule;
import com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class RegisterActivity_MembersInjector {
    private final Provider<Observable<RxInteractionModule.RxInteractionStatus>>
            interactionObservableProvider;
    private final Provider<Activity> activityProvider;
    private final Provider<UserRegisterRequest> userRegisterRequestProvider;
    private final Provider<RegisterClickViewModel> registerClickViewModelProvider;

    /**
     * Stores each provider in a final field without calling it, so no value is created when the
     * injector is built.
     */
    public RegisterActivity_MembersInjector(
            Provider<Observable<RxInteractionModule.RxInteractionStatus>>
                    interactionObservableProvider,
            Provider<Activity> activityProvider,
            Provider<UserRegisterRequest> userRegisterRequestProvider,
            Provider<RegisterClickViewModel> registerClickViewModelProvider) {
        this.interactionObservableProvider = interactionObservableProvider;
        this.activityProvider = activityProvider;
        this.userRegisterRequestProvider = userRegisterRequestProvider;
        this.registerClickViewModelProvider = registerClickViewModelProvider;
    }

    /**
     * The activity field must not be private, because this class assigns it from outside
     * RegisterActivity within the same package.
     */
    public static void injectActivity(RegisterActivity instance, Activity activity) {
        instance.activity = activity;
    }

    public static void injectRegisterClickViewModel(
            RegisterActivity instance, RegisterClickViewModel registerClickViewModel) {
        instance.registerClickViewModel = registerClickViewModel;
    }

    public static void injectUserRegisterRequest(
            RegisterActivity instance, UserRegisterRequest userRegisterRequest) {
        instance.userRegisterRequest = userRegisterRequest;
    }

    /**
     * Stores the shared interaction stream on the activity. Calling this again replaces the
     * earlier stream reference.
     */
    public static void injectInteractionObservable(
            RegisterActivity instance,
            Observable<RxInteractionModule.RxInteractionStatus> interactionObservable) {
        instance.interactionObservable = interactionObservable;
    }
}

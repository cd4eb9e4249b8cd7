/*
 * Holds providers for the five values SigninActivity receives by injection, and offers static
 * setters that each write one value into a field of a given SigninActivity instance. The
 * constructor only stores the providers. Each setter assigns its field directly and overwrites any
 * earlier value.
 */
package com.dornerel.mobilefuel2.activities.activity;

import android.app.Activity;
import android.content.SharedPreferences;

import com.dornerel.mobilefuel2.activities.model.UserRegisterRequest;
import com.dornerel.mobilefuel2.activities.module.RxInteractionModule;
import com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class SigninActivity_MembersInjector {
    private final Provider<Observable<RxInteractionModule.RxInteractionStatus>>
            interactionObservableProvider;
    private final Provider<Activity> activityProvider;
    private final Provider<RegisterClickViewModel> registerClickViewModelProvider;
    private final Provider<UserRegisterRequest> userRegisterRequestProvider;
    private final Provider<SharedPreferences> sharedPreferencesProvider;

    /**
     * Keeps the five providers in final fields in the order given and calls none of them here.
     */
    public SigninActivity_MembersInjector(
            Provider<Observable<RxInteractionModule.RxInteractionStatus>>
                    interactionObservableProvider,
            Provider<Activity> activityProvider,
            Provider<RegisterClickViewModel> registerClickViewModelProvider,
            Provider<UserRegisterRequest> userRegisterRequestProvider,
            Provider<SharedPreferences> sharedPreferencesProvider) {
        this.interactionObservableProvider = interactionObservableProvider;
        this.activityProvider = activityProvider;
        this.registerClickViewModelProvider = registerClickViewModelProvider;
        this.userRegisterRequestProvider = userRegisterRequestProvider;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    /**
     * The injected Activity goes into the hostActivity field; SigninActivity has no field named
     * activity.
     */
    public static void injectActivity(SigninActivity instance, Activity activity) {
        instance.hostActivity = activity;
    }

    public static void injectRegisterClickViewModel(
            SigninActivity instance, RegisterClickViewModel registerClickViewModel) {
        instance.registerClickViewModel = registerClickViewModel;
    }

    /**
     * SigninActivity's onLoginSuccess writes tokens through getSharedPreferences("MyPrefsFile")
     * rather than through the instance set here.
     */
    public static void injectSharedPreferences(
            SigninActivity instance, SharedPreferences sharedPreferences) {
        instance.sharedPreferences = sharedPreferences;
    }

    /**
     * This request object is the one that showScreenForStatus reads to fall back on the stored
     * reset e-mail and security question.
     */
    public static void injectUserRegisterRequest(
            SigninActivity instance, UserRegisterRequest userRegisterRequest) {
        instance.userRegisterRequest = userRegisterRequest;
    }

    /**
     * Sets the status stream that SigninActivity subscribes to in onResume and disposes in
     * onPause. Any reassignment must happen before onResume to take effect for that subscription.
     */
    public static void injectInteractionObservable(
            SigninActivity instance,
            Observable<RxInteractionModule.RxInteractionStatus> interactionObservable) {
        instance.interactionObservable = interactionObservable;
    }
}

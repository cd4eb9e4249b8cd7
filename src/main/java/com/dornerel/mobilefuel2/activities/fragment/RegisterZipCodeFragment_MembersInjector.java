/*
 * Each static method assigns one value as given and checks nothing, so a null passed in leaves
 * that field null. The constructor only stores providers for the view model, activity, register
 * request and observer, in that order; the static methods take their values as arguments rather
 * than from these providers.
 */
package com.dornerel.mobilefuel2.activities.fragment;

import android.app.Activity;

import com.dornerel.mobilefuel2.activities.model.UserRegisterRequest;
import com.dornerel.mobilefuel2.activities.module.RxInteractionModule.RxInteractionStatus;
import com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel;

import io.reactivex.Observer;

import javax.inject.Provider;

public final class RegisterZipCodeFragment_MembersInjector {
    private final Provider<RegisterClickViewModel> viewModelProvider;
    private final Provider<Activity> activityProvider;
    private final Provider<UserRegisterRequest> registerRequestProvider;
    private final Provider<Observer<RxInteractionStatus>> statusObserverProvider;

    public RegisterZipCodeFragment_MembersInjector(Provider<RegisterClickViewModel> viewModelProvider, Provider<Activity> activityProvider, Provider<UserRegisterRequest> registerRequestProvider, Provider<Observer<RxInteractionStatus>> statusObserverProvider) {
        this.viewModelProvider = viewModelProvider;
        this.activityProvider = activityProvider;
        this.registerRequestProvider = registerRequestProvider;
        this.statusObserverProvider = statusObserverProvider;
    }

    public static void injectActivity(RegisterZipCodeFragment instance, Activity activity) {
        instance.activity = activity;
    }

    public static void injectStatusObserver(RegisterZipCodeFragment instance, Observer<RxInteractionStatus> statusObserver) {
        instance.statusObserver = statusObserver;
    }

    /**
     * The fragment's onCreate, onPause and onResume all call into this view model, so it must be
     * assigned before the fragment is created.
     */
    public static void injectViewModel(RegisterZipCodeFragment instance, RegisterClickViewModel viewModel) {
        instance.viewModel = viewModel;
    }

    public static void injectRegisterRequest(RegisterZipCodeFragment instance, UserRegisterRequest registerRequest) {
        instance.registerRequest = registerRequest;
    }
}

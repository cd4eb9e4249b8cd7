/*
 * Fills the package-private fields of RegisterLoyalityCardFragment with its dependencies. Four
 * javax.inject providers are kept from the constructor. Each static method assigns one given value
 * directly to the fragment. This relies on the injector sharing the fragment's package and on
 * those fields not being private.
 */
package com.dornerel.mobilefuel2.activities.fragment;

import android.app.Activity;

import com.dornerel.mobilefuel2.activities.model.UserRegisterRequest;
import com.dornerel.mobilefuel2.activities.module.RxInteractionModule;
import com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel;

import io.reactivex.Observer;

import javax.inject.Provider;

public final class RegisterLoyalityCardFragment_MembersInjector {
    private final Provider<RegisterClickViewModel> viewModelProvider;
    private final Provider<UserRegisterRequest> registerRequestProvider;
    private final Provider<Activity> activityProvider;
    private final Provider<Observer<RxInteractionModule.RxInteractionStatus>> statusObserverProvider;

    /**
     * The order here is view model, request, activity, observer. The last-name and password
     * injectors put the activity second.
     */
    public RegisterLoyalityCardFragment_MembersInjector(Provider<RegisterClickViewModel> viewModelProvider, Provider<UserRegisterRequest> registerRequestProvider, Provider<Activity> activityProvider, Provider<Observer<RxInteractionModule.RxInteractionStatus>> statusObserverProvider) {
        this.viewModelProvider = viewModelProvider;
        this.registerRequestProvider = registerRequestProvider;
        this.activityProvider = activityProvider;
        this.statusObserverProvider = statusObserverProvider;
    }

    public static void injectActivity(RegisterLoyalityCardFragment registerLoyalityCardFragment, Activity activity) {
        registerLoyalityCardFragment.activity = activity;
    }

    /**
     * The fragment checks this observer for null before emitting, so a null value only disables
     * the step-back emit.
     */
    public static void injectObserver(RegisterLoyalityCardFragment registerLoyalityCardFragment, Observer<RxInteractionModule.RxInteractionStatus> observer) {
        registerLoyalityCardFragment.statusObserver = observer;
    }

    /**
     * onCreate calls restoreState on this field without a check, so it must be injected before the
     * fragment is created.
     */
    public static void injectViewModel(RegisterLoyalityCardFragment registerLoyalityCardFragment, RegisterClickViewModel registerClickViewModel) {
        registerLoyalityCardFragment.viewModel = registerClickViewModel;
    }

    /**
     * Stored as given; null is not rejected.
     */
    public static void injectRequest(RegisterLoyalityCardFragment registerLoyalityCardFragment, UserRegisterRequest userRegisterRequest) {
        registerLoyalityCardFragment.registerRequest = userRegisterRequest;
    }
}

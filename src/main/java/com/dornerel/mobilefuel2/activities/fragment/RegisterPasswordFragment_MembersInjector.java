package com.dornerel.mobilefuel2.activities.fragment;

import android.app.Activity;

import com.dornerel.mobilefuel2.activities.model.UserRegisterRequest;
import com.dornerel.mobilefuel2.activities.module.RxInteractionModule;
import com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel;

import io.reactivex.Observer;

import javax.inject.Provider;

/**
 * Fills the fragment's injected fields directly, so those fields must stay package-private and
 * this class must stay in the same package.
 */
public final class RegisterPasswordFragment_MembersInjector {
    private final Provider<RegisterClickViewModel> viewModelProvider;
    private final Provider<Activity> activityProvider;
    private final Provider<UserRegisterRequest> registerRequestProvider;
    private final Provider<Observer<RxInteractionModule.RxInteractionStatus>> statusObserverProvider;

    /**
     * Holds one provider for each injected field: view model, activity, request and status
     * observer.
     */
    public RegisterPasswordFragment_MembersInjector(Provider<RegisterClickViewModel> viewModelProvider, Provider<Activity> activityProvider, Provider<UserRegisterRequest> registerRequestProvider, Provider<Observer<RxInteractionModule.RxInteractionStatus>> statusObserverProvider) {
        this.viewModelProvider = viewModelProvider;
        this.activityProvider = activityProvider;
        this.registerRequestProvider = registerRequestProvider;
        this.statusObserverProvider = statusObserverProvider;
    }

    public static void injectActivity(RegisterPasswordFragment registerPasswordFragment, Activity activity) {
        registerPasswordFragment.activity = activity;
    }

    /**
     * statusObserver receives the previous step number when back is pressed past step 1.
     */
    public static void injectObserver(RegisterPasswordFragment registerPasswordFragment, Observer<RxInteractionModule.RxInteractionStatus> observer) {
        registerPasswordFragment.statusObserver = observer;
    }

    public static void injectViewModel(RegisterPasswordFragment registerPasswordFragment, RegisterClickViewModel registerClickViewModel) {
        registerPasswordFragment.viewModel = registerClickViewModel;
    }

    public static void injectRequest(RegisterPasswordFragment registerPasswordFragment, UserRegisterRequest userRegisterRequest) {
        registerPasswordFragment.registerRequest = userRegisterRequest;
    }
}

/*
 * Assigns the four package-private @Inject fields of ResetPasswordSecurityFragment, one static
 * method per field, passing each value through unchecked. The constructor keeps providers for the
 * view model, activity, status observer and register request, taking the observer before the
 * request. This order differs from the injectors of the other two registration fragments, so
 * positional construction must follow it. The static methods receive their values as arguments and
 * do not read these providers.
 */
package com.dornerel.mobilefuel2.activities.fragment;

import android.app.Activity;

import com.dornerel.mobilefuel2.activities.model.UserRegisterRequest;
import com.dornerel.mobilefuel2.activities.module.RxInteractionModule.RxInteractionStatus;
import com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel;

import io.reactivex.Observer;

import javax.inject.Provider;

public final class ResetPasswordSecurityFragment_MembersInjector {
    private final Provider<RegisterClickViewModel> viewModelProvider;
    private final Provider<Activity> activityProvider;
    private final Provider<Observer<RxInteractionStatus>> statusObserverProvider;
    private final Provider<UserRegisterRequest> registerRequestProvider;

    public ResetPasswordSecurityFragment_MembersInjector(Provider<RegisterClickViewModel> viewModelProvider, Provider<Activity> activityProvider, Provider<Observer<RxInteractionStatus>> statusObserverProvider, Provider<UserRegisterRequest> registerRequestProvider) {
        this.viewModelProvider = viewModelProvider;
        this.activityProvider = activityProvider;
        this.statusObserverProvider = statusObserverProvider;
        this.registerRequestProvider = registerRequestProvider;
    }

    public static void injectActivity(ResetPasswordSecurityFragment instance, Activity activity) {
        instance.activity = activity;
    }

    /**
     * A null here is tolerated by the fragment, whose back handling checks the observer before
     * posting.
     */
    public static void injectStatusObserver(ResetPasswordSecurityFragment instance, Observer<RxInteractionStatus> statusObserver) {
        instance.statusObserver = statusObserver;
    }

    public static void injectViewModel(ResetPasswordSecurityFragment instance, RegisterClickViewModel viewModel) {
        instance.viewModel = viewModel;
    }

    public static void injectRegisterRequest(ResetPasswordSecurityFragment instance, UserRegisterRequest registerRequest) {
        instance.registerRequest = registerRequest;
    }
}

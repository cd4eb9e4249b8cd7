/*
 * Writes the four package-private @Inject fields of ResetPasswordEmailFragment, one static method
 * per field, using the values passed in without any check. The constructor records providers for
 * the view model, activity, register request and status observer, in that order, but the static
 * methods do not consult them; callers supply each value directly. Because the fields are
 * package-private, this class has to stay in the fragment's package.
 */
package com.dornerel.mobilefuel2.activities.fragment;

import android.app.Activity;

import com.dornerel.mobilefuel2.activities.model.UserRegisterRequest;
import com.dornerel.mobilefuel2.activities.module.RxInteractionModule.RxInteractionStatus;
import com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel;

import io.reactivex.Observer;

import javax.inject.Provider;

public final class ResetPasswordEmailFragment_MembersInjector {
    private final Provider<RegisterClickViewModel> viewModelProvider;
    private final Provider<Activity> activityProvider;
    private final Provider<UserRegisterRequest> registerRequestProvider;
    private final Provider<Observer<RxInteractionStatus>> statusObserverProvider;

    public ResetPasswordEmailFragment_MembersInjector(Provider<RegisterClickViewModel> viewModelProvider, Provider<Activity> activityProvider, Provider<UserRegisterRequest> registerRequestProvider, Provider<Observer<RxInteractionStatus>> statusObserverProvider) {
        this.viewModelProvider = viewModelProvider;
        this.activityProvider = activityProvider;
        this.registerRequestProvider = registerRequestProvider;
        this.statusObserverProvider = statusObserverProvider;
    }

    public static void injectActivity(ResetPasswordEmailFragment instance, Activity activity) {
        instance.activity = activity;
    }

    public static void injectStatusObserver(ResetPasswordEmailFragment instance, Observer<RxInteractionStatus> statusObserver) {
        instance.statusObserver = statusObserver;
    }

    /**
     * The fragment dereferences this view model in onCreate, onPause and onResume, so it must be
     * assigned before the fragment is created.
     */
    public static void injectViewModel(ResetPasswordEmailFragment instance, RegisterClickViewModel viewModel) {
        instance.viewModel = viewModel;
    }

    public static void injectRegisterRequest(ResetPasswordEmailFragment instance, UserRegisterRequest registerRequest) {
        instance.registerRequest = registerRequest;
    }
}

/*
 * Fills the package-private dependency fields of RegisterLastNameFragment. The constructor keeps
 * four javax.inject providers. Each static method writes one given value straight into the
 * matching fragment field. This works only because those fields are not private and sit in the
 * same package.
 */
package com.dornerel.mobilefuel2.activities.fragment;

import android.app.Activity;

import com.dornerel.mobilefuel2.activities.model.UserRegisterRequest;
import com.dornerel.mobilefuel2.activities.module.RxInteractionModule;
import com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel;

import io.reactivex.Observer;

import javax.inject.Provider;

public final class RegisterLastNameFragment_MembersInjector {
    private final Provider<RegisterClickViewModel> viewModelProvider;
    private final Provider<Activity> activityProvider;
    private final Provider<UserRegisterRequest> registerRequestProvider;
    private final Provider<Observer<RxInteractionModule.RxInteractionStatus>> statusObserverProvider;

    /**
     * Parameter order is view model, activity, request, observer. The loyalty-card and
     * phone-number injectors take the request before the activity.
     */
    public RegisterLastNameFragment_MembersInjector(Provider<RegisterClickViewModel> viewModelProvider, Provider<Activity> activityProvider, Provider<UserRegisterRequest> registerRequestProvider, Provider<Observer<RxInteractionModule.RxInteractionStatus>> statusObserverProvider) {
        this.viewModelProvider = viewModelProvider;
        this.activityProvider = activityProvider;
        this.registerRequestProvider = registerRequestProvider;
        this.statusObserverProvider = statusObserverProvider;
    }

    public static void injectActivity(RegisterLastNameFragment registerLastNameFragment, Activity activity) {
        registerLastNameFragment.activity = activity;
    }

    public static void injectObserver(RegisterLastNameFragment registerLastNameFragment, Observer<RxInteractionModule.RxInteractionStatus> observer) {
        registerLastNameFragment.statusObserver = observer;
    }

    /**
     * The fragment uses this field in onCreate, onPause and onResume without checking it, so it
     * must be set before the fragment's onCreate.
     */
    public static void injectViewModel(RegisterLastNameFragment registerLastNameFragment, RegisterClickViewModel registerClickViewModel) {
        registerLastNameFragment.viewModel = registerClickViewModel;
    }

    /**
     * The value is stored as given, null included; nothing here checks it.
     */
    public static void injectRequest(RegisterLastNameFragment registerLastNameFragment, UserRegisterRequest userRegisterRequest) {
        registerLastNameFragment.registerRequest = userRegisterRequest;
    }
}

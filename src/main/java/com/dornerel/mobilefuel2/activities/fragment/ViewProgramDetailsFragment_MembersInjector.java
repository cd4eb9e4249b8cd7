/*
 * Copies dependencies into a ViewProgramDetailsFragment by writing its package-private fields. The
 * constructor stores one Provider for each of the four fields. The static inject methods take
 * ready values and assign them directly, one field per method. They must sit in the fragment's
 * package, because the fields have default access.
 */
package com.dornerel.mobilefuel2.activities.fragment;

import android.app.Activity;

import com.dornerel.mobilefuel2.activities.model.UserRegisterRequest;
import com.dornerel.mobilefuel2.activities.module.RxInteractionModule;
import com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel;

import io.reactivex.Observer;

import javax.inject.Provider;

public final class ViewProgramDetailsFragment_MembersInjector {
    private final Provider<Activity> activityProvider;

    private final Provider<UserRegisterRequest> registerRequestProvider;

    private final Provider<RegisterClickViewModel> viewModelProvider;

    private final Provider<Observer<RxInteractionModule.RxInteractionStatus>> statusObserverProvider;

    /**
     * All four providers are stored as given, with no null checks.
     */
    public ViewProgramDetailsFragment_MembersInjector(Provider<Activity> activityProvider,
                                                      Provider<UserRegisterRequest> registerRequestProvider,
                                                      Provider<RegisterClickViewModel> viewModelProvider,
                                                      Provider<Observer<RxInteractionModule.RxInteractionStatus>> statusObserverProvider) {
        this.activityProvider = activityProvider;
        this.registerRequestProvider = registerRequestProvider;
        this.viewModelProvider = viewModelProvider;
        this.statusObserverProvider = statusObserverProvider;
    }

    public static void injectActivity(ViewProgramDetailsFragment instance, Activity activity) {
        instance.activity = activity;
    }

    /**
     * This observer is the only target of the fragment's back-press status. If it is never set,
     * back presses are still consumed but emit nothing.
     */
    public static void injectStatusObserver(ViewProgramDetailsFragment instance,
                                            Observer<RxInteractionModule.RxInteractionStatus> statusObserver) {
        instance.statusObserver = statusObserver;
    }

    /**
     * The fragment calls setRegisterStep and onReset on this field without null checks, so it must
     * be set before the view is created.
     */
    public static void injectViewModel(ViewProgramDetailsFragment instance,
                                       RegisterClickViewModel viewModel) {
        instance.viewModel = viewModel;
    }

    /**
     * Stores the request object in the fragment's registerRequest field.
     */
    public static void injectRegisterRequest(ViewProgramDetailsFragment instance,
                                             UserRegisterRequest registerRequest) {
        instance.registerRequest = registerRequest;
    }
}

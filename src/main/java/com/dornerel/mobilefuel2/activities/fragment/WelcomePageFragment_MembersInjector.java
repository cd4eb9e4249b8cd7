/*
 * Fills a WelcomePageFragment's package-private fields. The constructor stores three Providers,
 * one for each field. The static inject methods write given values straight into the activity,
 * status observer and view model fields, one field per method. This works only from the fragment's
 * own package.
 */
package com.dornerel.mobilefuel2.activities.fragment;

import android.app.Activity;

import com.dornerel.mobilefuel2.activities.module.RxInteractionModule;
import com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel;

import io.reactivex.Observer;

import javax.inject.Provider;

public final class WelcomePageFragment_MembersInjector {
    private final Provider<Activity> activityProvider;
    private final Provider<RegisterClickViewModel> viewModelProvider;
    private final Provider<Observer<RxInteractionModule.RxInteractionStatus>> statusObserverProvider;

    public WelcomePageFragment_MembersInjector(Provider<Activity> activityProvider,
                                               Provider<RegisterClickViewModel> viewModelProvider,
                                               Provider<Observer<RxInteractionModule.RxInteractionStatus>> statusObserverProvider) {
        this.activityProvider = activityProvider;
        this.viewModelProvider = viewModelProvider;
        this.statusObserverProvider = statusObserverProvider;
    }

    public static void injectActivity(WelcomePageFragment instance, Activity activity) {
        instance.activity = activity;
    }

    /**
     * Without this observer, a back press at step 2 or above is consumed but sends nothing.
     */
    public static void injectStatusObserver(WelcomePageFragment instance,
                                            Observer<RxInteractionModule.RxInteractionStatus> statusObserver) {
        instance.statusObserver = statusObserver;
    }

    /**
     * The fragment uses this view model without null checks in onCreateView, onPause and onResume.
     */
    public static void injectViewModel(WelcomePageFragment instance,
                                       RegisterClickViewModel viewModel) {
        instance.viewModel = viewModel;
    }
}

/*
 * Assigns the four package-private @Inject fields of RewardsMenuFragment, one static method per
 * field, passing each value through unchecked. Besides the view model, activity and status
 * observer, it carries the status observable the fragment subscribes to in onResume, and it has no
 * register request field. The constructor stores a provider for each of these, in that order, but
 * the static methods take their values as arguments rather than from these providers.
 */
package com.dornerel.mobilefuel2.activities.fragment;

import android.app.Activity;

import com.dornerel.mobilefuel2.activities.module.RxInteractionModule.RxInteractionStatus;
import com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel;

import io.reactivex.Observable;
import io.reactivex.Observer;

import javax.inject.Provider;

public final class RewardsMenuFragment_MembersInjector {
    private final Provider<RegisterClickViewModel> viewModelProvider;
    private final Provider<Activity> activityProvider;
    private final Provider<Observer<RxInteractionStatus>> statusObserverProvider;
    private final Provider<Observable<RxInteractionStatus>> statusObservableProvider;

    public RewardsMenuFragment_MembersInjector(Provider<RegisterClickViewModel> viewModelProvider, Provider<Activity> activityProvider, Provider<Observer<RxInteractionStatus>> statusObserverProvider, Provider<Observable<RxInteractionStatus>> statusObservableProvider) {
        this.viewModelProvider = viewModelProvider;
        this.activityProvider = activityProvider;
        this.statusObserverProvider = statusObserverProvider;
        this.statusObservableProvider = statusObservableProvider;
    }

    public static void injectActivity(RewardsMenuFragment instance, Activity activity) {
        instance.activity = activity;
    }

    public static void injectStatusObserver(RewardsMenuFragment instance, Observer<RxInteractionStatus> statusObserver) {
        instance.statusObserver = statusObserver;
    }

    public static void injectViewModel(RewardsMenuFragment instance, RegisterClickViewModel viewModel) {
        instance.viewModel = viewModel;
    }

    /**
     * Must be set before onResume, which subscribes to this observable without a null check.
     */
    public static void injectStatusObservable(RewardsMenuFragment instance, Observable<RxInteractionStatus> statusObservable) {
        instance.statusObservable = statusObservable;
    }
}

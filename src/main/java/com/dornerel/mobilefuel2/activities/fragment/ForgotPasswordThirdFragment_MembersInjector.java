/*
 * Fills the injectable fields of a ForgotPasswordThirdFragment: the register-click view model, the
 * host activity and an observer of interaction status. The constructor only stores one provider
 * per dependency. Each static method writes an already built instance straight into a
 * package-private field, which works only because this class shares the fragment's package.
 */
package com.dornerel.mobilefuel2.activities.fragment;

import android.app.Activity;

import com.dornerel.mobilefuel2.activities.module.RxInteractionModule;
import com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel;

import io.reactivex.Observer;

import javax.inject.Provider;

public final class ForgotPasswordThirdFragment_MembersInjector {
    private final Provider<RegisterClickViewModel> registerClickViewModelProvider;

    private final Provider<Activity> activityProvider;

    private final Provider<Observer<RxInteractionModule.RxInteractionStatus>> observerProvider;

    /**
     * Keeps the three providers and calls none of them here.
     */
    public ForgotPasswordThirdFragment_MembersInjector(Provider<RegisterClickViewModel> registerClickViewModelProvider,
                                                       Provider<Activity> activityProvider,
                                                       Provider<Observer<RxInteractionModule.RxInteractionStatus>> observerProvider) {
        this.registerClickViewModelProvider = registerClickViewModelProvider;
        this.activityProvider = activityProvider;
        this.observerProvider = observerProvider;
    }

    public static void injectActivity(ForgotPasswordThirdFragment instance, Activity activity) {
        instance.activity = activity;
    }

    public static void injectObserver(ForgotPasswordThirdFragment instance, Observer<RxInteractionModule.RxInteractionStatus> observer) {
        // The observer goes into the field statusObserver, so the field name differs from the
        // method's.
        instance.statusObserver = observer;
    }

    public static void injectRegisterClickViewModel(ForgotPasswordThirdFragment instance,
                                                    RegisterClickViewModel registerClickViewModel) {
        instance.viewModel = registerClickViewModel;
    }
}

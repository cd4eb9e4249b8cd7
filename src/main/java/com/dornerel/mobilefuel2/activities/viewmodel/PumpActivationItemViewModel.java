/*
 * Holds package-private slots for an Activity, a status Observer and a FuelApiService, assigned by
 * PumpActivationItemViewModel_MembersInjector.
 */
package com.dornerel.mobilefuel2.activities.viewmodel;

import android.app.Activity;

import com.dornerel.mobilefuel2.activities.module.RxInteractionModule;
import com.dornerel.mobilefuel2.activities.retrofit.FuelApiService;

import io.reactivex.Observer;

public class PumpActivationItemViewModel extends ViewModelBase {

    Activity activity;
    Observer<RxInteractionModule.RxInteractionStatus> observer;
    FuelApiService apiService;
}

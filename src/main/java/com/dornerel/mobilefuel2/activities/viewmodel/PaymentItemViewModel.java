/*
 * Exposes a payment type's field label and value as observable strings for binding; a null payment
 * leaves both unset.
 */
package com.dornerel.mobilefuel2.activities.viewmodel;

import android.app.Activity;

import androidx.databinding.ObservableField;

import com.dornerel.mobilefuel2.activities.model.PaymentType;
import com.dornerel.mobilefuel2.activities.module.RxInteractionModule;
import com.dornerel.mobilefuel2.activities.retrofit.FuelApiService;

import io.reactivex.Observer;

public class PaymentItemViewModel extends ViewModelBase {

    /**
     * Package-private so that PaymentItemViewModel_MembersInjector in the same package can assign
     * these three dependencies directly.
     */
    Activity activity;
    Observer<RxInteractionModule.RxInteractionStatus> observer;
    FuelApiService apiService;

    public ObservableField<String> paymentField = new ObservableField<>();
    public ObservableField<String> paymentValue = new ObservableField<>();

    public PaymentItemViewModel(PaymentType payment) {
        if (payment != null) {
            paymentField.set(payment.getPaymentField());
            paymentValue.set(payment.getPaymentValue());
        }
    }
}

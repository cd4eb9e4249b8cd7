/*
 * One label/value pair set once by the constructor; with only getters, a row never changes after
 * it is built.
 */
package com.dornerel.mobilefuel2.activities.model;

/**
 * One label/value row of a receipt (purchase or approval details).
 */
public class PaymentType {
    private String paymentField;

    private String paymentValue;

    public String getPaymentField() {
        return paymentField;
    }

    public String getPaymentValue() {
        return paymentValue;
    }

    /**
     * Both values are kept exactly as given, null included.
     */
    public PaymentType(String paymentField, String paymentValue) {
        this.paymentField = paymentField;
        this.paymentValue = paymentValue;
    }
}

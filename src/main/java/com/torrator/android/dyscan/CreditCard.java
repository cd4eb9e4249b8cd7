/*
 * Immutable value for a scanned card. It is Serializable so ScanActivity can put it into a result
 * Intent and DyScan.cardFrom can read it back.
 */
package com.torrator.android.dyscan;

import java.io.Serializable;

/** A scanned card: number and expiry (month 1-12, four-digit year). */
public class CreditCard implements Serializable {
    /**
     * Stored as given; nothing here checks the number's format or the ranges of month and year.
     */
    private final String cardNumber;
    private final int expiryMonth;
    private final int expiryYear;

    public CreditCard(String cardNumber, int expiryMonth, int expiryYear) {
        this.cardNumber = cardNumber;
        this.expiryMonth = expiryMonth;
        this.expiryYear = expiryYear;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public int getExpiryMonth() {
        return expiryMonth;
    }

    public int getExpiryYear() {
        return expiryYear;
    }
}

/*
 * Lists the four payment kinds that a SupportedPayment can name.
 */
package com.obrelia.sdk.model

enum class SupportedPaymentType {
    CreditCard,
    ACH,
    Wallet,
    Gift
}

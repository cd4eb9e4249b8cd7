/*
 * Groups account validation inputs as a data class whose five strings may each be null.
 */
package com.obrelia.cpsdk.external

data class AccountValidationRequest(
    val accountNumber: String?,
    val firstDepositedAmount: String?,
    val secondDepositedAmount: String?,
    val connectPayPaymentNumber: String?,
    val pin: String?
)

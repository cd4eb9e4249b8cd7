/*
 * Holds a card's number, type, name, security code, billing address and expiry, each nullable.
 */
package com.android.safeway.andwallet.model.creditcard

data class NonceCredit(
    val billingAddress: NonceBillingAddress?,
    val cardNumber: String?,
    val cardType: String?,
    val expiryDate: NonceExpiryDate?,
    val nameOnCard: String?,
    val securityCode: String?
)

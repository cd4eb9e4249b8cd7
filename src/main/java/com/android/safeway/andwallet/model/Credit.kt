/*
 * Holds nullable card details: alias, card type, name on card, a BillingAddress and an ExpiryDate.
 */
package com.android.safeway.andwallet.model

data class Credit(
    val alias: String?,
    val billingAddress: BillingAddress?,
    val cardType: String?,
    val expiryDate: ExpiryDate?,
    val nameOnCard: String?
)

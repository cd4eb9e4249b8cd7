/*
 * Holds a billing country, locality and postal code, each a nullable string.
 */
package com.android.safeway.andwallet.model

data class BillingAddress(
    val country: String?,
    val locality: String?,
    val postalCode: String?
)

/*
 * Holds address parts plus a formatted string, a primary flag and a type, all nullable.
 */
package com.android.safeway.andwallet.model.creditcard

data class NonceBillingAddress(
    val country: String?,
    val formatted: String?,
    val locality: String?,
    val postalCode: String?,
    val primary: Boolean?,
    val region: String?,
    val streetAddress: String?,
    val type: String?
)

/*
 * Keeps month and year as nullable strings, with no range check.
 */
package com.android.safeway.andwallet.model.creditcard

data class NonceExpiryDate(
    val month: String?,
    val year: String?
)

/*
 * Keeps month, year and singleValue as separate nullable strings with no parsing or validation.
 */
package com.android.safeway.andwallet.model

data class ExpiryDate(
    val month: String?,
    val singleValue: String?,
    val year: String?
)

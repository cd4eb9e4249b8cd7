/*
 * Groups a code string, an Int number and a currency string, each of which may be null.
 */
package com.android.safeway.andwallet.model

data class CurrencyCode(
    val code: String?,
    val number: Int?,
    val currency: String?
)

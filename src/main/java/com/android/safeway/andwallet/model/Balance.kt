/*
 * Pairs an optional current balance amount with its currency code and currency type.
 */
package com.android.safeway.andwallet.model

data class Balance(
    val currentBalance: Double?,
    val currencyCode: CurrencyCode?,
    val currencyType: String?
)

/*
 * Holds the bank account details referenced by Account.ach, each an optional string.
 */
package com.android.safeway.andwallet.model

data class Ach(
    val accountNumber: String?,
    val alias: String?,
    val cardType: String?,
    val routingNumber: String?
)

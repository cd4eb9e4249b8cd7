/*
 * Pairs a NonceCredit with a type string; GetNonceRequest nests it.
 */
package com.android.safeway.andwallet.model.creditcard

data class NonceAccount(
    val credit: NonceCredit?,
    val type: String?
)

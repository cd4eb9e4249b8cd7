/*
 * Combines a NonceAccount, an fdCustomerId and a NonceReferenceToken, each nullable.
 */
package com.android.safeway.andwallet.model.creditcard

data class GetNonceRequest(
    val account: NonceAccount?,
    val fdCustomerId: String?,
    val referenceToken: NonceReferenceToken?
)

/*
 * Holds the token and public-key fields of a response, every field nullable.
 */
package com.android.safeway.andwallet.model.creditcard

data class Data(
    val algorithm: String?,
    val expiresInSeconds: Int?,
    val fdCustomerId: String?,
    val issuedOn: Long?,
    val publicKey: String?,
    val status: String?,
    val tokenId: String?
)

/*
 * Describes a token by id, provider and type, each a nullable string.
 */
package com.android.safeway.andwallet.model.creditcard

data class Token(
    val tokenId: String?,
    val tokenProvider: String?,
    val tokenType: String?
)

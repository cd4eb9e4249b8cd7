/*
 * Describes a token by its id, provider and type; all nullable.
 */
package com.android.safeway.andwallet.model

data class Token(
        val tokenId: String?,
        val tokenProvider: String?,
        val tokenType: String?
)

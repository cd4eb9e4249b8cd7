/*
 * Holds a single nullable token type string.
 */
package com.android.safeway.andwallet.model.creditcard

data class NonceReferenceToken(
    val tokenType: String?
)

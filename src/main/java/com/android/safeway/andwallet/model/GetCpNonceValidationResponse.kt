/*
 * Pairs an ack string with a message, and either may be null.
 */
package com.android.safeway.andwallet.model

data class GetCpNonceValidationResponse(
    val ack: String?,
    val message: String?
)

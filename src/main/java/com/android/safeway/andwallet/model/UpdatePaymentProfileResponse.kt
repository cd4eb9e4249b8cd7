/*
 * Carries a message and an ack value; either may be null.
 */
package com.android.safeway.andwallet.model

data class UpdatePaymentProfileResponse(
    val message: String?,
    val ack: String?
)

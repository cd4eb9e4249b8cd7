/*
 * Holds an ack, NonceData and a list of shared Error values; any may be null.
 */
package com.android.safeway.andwallet.model.creditcard

import com.android.safeway.andwallet.model.Error

data class NonceEnrollmentResponse(
    val ack: String?,
    val data: NonceData?,
    val errors: List<Error>?
)

/*
 * Holds an ack, a Data payload, and a nullable list whose error entries may be null.
 */
package com.android.safeway.andwallet.model

data class GetOTPResponse(
    val ack: String?,
    val data: Data?,
    val errors: List<Error?>?
)

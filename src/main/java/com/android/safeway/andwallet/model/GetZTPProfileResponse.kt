/*
 * Pairs an ack string with a nullable ZTPProfile payload, compared by value.
 */
package com.android.safeway.andwallet.model

data class GetZTPProfileResponse(
    val ack: String?,
    val data: ZTPProfile?
)

/*
 * Wraps an ack and Error list around the nested Data payload.
 */
package com.android.safeway.andwallet.model.creditcard

import com.android.safeway.andwallet.model.Error

data class FDTokenAndKeyResponse(
    val ack: String?,
    val data: Data?,
    val errors: List<Error>?
)

/*
 * Holds ack, string data, message and an Error list, all nullable.
 */
package com.android.safeway.andwallet.model.creditcard

import com.android.safeway.andwallet.model.Error

data class DeleteAccountResponse(
    val ack: String?,
    val data: String?,
    val message: String?,
    val errors: List<Error>?
)

/*
 * Wraps a single nullable account id, the payload of an enrollment response.
 */
package com.android.safeway.andwallet.model.creditcard

data class NonceData(
    val fdAccountId: String?
)

/*
 * Holds the nonce validation request's fields except the nonce, all nullable.
 */
package com.android.safeway.andwallet.model

data class GetCpNonceValidationRequestDelete(
    val GUID: String?,
    val connectPayNo: String?,
    val serviceType: String?,
    val cpResponse: String?
)

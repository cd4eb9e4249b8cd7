/*
 * Bundles GUID, nonce, connectPayNo, serviceType and cpResponse strings, each allowed to be null.
 */
package com.android.safeway.andwallet.model

data class GetCpNonceValidationRequest(
    val GUID: String?,
    val nonce: String?,
    val connectPayNo: String?,
    val serviceType: String?,
    val cpResponse: String?
)

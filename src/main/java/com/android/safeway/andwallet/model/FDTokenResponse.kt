/*
 * Holds a transaction's status text, numeric code, reference id, description and Security block,
 * all nullable.
 */
package com.android.safeway.andwallet.model

data class FDTokenResponse(
    val transactionStatus: String?,
    val transactionStatusCode: Int?,
    val referenceTransactionID: String?,
    val transactionStatusDescription: String?,
    val security: Security?
)

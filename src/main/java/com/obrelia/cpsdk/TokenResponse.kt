/*
 * Mutable holder for a token reply: key, algorithm, issue time, lifetime in seconds and
 * transaction status. The two Long fields default to 0, and all the others default to null.
 */
package com.obrelia.cpsdk

data class TokenResponse(var tokenId: String? = null, var publicKey: String? = null, var algorithm: String? = null, var issuedOn: Long = 0, var expiresInSeconds: Long = 0,var  status: String? = null, var transactionStatusDescription: String? =null, var security: Security? = null, var transactionStatus: String? = null, var transactionStatusCode: String? = null, var referenceTransactionID: String? = null)

/*
 * Carries a transaction response with customer, TeleCheck and status fields; every field is
 * nullable.
 */
package com.obrelia.cpsdk

data class BankLoginResponse(
    val customer: Customer?,
    val referenceTransactionID: String?,
    val teleCheckDetails: TeleCheckDetails?,
    val transactionStatus: String?,
    val transactionStatusCode: Int?,
    val transactionStatusDescription: String?
)

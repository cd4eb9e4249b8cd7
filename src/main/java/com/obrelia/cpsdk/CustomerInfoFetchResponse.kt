/*
 * Holds a fetch result: the transaction status fields, any error details, and the customer with
 * its accounts, all nullable.
 */
package com.obrelia.cpsdk

data class CustomerInfoFetchResponse(
        var transactionStatus: String?,
        var transactionStatusCode: Int?,
        var referenceTransactionID: String?,
        var transactionStatusDescription: String?,
        var errorDetails: List<ErrorDetails>?,
        var customer: Customer?,
        var account: List<AccountWithDetails>?)

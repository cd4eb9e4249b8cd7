/*
 * Models an error response body and converts it to a NetworkException, taking the code and reason
 * from the first error detail when there is one.
 */
package com.obrelia.cpsdk

import com.obrelia.util.network.NetworkException

data class ConnectPayErrorResponse(val code: String?, val message: String?, val transactionStatusDescription: String?, var transactionStatus: String?, var transactionStatusCode: String?, var responseVerbiage: String?, var referenceTransactionID: String?, var errorDetails: Array<ErrorDetails>?) {

    fun getNetworkException(): NetworkException {
        val errorDetail = errorDetails?.getOrNull(0)
        // Falls back to the top-level code, then to an empty string.
        val code = errorDetail?.errorCode?.toString() ?: this.code ?: ""
        val desc = errorDetail?.errorReason ?: this.message ?: ""

        return NetworkException(true, code, desc)
    }

}

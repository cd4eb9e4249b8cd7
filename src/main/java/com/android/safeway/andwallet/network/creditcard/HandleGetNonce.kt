/*
 * Requests a nonce from the FD service with a POST whose body is the supplied GetNonceRequest,
 * serialized by Gson. The headers are built by hand rather than taken from the shared Utils
 * builder. They hold a bearer token passed in at construction, the configured API key and two
 * values derived from the current time. The URL comes straight from the FD configuration and takes
 * no banner input. On success the response data goes to the delegate's onSuccess, and on failure
 * the error goes to onError.
 */
package com.android.safeway.andwallet.network.creditcard

import com.android.safeway.andwallet.model.creditcard.GetNonceRequest
import com.android.safeway.andwallet.model.creditcard.NonceResponse
import com.android.safeway.andwallet.network.BaseNetworkDelegate
import com.android.safeway.andwallet.util.configurations.WalletSettings
import com.google.gson.Gson
import com.dornerel.android.network.api.NWHandler
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import java.util.Date

/**
 * API call to get FD nonce
 */
class HandleGetNonce(
    private val delegate: BaseNetworkDelegate<NonceResponse>,
    private val settings: WalletSettings,
    private val requestObj: GetNonceRequest,
    private val tokenId: String
) : NWHandler<NonceResponse>() {

    override fun getResponseType(): Class<NonceResponse>
        = NonceResponse::class.java

    override fun getErrorLabelName(): String
        = HandleGetNonce::class.java.simpleName

    override fun getAPIErrorCode(e: BaseNetworkError?): String {
        return e?.errorString ?: ""
    }

    override fun getAPIErrorMessage(e: BaseNetworkError?): String {
        return e?.errorString ?: ""
    }

    override fun getUrl(): String
        = settings.environment.fdConfiguration.nonceUrl

    override fun getHttpMethod(): NetworkModuleHttpMethods
        = NetworkModuleHttpMethods.POST

    override fun getHeaders(): List<Pair<String, String>>
        {
            val headers = ArrayList<Pair<String, String>>()
            // A single clock reading feeds both Timestamp and Client-Request-Id, so the two stay
            // consistent with each other: a reading of 5000 gives Timestamp "5000" and
            // Client-Request-Id "5001".
            val currentTimeMilli = Date().time
            val reqTimeStamp = currentTimeMilli.toString()

            headers.add(Pair("Authorization", "Bearer $tokenId"))
            headers.add(Pair("Api-Key", settings.environment.fdConfiguration.apiKey))
            headers.add(Pair("Timestamp", reqTimeStamp))
            headers.add(Pair("Client-Request-Id", "${currentTimeMilli+1}"))
            headers.add(Pair("Content-Type", "application/json"))
            return headers
        }

    override fun getRequestData(): String
        = Gson().toJson(requestObj)

    /**
     * A null errorString is replaced by an empty string before the error is passed on.
     */
    override fun returnError(error: BaseNetworkError) {
        error.errorString = getAPIErrorCode(error)
        delegate.onError(error)
    }

    override fun returnResult(res: BaseNetworkResult<NonceResponse>) {
        delegate.onSuccess(res.data)
    }
}

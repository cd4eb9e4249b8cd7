/*
 * Enrolls a nonce through a POST to the banner-specific enrollment URL, sending the supplied
 * NonceEnrollmentRequest as Gson JSON. The headers start from the shared builder in Utils and gain
 * one extra entry when card scanning is enabled. The result is handed to the delegate: onSuccess
 * receives the response data, and onError receives the error after its errorString has been
 * normalized.
 */
package com.android.safeway.andwallet.network.creditcard

import com.android.safeway.andwallet.model.creditcard.NonceEnrollmentRequest
import com.android.safeway.andwallet.model.creditcard.NonceEnrollmentResponse
import com.android.safeway.andwallet.network.BaseNetworkDelegate
import com.android.safeway.andwallet.util.Utils
import com.android.safeway.andwallet.util.configurations.WalletSettings
import com.google.gson.Gson
import com.dornerel.android.network.api.NWHandler
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult

/**
 * API call for FD nonce enrollment
 */
class HandleNonceEnrollment(
    private val delegate: BaseNetworkDelegate<NonceEnrollmentResponse>,
    private val settings: WalletSettings,
    private val requestObj: NonceEnrollmentRequest,
    private val cardScannerEnabled: Boolean
) : NWHandler<NonceEnrollmentResponse>() {

    override fun getResponseType(): Class<NonceEnrollmentResponse>
        = NonceEnrollmentResponse::class.java

    override fun getErrorLabelName(): String
        = HandleNonceEnrollment::class.java.simpleName

    override fun getAPIErrorCode(e: BaseNetworkError?): String {
        return e?.errorString ?: ""
    }

    override fun getAPIErrorMessage(e: BaseNetworkError?): String {
        return e?.errorString ?: ""
    }

    override fun getUrl(): String
        = settings.environment.getNonceEnrollmentUrl(settings.bannerName)

    override fun getHttpMethod(): NetworkModuleHttpMethods
        = NetworkModuleHttpMethods.POST

    override fun getHeaders(): List<Pair<String, String>>
        {
            val headers = Utils.buildFunctionHeaders(settings)

            // The cardscanner header is added only when the flag is true. When the flag is false
            // the header is left out entirely rather than sent as "false". The list returned by
            // buildFunctionHeaders is changed in place, so it must be mutable.
            if (cardScannerEnabled) {
                headers.add(Pair("cardscanner", "true"))
            }
            return headers
        }

    override fun getRequestData(): String
        = Gson().toJson(requestObj)

    /**
     * getAPIErrorCode turns a null errorString into an empty string before the error reaches the
     * delegate.
     */
    override fun returnError(error: BaseNetworkError) {
        error.errorString = getAPIErrorCode(error)
        delegate.onError(error)
    }

    override fun returnResult(res: BaseNetworkResult<NonceEnrollmentResponse>) {
        delegate.onSuccess(res.data)
    }
}

/*
 * Builds a POST request that submits an OTP verification request as Gson JSON and forwards the
 * outcome to a delegate. The NWHandler base gathers the URL, method, headers and body from these
 * overrides. A success passes the response data to onSuccess, and a failure passes the unmodified
 * error to onError.
 */
package com.android.safeway.andwallet.network

import com.android.safeway.andwallet.model.OTPVerificationRequest
import com.android.safeway.andwallet.model.OTPVerificationResponse
import com.android.safeway.andwallet.util.Utils
import com.android.safeway.andwallet.util.configurations.WalletSettings
import com.google.gson.Gson
import com.dornerel.android.network.api.NWHandler
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult

class HandleVerifyOTP(
    private val delegate: BaseNetworkDelegate<OTPVerificationResponse>,
    private val settings: WalletSettings,
    private val request: OTPVerificationRequest
) : NWHandler<OTPVerificationResponse>() {

    /**
     * Both the error code and the message are the raw error body, or empty when the error or its
     * body is null.
     */
    override fun getAPIErrorCode(e: BaseNetworkError?): String {
        return e?.errorString ?: ""
    }

    override fun getAPIErrorMessage(e: BaseNetworkError?): String {
        return e?.errorString ?: ""
    }

    override fun getErrorLabelName(): String {
        return HandleVerifyOTP::class.java.simpleName
    }

    override fun getHeaders(): List<Pair<String, String>> =
        with(Utils.instance.buildApiHeaders(settings)) {
            // Only the subscription key is added here; no functions key is sent.
            add("Ocp-Apim-Subscription-Key" to settings.environment.ocpSubscriptionKey)
            this
        }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.POST
    }

    override fun getRequestData(): String {
        return Gson().toJson(request)
    }

    override fun getUrl(): String {
        // The endpoint depends on the banner name held in settings.
        return settings.environment.getVerifyOtpUrl(settings.bannerName)
    }

    override fun returnError(error: BaseNetworkError) {
        return delegate.onError(error)
    }

    override fun returnResult(res: BaseNetworkResult<OTPVerificationResponse>) {
        return delegate.onSuccess(res.data)
    }
}

/*
 * Requests a one-time password by POSTing the Gson-serialised GetOTPRequest to the OTP URL for the
 * configured banner. The headers are the shared API set plus only the subscription key. In the
 * constructor, settings comes before the request, while the other handlers that take a request
 * object place it before settings. Successful responses go to onSuccess as a GetOTPResponse, and
 * errors are forwarded untouched.
 */
package com.android.safeway.andwallet.network

import com.android.safeway.andwallet.model.GetOTPRequest
import com.android.safeway.andwallet.model.GetOTPResponse
import com.android.safeway.andwallet.util.Utils
import com.android.safeway.andwallet.util.configurations.WalletSettings
import com.google.gson.Gson
import com.dornerel.android.network.api.NWHandler
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult

/**
 * Network handler to fetch OTP
 */
class HandleGetOTP
    (private val delegate: BaseNetworkDelegate<GetOTPResponse>,
                private val settings: WalletSettings,
                private val request: GetOTPRequest) : NWHandler<GetOTPResponse>() {

    override fun getAPIErrorCode(error: BaseNetworkError?): String {
        return error?.errorString?:""
    }

    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        return error?.errorString?:""
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.POST
    }

    override fun getRequestData(): String {
        return Gson().toJson(request)
    }

    // No functions key or banner header is added here; the banner only affects the URL.
    override fun getHeaders(): List<Pair<String, String>> {
        val headers = Utils.buildApiHeaders(settings)
        headers.add("Ocp-Apim-Subscription-Key" to settings.environment.ocpSubscriptionKey)
        return headers
    }

    override fun getUrl(): String {
        return settings.environment.getOtpUrl(settings.bannerName)
    }

    override fun getResponseType(): Class<GetOTPResponse> {
        return GetOTPResponse::class.java
    }

    override fun getErrorLabelName(): String {
        return HandleGetOTP::class.java.simpleName
    }

    override fun returnResult(res: BaseNetworkResult<GetOTPResponse>) {
        delegate.onSuccess(res.data)
    }

    // Unlike the other handlers, this one does not normalise errorString, so the error reaches
    // onError exactly as NWHandler supplied it.
    override fun returnError(error: BaseNetworkError) {
        delegate.onError(error)
    }
}

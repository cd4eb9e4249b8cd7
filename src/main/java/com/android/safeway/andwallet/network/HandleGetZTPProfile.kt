/*
 * Fetches a ZTP profile by POSTing the Gson-serialised ZTPProfileRequest to the ZTP profile URL
 * for the configured banner. The headers are the shared API set plus the subscription and
 * functions keys. The overrides supply NWHandler with the pieces of the request. returnResult
 * hands the parsed GetZTPProfileResponse to the delegate. returnError replaces a null errorString
 * with an empty string before calling onError.
 */
package com.android.safeway.andwallet.network

import com.android.safeway.andwallet.model.GetZTPProfileResponse
import com.android.safeway.andwallet.model.ZTPProfileRequest
import com.android.safeway.andwallet.util.Utils
import com.android.safeway.andwallet.util.configurations.WalletSettings
import com.google.gson.Gson
import com.dornerel.android.network.api.NWHandler
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult

/**
 * Network handler to fetch the ZTP profile
 */
class HandleGetZTPProfile
    (private val delegate: BaseNetworkDelegate<GetZTPProfileResponse>,
     private val ZTP_profileRequest: ZTPProfileRequest,
     private val settings: WalletSettings
) : NWHandler<GetZTPProfileResponse>() {

    override fun getAPIErrorCode(error: BaseNetworkError?): String {
        return error?.errorString ?: ""
    }

    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        return error?.errorString ?: ""
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.POST
    }

    // Gson omits null fields by default, so unset fields of the request are left out of the body.
    override fun getRequestData(): String {
        return Gson().toJson(ZTP_profileRequest)
    }

    override fun getHeaders(): List<Pair<String, String>> {
        val headers = Utils.buildApiHeaders(settings)
        headers.add("Ocp-Apim-Subscription-Key" to settings.environment.ocpSubscriptionKey)
        headers.add("x-functions-key" to settings.environment.functionsKey)
        return headers
    }

    override fun getUrl(): String {
        return settings.environment.getZtpProfileUrl(settings.bannerName)
    }

    override fun getResponseType(): Class<GetZTPProfileResponse> {
        return GetZTPProfileResponse::class.java
    }

    override fun getErrorLabelName(): String {
        return HandleGetZTPProfile::class.java.simpleName
    }

    override fun returnResult(res: BaseNetworkResult<GetZTPProfileResponse>) {
        delegate.onSuccess(res.data)
    }

    // getAPIErrorMessage and getAPIErrorCode return the same value here, so either one would
    // produce the same errorString.
    override fun returnError(error: BaseNetworkError) {
        error.errorString = getAPIErrorMessage(error)
        delegate.onError(error)
    }
}

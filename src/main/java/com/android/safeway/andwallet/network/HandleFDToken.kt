/*
 * Requests an FD token by POSTing the Gson-serialised FDTokenRequest to the URL built from the
 * settings' environment and banner. The headers are the shared API set plus a subscription key and
 * a banner header. The overrides supply NWHandler with everything the call needs. A parsed
 * FDTokenResponse goes to the delegate's onSuccess, and failures go to onError after a null
 * errorString has been turned into an empty string.
 */
package com.android.safeway.andwallet.network

import com.android.safeway.andwallet.model.FDTokenRequest
import com.android.safeway.andwallet.model.FDTokenResponse
import com.android.safeway.andwallet.util.Utils
import com.android.safeway.andwallet.util.configurations.WalletSettings
import com.google.gson.Gson
import com.dornerel.android.network.api.NWHandler
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult

/**
 * Network Handler to get FDToken.
 */
class HandleFDToken
    (
    private val delegate: BaseNetworkDelegate<FDTokenResponse>,
    private val FDTokenRequest: FDTokenRequest,
    private val settings: WalletSettings
) : NWHandler<FDTokenResponse>() {
    // This uses the same normalisation as getAPIErrorCode: a null errorString becomes "", and any
    // other value is written back unchanged.
    override fun returnError(error: BaseNetworkError) {
        error.errorString = getAPIErrorCode(error)
        delegate.onError(error)
    }

    override fun getAPIErrorCode(error: BaseNetworkError?): String {
        return error?.errorString ?: ""
    }

    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        return error?.errorString ?: ""
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.POST
    }

    // Gson leaves out null fields by default, so unset request fields do not appear in the body.
    override fun getRequestData(): String {
        return Gson().toJson(FDTokenRequest)
    }

    override fun getHeaders(): List<Pair<String, String>> {
        val headers = Utils.buildApiHeaders(settings)
        headers.add("Ocp-Apim-Subscription-Key" to settings.environment.ocpSubscriptionKey)
        headers.add("banner" to settings.bannerName)
        return headers
    }

    override fun getUrl(): String {
        return settings.environment.getFdTokenUrl(settings.bannerName)
    }

    override fun getResponseType(): Class<FDTokenResponse> {
        return FDTokenResponse::class.java
    }

    override fun getErrorLabelName(): String {
        return HandleGetAllAccounts::class.java.simpleName
    }

    override fun returnResult(res: BaseNetworkResult<FDTokenResponse>) {
        delegate.onSuccess(res.data)
    }
}

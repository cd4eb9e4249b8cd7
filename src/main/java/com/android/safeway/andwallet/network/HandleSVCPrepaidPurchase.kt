/*
 * Builds a POST request that serializes a prepaid purchase request with Gson and hands the outcome
 * to a delegate. The NWHandler base reads the URL, method, headers and body from these overrides.
 * A success delivers the response data, and a failure forwards the error without reading its body.
 */
package com.android.safeway.andwallet.network

import com.android.safeway.andwallet.model.PrePaidPurchaseRequest
import com.android.safeway.andwallet.model.PrePaidPurchaseResponse
import com.android.safeway.andwallet.util.Utils
import com.android.safeway.andwallet.util.configurations.WalletSettings
import com.google.gson.Gson
import com.dornerel.android.network.api.NWHandler
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult

class HandleSVCPrepaidPurchase(
    private val delegate: BaseNetworkDelegate<PrePaidPurchaseResponse>,
    private val settings: WalletSettings,
    private val request: PrePaidPurchaseRequest

) : NWHandler<PrePaidPurchaseResponse>() {

    override fun getAPIErrorCode(e: BaseNetworkError?): String {
        return e?.errorString ?: ""
    }

    override fun getAPIErrorMessage(e: BaseNetworkError?): String {
        return e?.errorString ?: ""
    }

    override fun getErrorLabelName(): String {
        return PrePaidPurchaseResponse::class.java.simpleName
    }

    /**
     * Appends the subscription key to the list from Utils and returns that list. The key and the
     * URL both come from settings.environment.
     */
    override fun getHeaders(): List<Pair<String, String>> =
          with(Utils.instance.buildApiHeaders(settings)) {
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
        return settings.environment.getPrePaidPurchaseUrl(settings.bannerName)
    }

    override fun returnError(error: BaseNetworkError) {
        // Unlike the reload handler, the BaseNetworkError reaches the delegate unchanged, with no
        // custom message built.
        delegate.onError(error)
    }

    override fun returnResult(res: BaseNetworkResult<PrePaidPurchaseResponse>) {
        return delegate.onSuccess(res.data)
    }
}

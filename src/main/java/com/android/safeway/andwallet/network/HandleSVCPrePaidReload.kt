/*
 * Builds a POST request that sends a prepaid reload request as JSON and routes the outcome to a
 * delegate. The NWHandler base reads the URL, method, headers and body from these overrides. A
 * success passes the response data straight through. A failure is reparsed as a
 * PrePaidReloadResponse to build a "title#message" string, which is then wrapped in a
 * NetworkErrorWrapper.
 */
package com.android.safeway.andwallet.network

import com.android.safeway.andwallet.model.PrePaidReloadRequest
import com.android.safeway.andwallet.model.PrePaidReloadResponse
import com.android.safeway.andwallet.util.Utils
import com.android.safeway.andwallet.util.configurations.WalletSettings
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.dornerel.android.network.api.NWHandler
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.authenticator.util.NetworkErrorWrapper

class HandleSVCPrePaidReload(
    private val delegate: BaseNetworkDelegate<PrePaidReloadResponse>,
    private val settings: WalletSettings,
    private val request: PrePaidReloadRequest

) : NWHandler<PrePaidReloadResponse>() {

    override fun getAPIErrorCode(e: BaseNetworkError?): String {
        return e?.errorString ?: ""
    }

    override fun getAPIErrorMessage(e: BaseNetworkError?): String {
        return e?.errorString ?: ""
    }

    override fun getErrorLabelName(): String {
        return PrePaidReloadResponse::class.java.simpleName
    }

    /**
     * Takes the header list built by Utils, appends the subscription key pair and returns that
     * same list.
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
        return settings.environment.getPrePaidReloadUrl(settings.bannerName)
    }

    override fun returnError(error: BaseNetworkError) {
        var errorCode: PrePaidReloadResponse? = null
        try {
            // The error body is read using the success model's shape, since it is expected to
            // carry the same details list.
            errorCode = Gson().fromJson(error.errorString, PrePaidReloadResponse::class.java)
        } catch (e: JsonSyntaxException) {
            // an unparseable body falls back to the default title and message
        }

        // The title is the first detail's category and the message is the last detail's
        // description, joined by '#'. For example, a single detail {category "Limit", description
        // "Over max"} gives "Limit#Over max". An empty or absent details list gives both defaults.
        val toastMessage =
            "${errorCode?.details?.firstOrNull()?.category ?: "Transfer Declined"}#${errorCode?.details?.lastOrNull()?.description
                ?: "Please review the email we will send shortly to know why your transfer was declined or call payment center at 1-800-555-0100"}"
        // The composed text travels with the raw body and the HTTP status, so the delegate still
        // sees the original server response.
        val networkError = NetworkErrorWrapper(
            toastMessage, error.errorString, error.httpStatus)
        delegate.onError(networkError)
    }

    override fun returnResult(res: BaseNetworkResult<PrePaidReloadResponse>) {
        return delegate.onSuccess(res.data)
    }


}

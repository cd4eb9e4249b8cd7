/*
 * Sends a POST whose JSON body carries only the given phone number to a URL and header set taken
 * from WalletSettings, then reports the outcome to a BaseNetworkDelegate. The overrides give
 * NWHandler the method, body, headers, URL and response class for the call. returnResult forwards
 * the parsed CreateCPCardResponse. returnError first normalises errorString and then forwards the
 * error.
 */
package com.android.safeway.andwallet.network

import com.android.safeway.andwallet.model.CreateCPCardResponse
import com.android.safeway.andwallet.util.Utils
import com.android.safeway.andwallet.util.configurations.WalletSettings
import com.dornerel.android.network.api.NWHandler
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import org.json.JSONObject

/**
 * Network Handler to make CPBankCard Creation call.
 */
class HandleCreateCPCard
    (private val delegate: BaseNetworkDelegate<CreateCPCardResponse>,
                         private val phoneNumber: String,
                         private val settings: WalletSettings
) : NWHandler<CreateCPCardResponse>() {

    // A null errorString is replaced by an empty string before the delegate sees it, so onError
    // always receives a non-null string.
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

    // For phoneNumber 5551234 the body is {"phone_number" : "5551234"}.
    override fun getRequestData(): String {
        // The phone number is quoted and escaped so it cannot break out of the JSON string
        return "{\"phone_number\" : ${JSONObject.quote(phoneNumber)}}"
    }

    // Base headers come from Utils.buildApiHeaders, which must return a mutable list; the
    // subscription key and banner name are appended after them.
    override fun getHeaders(): List<Pair<String, String>> {
        val headers = Utils.buildApiHeaders(settings)
        headers.add("Ocp-Apim-Subscription-Key" to settings.environment.ocpSubscriptionKey)
        headers.add("banner" to settings.bannerName)
        return headers
    }

    override fun getUrl(): String {
        return settings.environment.getCreateCpCardUrl(settings.bannerName)
    }

    override fun getResponseType(): Class<CreateCPCardResponse> {
        return CreateCPCardResponse::class.java
    }

    override fun getErrorLabelName(): String {
        return HandleGetAllAccounts::class.java.simpleName
    }

    // onSuccess accepts a null response, and res.data is forwarded without any check.
    override fun returnResult(res: BaseNetworkResult<CreateCPCardResponse>) {
        delegate.onSuccess(res.data)
    }
}

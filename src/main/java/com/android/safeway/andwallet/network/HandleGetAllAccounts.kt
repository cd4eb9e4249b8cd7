/*
 * Fetches all accounts for the configured user by POSTing a one-field JSON body that holds
 * settings.guid. Unlike the card and token handlers, it adds the functions key header instead of
 * the banner header, though the banner still shapes the URL. Results reach the delegate as an
 * AllAccountsResponse through returnResult. Errors arrive through returnError, with a null
 * errorString replaced by an empty string.
 */
package com.android.safeway.andwallet.network

import com.android.safeway.andwallet.model.AllAccountsResponse
import com.android.safeway.andwallet.util.Utils
import com.android.safeway.andwallet.util.configurations.WalletSettings
import com.dornerel.android.network.api.NWHandler
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult

/**
 * Network handler to fetch all accounts
 */
class HandleGetAllAccounts
    (private val delegate: BaseNetworkDelegate<AllAccountsResponse>,
                        private val settings: WalletSettings
) : NWHandler<AllAccountsResponse>() {

    override fun getAPIErrorCode(error: BaseNetworkError?): String {
        return error?.errorString?:""
    }

    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        return error?.errorString?:""
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.POST
    }

    // The body is built by string interpolation, so a guid of abc yields {"GUID":"abc"}.
    override fun getRequestData(): String {
        return "{\"GUID\":\"${settings.guid}\"}"
    }

    override fun getHeaders(): List<Pair<String, String>> {
        val headers = Utils.buildApiHeaders(settings)
        headers.add("Ocp-Apim-Subscription-Key" to settings.environment.ocpSubscriptionKey)
        headers.add("x-functions-key" to settings.environment.functionsKey)
        return headers
    }

    override fun getUrl(): String {
        return settings.environment.getAllAccountsUrl(settings.bannerName)
    }

    override fun getResponseType(): Class<AllAccountsResponse> {
        return AllAccountsResponse::class.java
    }

    override fun getErrorLabelName(): String {
        return HandleGetAllAccounts::class.java.simpleName
    }

    override fun returnResult(res: BaseNetworkResult<AllAccountsResponse>) {
        delegate.onSuccess(res.data)
    }

    // The normalised errorString is written onto the same error object before that object is
    // forwarded.
    override fun returnError(error: BaseNetworkError) {
        error.errorString = getAPIErrorCode(error)
        delegate.onError(error)
    }
}

/*
 * Sends a CP nonce delete request by POSTing the Gson-serialised GetCpNonceValidationRequestDelete
 * to the same nonce-validation URL as HandleGetCpNonceValidation. Method, URL and headers match
 * that handler, and only the body differs. The headers carry the shared API set with the
 * subscription and functions keys. A parsed GetCpNonceValidationResponse, the same type the
 * validation call returns, is forwarded to onSuccess. Errors are forwarded to onError after
 * errorString is normalised.
 */
package com.android.safeway.andwallet.network

import com.android.safeway.andwallet.model.GetCpNonceValidationRequestDelete
import com.android.safeway.andwallet.model.GetCpNonceValidationResponse
import com.android.safeway.andwallet.util.Utils
import com.android.safeway.andwallet.util.configurations.WalletSettings
import com.google.gson.Gson
import com.dornerel.android.network.api.NWHandler
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult

/**
 * Network handler to send a CPNonceValidation delete request
 */
class HandleGetCpNonceValidationDelete
    (private val delegate: BaseNetworkDelegate<GetCpNonceValidationResponse>,
     private val getCpNonceValidationRequestDelete: GetCpNonceValidationRequestDelete,
     private val settings: WalletSettings
) : NWHandler<GetCpNonceValidationResponse>() {

    override fun getAPIErrorCode(error: BaseNetworkError?): String {
        return error?.errorString ?: ""
    }

    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        return error?.errorString ?: ""
    }

    // The delete call uses POST, like every handler here.
    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.POST
    }

    // Gson omits null fields by default, so only the populated fields of the delete request are
    // sent.
    override fun getRequestData(): String {
        return Gson().toJson(getCpNonceValidationRequestDelete)
    }

    override fun getHeaders(): List<Pair<String, String>> {
        val headers = Utils.buildApiHeaders(settings)
        headers.add("Ocp-Apim-Subscription-Key" to settings.environment.ocpSubscriptionKey)
        headers.add("x-functions-key" to settings.environment.functionsKey)
        return headers
    }

    override fun getUrl(): String {
        return settings.environment.getCpNonceValidationUrl(settings.bannerName)
    }

    override fun getResponseType(): Class<GetCpNonceValidationResponse> {
        return GetCpNonceValidationResponse::class.java
    }

    override fun getErrorLabelName(): String {
        return HandleGetCpNonceValidationDelete::class.java.simpleName
    }

    override fun returnResult(res: BaseNetworkResult<GetCpNonceValidationResponse>) {
        delegate.onSuccess(res.data)
    }

    // A null errorString becomes an empty string before the error reaches the delegate.
    override fun returnError(error: BaseNetworkError) {
        error.errorString = getAPIErrorMessage(error)
        delegate.onError(error)
    }
}

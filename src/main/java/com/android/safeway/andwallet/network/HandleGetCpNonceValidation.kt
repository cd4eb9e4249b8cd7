/*
 * Validates a CP nonce by POSTing the Gson-serialised GetCpNonceValidationRequest to the
 * nonce-validation URL for the configured banner. The headers are the shared API set plus the
 * subscription and functions keys. The outcome reaches the delegate either as a parsed
 * GetCpNonceValidationResponse or as an error whose errorString has been set from
 * getAPIErrorMessage.
 */
package com.android.safeway.andwallet.network

import com.android.safeway.andwallet.model.GetCpNonceValidationRequest
import com.android.safeway.andwallet.model.GetCpNonceValidationResponse
import com.android.safeway.andwallet.util.Utils
import com.android.safeway.andwallet.util.configurations.WalletSettings
import com.google.gson.Gson
import com.dornerel.android.network.api.NWHandler
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult

/**
 * Network handler to fetch CPNonceValidation
 */
class HandleGetCpNonceValidation
    (private val delegate: BaseNetworkDelegate<GetCpNonceValidationResponse>,
     private val getCpNonceValidationRequest: GetCpNonceValidationRequest,
     private val settings: WalletSettings
) : NWHandler<GetCpNonceValidationResponse>() {

    override fun getAPIErrorCode(error: BaseNetworkError?): String {
        return error?.errorString ?: ""
    }

    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        return error?.errorString ?: ""
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.POST
    }

    override fun getRequestData(): String {
        return Gson().toJson(getCpNonceValidationRequest)
    }

    override fun getHeaders(): List<Pair<String, String>> {
        val headers = Utils.buildApiHeaders(settings)
        headers.add("Ocp-Apim-Subscription-Key" to settings.environment.ocpSubscriptionKey)
        headers.add("x-functions-key" to settings.environment.functionsKey)
        return headers
    }

    override fun getUrl(): String {
        // HandleGetCpNonceValidationDelete uses the same URL, and the two handlers differ only in
        // the request object serialised into the body.
        return settings.environment.getCpNonceValidationUrl(settings.bannerName)
    }

    override fun getResponseType(): Class<GetCpNonceValidationResponse> {
        return GetCpNonceValidationResponse::class.java
    }

    override fun getErrorLabelName(): String {
        return HandleGetCpNonceValidation::class.java.simpleName
    }

    override fun returnResult(res: BaseNetworkResult<GetCpNonceValidationResponse>) {
        delegate.onSuccess(res.data)
    }

    // getAPIErrorMessage returns the existing errorString, or an empty string when it is null, so
    // the only possible change here is from null to empty.
    override fun returnError(error: BaseNetworkError) {
        error.errorString = getAPIErrorMessage(error)
        delegate.onError(error)
    }
}

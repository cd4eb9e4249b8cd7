/*
 * Builds a POST request that sends an updated payment profile as JSON and passes the result or the
 * error to a delegate. The NWHandler base pulls the URL, method, headers and body from these
 * overrides. On failure, the error text is normalized through getAPIErrorMessage before the
 * delegate sees it.
 */
package com.android.safeway.andwallet.network

import com.android.safeway.andwallet.model.UpdatePaymentProfileRequest
import com.android.safeway.andwallet.model.UpdatePaymentProfileResponse
import com.android.safeway.andwallet.util.Utils
import com.android.safeway.andwallet.util.configurations.WalletSettings
import com.google.gson.Gson
import com.dornerel.android.network.api.NWHandler
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult

class HandleUpdatePaymentProfile(
    private val delegate: BaseNetworkDelegate<UpdatePaymentProfileResponse>,
    private val updatePaymentProfileRequest: UpdatePaymentProfileRequest,
    private val settings: WalletSettings
) : NWHandler<UpdatePaymentProfileResponse>() {


    override fun getAPIErrorCode(e: BaseNetworkError?): String {
        return e?.errorString ?: ""
    }

    override fun getAPIErrorMessage(e: BaseNetworkError?): String {
        return e?.errorString ?: ""
    }

    override fun getErrorLabelName(): String {
        // The label is this handler's own class name rather than the response type's.
        return HandleUpdatePaymentProfile::class.java.simpleName
    }

    /**
     * This endpoint needs a functions key header as well as the subscription key. Both are
     * appended to the Utils list, which is then returned.
     */
    override fun getHeaders(): List<Pair<String, String>> =
      with(Utils.instance.buildApiHeaders(settings)) {
				add("Ocp-Apim-Subscription-Key" to settings.environment.ocpSubscriptionKey)
				add("x-functions-key" to settings.environment.getFunctionsKey())
				this
			}

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.POST
    }

    override fun getRequestData(): String {
        return Gson().toJson(updatePaymentProfileRequest)
    }

    override fun getUrl(): String {
        return settings.environment.getUpdatePaymentProfileUrl(settings.bannerName)
    }

    override fun returnError(error: BaseNetworkError) {
        // Reassigns errorString to what getAPIErrorMessage yields: the same text, or an empty
        // string when it is absent.
        error.errorString = getAPIErrorMessage(error)
        delegate.onError(error)
    }

    override fun returnResult(res: BaseNetworkResult<UpdatePaymentProfileResponse>) {
        return delegate.onSuccess(res.data)
    }
}

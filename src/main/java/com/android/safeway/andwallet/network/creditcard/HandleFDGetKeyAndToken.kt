package com.android.safeway.andwallet.network.creditcard

import com.android.safeway.andwallet.model.creditcard.FDTokenAndKeyResponse
import com.android.safeway.andwallet.network.BaseNetworkDelegate
import com.android.safeway.andwallet.util.Utils
import com.android.safeway.andwallet.util.configurations.WalletSettings
import com.dornerel.android.network.api.NWHandler
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult

/**
 * API call to get FD key and token
 */
class HandleFDGetKeyAndToken(
    private val delegate: BaseNetworkDelegate<FDTokenAndKeyResponse>,
    private val settings: WalletSettings
) : NWHandler<FDTokenAndKeyResponse>() {

    override fun getResponseType(): Class<FDTokenAndKeyResponse>
        = FDTokenAndKeyResponse::class.java

    override fun getErrorLabelName(): String
        = HandleFDGetKeyAndToken::class.java.simpleName

    // Returns the error code
    override fun getAPIErrorCode(e: BaseNetworkError?): String {
        return e?.errorString ?: ""
    }

    // Returns the error message
    override fun getAPIErrorMessage(e: BaseNetworkError?): String {
        return e?.errorString ?: ""
    }

    // Url of the API endpoint
    override fun getUrl(): String
        = settings.environment.getFdKeyAndTokenUrl(settings.bannerName)

    override fun getHttpMethod(): NetworkModuleHttpMethods
        = NetworkModuleHttpMethods.POST

    override fun getHeaders(): List<Pair<String, String>>
        = Utils.buildFunctionHeaders(settings)

    // Request body
    override fun getRequestData(): String
        = "{\"GUID\":\"${settings.guid}\"}"

    // Sends the error to the delegate onError function
    override fun returnError(error: BaseNetworkError) {
        // The value written back is the same errorString, so the delegate sees the text unchanged,
        // with null turned into an empty string.
        error.errorString = getAPIErrorCode(error)
        delegate.onError(error)
    }

    // Sends the response to the delegate onSuccess function
    override fun returnResult(res: BaseNetworkResult<FDTokenAndKeyResponse>) {
        // The result is passed straight through, and the delegate must handle a null data value.
        delegate.onSuccess(res.data)
    }
}

/*
 * Sends a POST request to the delete-account URL for the current banner, with headers from the
 * shared Utils builder and a Gson-serialized DeleteAccountRequest body that carries the user's
 * GUID and the account id given at construction. The outcome goes back through the delegate:
 * onSuccess receives the response data, and onError receives the error after its errorString has
 * been normalized.
 */
package com.android.safeway.andwallet.network.creditcard

import com.android.safeway.andwallet.model.creditcard.DeleteAccountRequest
import com.android.safeway.andwallet.model.creditcard.DeleteAccountResponse
import com.android.safeway.andwallet.network.BaseNetworkDelegate
import com.android.safeway.andwallet.util.Utils
import com.android.safeway.andwallet.util.configurations.WalletSettings
import com.google.gson.Gson
import com.dornerel.android.network.api.NWHandler
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult

class HandleDeleteAccount(
    private val delegate: BaseNetworkDelegate<DeleteAccountResponse>,
    private val settings: WalletSettings,
    private val accountIdforDeletion: String
) : NWHandler<DeleteAccountResponse>() {

    override fun getResponseType(): Class<DeleteAccountResponse>
        = DeleteAccountResponse::class.java

    override fun getErrorLabelName(): String
        = HandleDeleteAccount::class.java.simpleName

    /**
     * The error code and the error message both read the same errorString, so the two values are
     * always identical. A null error or a null errorString yields an empty string.
     */
    override fun getAPIErrorCode(e: BaseNetworkError?): String {
        return e?.errorString ?: ""
    }

    override fun getAPIErrorMessage(e: BaseNetworkError?): String {
        return e?.errorString ?: ""
    }

    override fun getUrl(): String
        = settings.environment.getDeleteAccountUrl(settings.bannerName)

    override fun getHttpMethod(): NetworkModuleHttpMethods
        = NetworkModuleHttpMethods.POST

    override fun getHeaders(): List<Pair<String, String>>
        = Utils.buildFunctionHeaders(settings)

    override fun getRequestData(): String
        = Gson().toJson(DeleteAccountRequest(settings.guid, accountIdforDeletion))

    /**
     * Overwriting errorString with getAPIErrorCode replaces a null value with an empty string
     * before the delegate sees the error.
     */
    override fun returnError(error: BaseNetworkError) {
        error.errorString = getAPIErrorCode(error)
        delegate.onError(error)
    }

    override fun returnResult(res: BaseNetworkResult<DeleteAccountResponse>) {
        delegate.onSuccess(res.data)
    }
}

/*
 * Fetches the list of SSO-enabled apps with a GET request to a fixed JSON path under the given
 * host and reports the outcome to the delegate. The base NWHandler is driven through the
 * overridden getters for method, URL, response type and label. Successful responses pass the
 * parsed model straight on. Error bodies are decoded into a NetworkErrorWrapper tagged with this
 * class's simple name.
 */
package com.dornerel.authenticator.sso.api

import com.google.gson.Gson
import com.dornerel.android.network.api.NWHandler
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.authenticator.registration.model.RegistrationError
import com.dornerel.authenticator.sso.model.SSOEnabledAppListModel
import com.dornerel.authenticator.util.BaseDelegate
import com.dornerel.authenticator.util.NetworkErrorWrapper

class HandleGetSSOEnabledApps(private val delegate: BaseDelegate<SSOEnabledAppListModel>, private val hostname: String) : NWHandler<SSOEnabledAppListModel>() {
    override fun getErrorLabelName(): String {
        return HandleGetSSOEnabledApps::class.java.simpleName
    }

    override fun getAPIErrorCode(e: BaseNetworkError): String {
        return ""
    }

    override fun getAPIErrorMessage(e: BaseNetworkError): String {
        return ""
    }

    override fun getResponseType(): Class<SSOEnabledAppListModel> {
        return SSOEnabledAppListModel::class.java
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.GET
    }

    override fun getUrl(): String {
        // hostname is prepended verbatim, so it must carry the scheme, and a trailing slash on it
        // would produce a double slash before "content".
        return "$hostname/content/dam/data/mobile/settings/apppackage.json"
    }

    override fun returnError(error: BaseNetworkError) {
        try {
            val getEnabledAppErrorResponse = Gson().fromJson(error.errorString, RegistrationError::class.java)
            // Picks the most specific text available: the first sub-error's message, then the
            // top-level message, then error. For example, subErrors=[{message:"A"}] gives "A",
            // while no sub-errors and a null message fall back to error.
            val errorMessage = getEnabledAppErrorResponse.subErrors?.firstOrNull()?.message ?: getEnabledAppErrorResponse.message
            ?: getEnabledAppErrorResponse.error
            // isServerError is false only when the first sub-error carries a non-empty message.
            delegate.onError(NetworkErrorWrapper(
                message = errorMessage,
                errorCode = getEnabledAppErrorResponse.errorCode,
                code = error.httpStatus,
                isServerError = getEnabledAppErrorResponse.subErrors?.firstOrNull()?.message.isNullOrEmpty()
            ).apply { tag = errorLabelName })
        } catch (e: Exception) {
            // Reached when the body is not valid JSON for RegistrationError, or when Gson returns
            // null for a null or empty errorString so the property access above throws.
            delegate.onError(NetworkErrorWrapper(
                message = e.message,
                errorCode = BaseNetworkError.defaultErrorCode().toString(),
                code = error.httpStatus,
                isServerError = true
            ).apply { tag = errorLabelName })
        }
    }

    override fun returnResult(res: BaseNetworkResult<SSOEnabledAppListModel>) {
        delegate.onSuccess(res.data)
    }
}

/*
 * Sends a reset-password request, turned into JSON by Gson, to the service host's pwd token path
 * using the caller's headers and HTTP method, and reports the outcome to a BaseDelegate. The
 * overridden getters describe the request for the NWHandler base class, while returnResult and
 * returnError forward the outcome. Each error reaches the delegate as a NetworkErrorWrapper tagged
 * with this class's simple name.
 */
package com.dornerel.authenticator.resetpassword.api

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.dornerel.android.network.api.BaseNWHandler
import com.dornerel.android.network.api.NWHandler
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.authenticator.resetpassword.model.ResetPasswordError
import com.dornerel.authenticator.resetpassword.model.ResetPasswordRequest
import com.dornerel.authenticator.resetpassword.model.ResetPasswordResponse
import com.dornerel.authenticator.util.BaseDelegate
import com.dornerel.authenticator.util.NetworkErrorWrapper

class ResetPasswordHandler(
        private val delegate: BaseDelegate<ResetPasswordResponse>,
        private val serviceHost: String,
        private val headers: List<Pair<String, String>>,
        private val httpMethod: NetworkModuleHttpMethods,
        private val responseType: Class<ResetPasswordResponse>,
        private val requestData: ResetPasswordRequest?,
        logger: BaseNWHandler.NetworkLogger? = null
) : NWHandler<ResetPasswordResponse>() {

    /**
     * Passes the optional logger, which may be null, to the base handler while the object is
     * built.
     */
    init {
        setLogger(logger)
    }

    override fun getErrorLabelName() = ResetPasswordHandler::class.java.simpleName

    override fun getHeaders() = headers

    override fun getHttpMethod() = httpMethod

    /**
     * A null requestData goes straight to Gson, whose toJson(null) yields the text null.
     */
    override fun getRequestData() = Gson().toJson(requestData)

    override fun getResponseType() = responseType

    /**
     * The host is inserted unchanged, so a serviceHost ending in a slash gives a doubled slash
     * before api.
     */
    override fun getUrl() = "$serviceHost/api/csms/pwd/token"

    override fun getAPIErrorCode(e: BaseNetworkError) = ""

    override fun getAPIErrorMessage(e: BaseNetworkError) = ""

    /**
     * Each path ends in exactly one delegate.onError call carrying a message, an error code, the
     * HTTP status and a flag.
     */
    override fun returnError(error: BaseNetworkError) {
        try {
            val errorResponseString = Gson().fromJson<ResetPasswordError>(error.errorString, ResetPasswordError::class.java)
                    ?: run {
                        // An empty or missing body parses to null and is reported with the default error code and message.
                        delegate.onError(NetworkErrorWrapper(BaseNetworkError.defaultMessage(), BaseNetworkError.defaultErrorCode().toString(), error.httpStatus, true).also { it.tag = errorLabelName })
                        return
                    }
            // Message precedence is first sub-error message, then externalMessage, then error; a
            // body with no subErrors and a null externalMessage falls back to error, which may
            // itself be null.
            var errorMessage = errorResponseString.subErrors?.getOrNull(0)?.message

            errorMessage = if (errorMessage == null) {
                errorResponseString.externalMessage ?: errorResponseString.error
            } else {
                errorMessage
            }

            // The flag is true when the first sub-error message is null or empty, so an
            // empty-string sub-error message is sent as the message yet still flagged true.
            delegate.onError(
                    NetworkErrorWrapper(
                            errorMessage,
                            errorResponseString.errorCode,
                            error.httpStatus,
                            errorResponseString.subErrors?.getOrNull(0)?.message.isNullOrEmpty()
                    ).also { it.tag = errorLabelName })

        } catch (e: JsonSyntaxException) {
            // Malformed JSON reports the parser exception's message with the default error code
            // and the flag set to true.
            delegate.onError(NetworkErrorWrapper(e.message, BaseNetworkError.defaultErrorCode().toString(), error.httpStatus, true).also { it.tag = errorLabelName })
        }

    }

    override fun returnResult(res: BaseNetworkResult<ResetPasswordResponse>) {
        // Only the payload reaches the delegate, so status details in res are not passed on.
        delegate.onSuccess(res.data)
    }

}

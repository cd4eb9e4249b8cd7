/*
 * Posts a registration request serialized from RegistrationRequest and passes the outcome to a
 * BaseDelegate. The overridden getters describe the request to NWHandler; returnError reports
 * failures parsed from the error body, and returnResult checks even successful responses for an
 * embedded message before choosing onSuccess or onError. Optional settings control domain
 * protection, the domain key and the logger.
 */
package com.dornerel.authenticator.registration.api

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.dornerel.android.network.api.NWHandler
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.authenticator.registration.config.RegistrationSettings
import com.dornerel.authenticator.registration.model.RegistrationError
import com.dornerel.authenticator.registration.model.RegistrationRequest
import com.dornerel.authenticator.registration.model.RegistrationResponse
import com.dornerel.authenticator.util.BaseDelegate
import com.dornerel.authenticator.util.NetworkErrorWrapper

class RegistrationHandler internal constructor(private val delegate : BaseDelegate<RegistrationResponse>, private val fullUrl: String, private val headers: List<Pair<String, String>>, private val registrationData: RegistrationRequest,
                                               private val settings: RegistrationSettings? = null) : NWHandler<RegistrationResponse>() {


    override fun enableDomainProtection(): Boolean {
        return settings != null && settings.enableImpervaProtection
    }

    override fun getDomainKey(): String? = settings?.domainKey
    init {
        logger = settings?.logger
    }

    override fun getErrorLabelName(): String =  RegistrationHandler::class.java.simpleName

    override fun getResponseType(): Class<RegistrationResponse> = RegistrationResponse::class.java


    override fun getHttpMethod(): NetworkModuleHttpMethods = NetworkModuleHttpMethods.POST

    override fun getUrl(): String = fullUrl

    override fun getRequestData(): String = Gson().toJson(registrationData)

    /**
     * Unlike the validation handlers, the request body rather than the URL is flagged here, since
     * the registration data travels in the body.
     */
    override fun isPIRequestData(): Boolean = true

    override fun getHeaders(): List<Pair<String, String>> = headers

    override fun getAPIErrorCode(e: BaseNetworkError): String {
        return ""
    }

    override fun getAPIErrorMessage(e: BaseNetworkError): String {
        return ""
    }

    override fun returnError(error: BaseNetworkError) {
        try {
            val body = error.errorString
            // No null check follows: a blank body yields null and, through the safe calls below, a
            // wrapper with null message and code and the flag true.
            val errorResponse = Gson().fromJson(body, RegistrationError::class.java)

            // Only message is used here, not the sub-error or error fallbacks applied in
            // returnResult.
            delegate.onError(NetworkErrorWrapper(errorResponse?.message, errorResponse?.errorCode, error.httpStatus, errorResponse?.subErrors?.firstOrNull()?.message?.isNullOrEmpty() ?: true).apply {
                setTag(errorLabelName)
            })

        } catch (ex: JsonSyntaxException) {
            delegate.onError(NetworkErrorWrapper(ex.message , BaseNetworkError.jsonParseErrorCode().toString(), error.httpStatus, true).apply {
                setTag(errorLabelName)
            })

        }
    }

    // A successful response may still carry an error message; such a response is reported as an error.
    override fun returnResult(res: BaseNetworkResult<RegistrationResponse>) {
        // Same priority as the validation error paths: first sub-error message, then message, then
        // error.
        val resMessage = res.data?.subErrors?.firstOrNull()?.message ?: res.data?.message ?: res.data?.error

        // Blank counts as no message, so data whose only message is whitespace still goes to
        // onSuccess; null data also goes to onSuccess.
        if (resMessage.isNullOrBlank()) {
            delegate.onSuccess(res.data)
        } else {
            // Uses the result's statusCode, as there is no HTTP error on this path.
            delegate.onError(NetworkErrorWrapper(resMessage, res.data?.errorCode, res.statusCode, res.data?.subErrors?.firstOrNull()?.message?.isNullOrEmpty() ?: true).apply {
                setTag(errorLabelName)
            })
        }
    }
}

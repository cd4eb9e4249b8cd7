/*
 * Asks a validation endpoint about a phone number or country code with a GET, putting the value in
 * the URL path rather than a body. The overridden getters describe the request to NWHandler, and
 * returnResult and returnError turn the outcome into one BaseDelegate call, sharing the response
 * and error types used for email validation. Optional settings drive only domain protection, the
 * domain key and the logger.
 */
package com.dornerel.authenticator.registration.api

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.dornerel.android.network.api.NWHandler
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.authenticator.registration.config.RegistrationSettings
import com.dornerel.authenticator.registration.model.RegistrationEmailNPhoneValidationResponse
import com.dornerel.authenticator.registration.model.RegistrationError
import com.dornerel.authenticator.util.BaseDelegate
import com.dornerel.authenticator.util.NetworkErrorWrapper

class HandlePhoneNCCValidation internal constructor(private val delegate: BaseDelegate<RegistrationEmailNPhoneValidationResponse>,
                                                    private val fullUrl : String,
                                                    private val headers : List<Pair<String, String>>,
                                                    private val phoneNumberOrCC: String,
                                                    private val settings: RegistrationSettings? = null)
    : NWHandler<RegistrationEmailNPhoneValidationResponse>() {

    override fun enableDomainProtection(): Boolean {
        // False when settings were left at the null default.
        return settings != null && settings.enableImpervaProtection
    }

    override fun getDomainKey(): String? = settings?.domainKey

    init {
        logger = settings?.logger
    }

    override fun getErrorLabelName(): String = HandlePhoneNCCValidation::class.java.simpleName

    override fun getResponseType(): Class<RegistrationEmailNPhoneValidationResponse> = RegistrationEmailNPhoneValidationResponse::class.java

    /**
     * No request data is supplied for this GET; the phone number or country code is carried only
     * in the URL.
     */
    override fun getHttpMethod(): NetworkModuleHttpMethods = NetworkModuleHttpMethods.GET

    /**
     * Plain concatenation with no separator or encoding added, so fullUrl must end where the value
     * belongs: base .../phone/ plus 44 gives .../phone/44.
     */
    override fun getUrl(): String = fullUrl + phoneNumberOrCC

    override fun isPIURL(): Boolean = true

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
            // Only JsonSyntaxException is caught; a body that parses to null is reported through the
            // same path.
            val errorResponse = Gson().fromJson(body, RegistrationError::class.java)
                ?: throw JsonSyntaxException("Empty error body")

            // Picks the first sub-error message, then message, then error; the trailing flag is
            // true unless that first sub-error message is non-empty.
            delegate.onError(NetworkErrorWrapper(errorResponse.subErrors?.firstOrNull()?.message ?: errorResponse.message ?: errorResponse.error,
                errorResponse.errorCode, error.httpStatus, errorResponse.subErrors?.firstOrNull()?.message?.isNullOrEmpty() ?: true).apply {
                setTag(errorLabelName)
            })

        } catch (ex: JsonSyntaxException) {
            // Parse failures and empty bodies report the parse error code with the exception text.
            delegate.onError(NetworkErrorWrapper(ex.message , BaseNetworkError.jsonParseErrorCode().toString(), error.httpStatus, true).apply {
                setTag(errorLabelName)
            })
        }
    }

    override fun returnResult(res: BaseNetworkResult<RegistrationEmailNPhoneValidationResponse>) {
        delegate.onSuccess(res.data)
    }
}

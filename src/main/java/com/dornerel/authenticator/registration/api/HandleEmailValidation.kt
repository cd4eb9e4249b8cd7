/*
 * Sends an email address to a validation endpoint as a JSON POST and reports the outcome to a
 * BaseDelegate. The overridden getters describe the request to the NWHandler base class, and
 * returnResult and returnError turn its outcome into delegate calls. Optional settings only steer
 * domain protection, the domain key and the logger.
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
import org.json.JSONObject

class HandleEmailValidation internal constructor(private val delegate: BaseDelegate<RegistrationEmailNPhoneValidationResponse>,
                                                 private val fullUrl: String,
                                                 private val headers: List<Pair<String, String>>,
                                                 private val email: String,
                                                 private val settings: RegistrationSettings? = null)
    : NWHandler<RegistrationEmailNPhoneValidationResponse>() {

    override fun enableDomainProtection(): Boolean {
        // Off whenever settings were left at their null default; otherwise follows the settings
        // flag.
        return settings != null && settings.enableImpervaProtection
    }

    override fun getDomainKey(): String? = settings?.domainKey
    init {
        logger = settings?.logger
    }

    override fun getErrorLabelName(): String =  HandleEmailValidation::class.java.simpleName

    override fun getResponseType(): Class<RegistrationEmailNPhoneValidationResponse> = RegistrationEmailNPhoneValidationResponse::class.java


    override fun getHttpMethod(): NetworkModuleHttpMethods = NetworkModuleHttpMethods.POST

    override fun getUrl(): String = fullUrl

    override fun getRequestData(): String {
            // The body is a one-field JSON object keyed emailAddress, built with org.json so the
            // email is escaped as a JSON string.
            val json = JSONObject()
            json.put("emailAddress", email)
            return json.toString()
        }

    override fun isPIURL(): Boolean = true

    override fun getHeaders(): List<Pair<String, String>> = headers

    /**
     * Both API error hooks return empty strings; the message and code the delegate sees come from
     * the error body in returnError instead.
     */
    override fun getAPIErrorCode(e: BaseNetworkError): String {
        return ""
    }

    override fun getAPIErrorMessage(e: BaseNetworkError): String {
        return ""
    }

    override fun returnError(error: BaseNetworkError) {
        // JsonSyntaxException is the only exception caught; a blank or null error body parses to
        // null and is reported through the same path.
        try {
            val body = error.errorString
            val errorResponse = Gson().fromJson(body, RegistrationError::class.java)
                ?: throw JsonSyntaxException("Empty error body")

            // Message prefers the first sub-error's message, then message, then error; only null
            // falls through, so an empty sub-error message is passed as is. The flag is false only
            // when that message is non-empty, e.g. subErrors [{message:"taken"}] gives "taken" and
            // false.
            delegate.onError(NetworkErrorWrapper(errorResponse.subErrors?.firstOrNull()?.message ?: errorResponse.message ?: errorResponse.error,
                errorResponse.errorCode, error.httpStatus, errorResponse.subErrors?.firstOrNull()?.message?.isNullOrEmpty() ?: true).apply {
                setTag(errorLabelName)
            })

        } catch (ex: JsonSyntaxException) {
            // Malformed or empty bodies report the parse-error code with the exception text and
            // the HTTP status, flag true.
            delegate.onError(NetworkErrorWrapper(ex.message , BaseNetworkError.jsonParseErrorCode().toString(), error.httpStatus, true).apply {
                setTag(errorLabelName)
            })

        }
    }

    override fun returnResult(res: BaseNetworkResult<RegistrationEmailNPhoneValidationResponse>) {
        delegate.onSuccess(res.data)
    }

}

/*
 * Starts a signup by POSTing phone number, email and banner as JSON, with an extra flag for
 * recycled phone logins. The NWHandler overrides supply the fixed signup URL, POST, the caller's
 * headers and the body. Success data is handed unchanged to the delegate. Error bodies are read as
 * a list of entries, and only the first entry's message and code reach the NetworkErrorWrapper,
 * tagged with the class name.
 */
package com.dornerel.authenticator.oktamfa.api

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.dornerel.android.network.api.NWHandler
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.authenticator.oktamfa.model.Errors
import com.dornerel.authenticator.oktamfa.model.OktaMfaSignUpRequest
import com.dornerel.authenticator.oktamfa.model.OktaMfaSignUpResponse
import com.dornerel.authenticator.util.BaseDelegate
import com.dornerel.authenticator.util.NetworkErrorWrapper

/**
 * Sign-up request handler
 *
 */

class HandleOktaOidcSignUp(private val delegate: BaseDelegate<OktaMfaSignUpResponse>,
                           private val phoneNumber: String,
                           private val email: String,
                           private val banner: String,
                           private val recycledPhoneLogin: Boolean,
                           private val headers: List<Pair<String, String>>,
                           private val baseUrl: String) : NWHandler<OktaMfaSignUpResponse>() {

    private val endpoint = "/api/csms/signup"

    override fun getErrorLabelName(): String {
        return HandleOktaOidcSignUp::class.java.simpleName
    }

    override fun getHeaders(): List<Pair<String, String>> {
        return headers
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods? {
        return NetworkModuleHttpMethods.POST
    }


    override fun getRequestData(): String? {
        // The flag is sent as true or not at all: null is dropped by default Gson, so the server
        // never receives an explicit false.
        val requestBody = OktaMfaSignUpRequest(phoneNumber, email, banner, if(this.recycledPhoneLogin) true else null)
        val gson = Gson()
        return gson.toJson(requestBody)
    }

    override fun getUrl(): String {
        return "$baseUrl$endpoint"
    }

    override fun returnError(error: BaseNetworkError) {
        try {
            
            // The error body is expected to hold a list under "error"; extra entries after the
            // first are ignored.
            val errors:Errors? = Gson().fromJson(error.errorString, Errors::class.java)

            // An empty error list yields no first entry, and only
            // JsonSyntaxException is caught below. The message falls back to the first entry's
            // code.
            delegate.onError(NetworkErrorWrapper(errors?.error?.getOrNull(0)?.message?:errors?.error?.getOrNull(0)?.code, errors?.error?.getOrNull(0)?.code, error.httpStatus, errors?.error?.getOrNull(0)?.message.isNullOrEmpty()).apply { tag=errorLabelName })
        } catch (e: JsonSyntaxException) {
            // Malformed JSON is reported with the parser's message, the default error code and the
            // fourth argument set to true.
            delegate.onError(NetworkErrorWrapper(e.message, BaseNetworkError.defaultErrorCode().toString(), error.httpStatus, true).apply { tag=errorLabelName })
        }
    }

    /**
     * The data is passed through without a check for null.
     */
    override fun returnResult(res: BaseNetworkResult<OktaMfaSignUpResponse>) {
        delegate.onSuccess(res.data)
    }

    override fun getResponseType(): Class<OktaMfaSignUpResponse> {
        return OktaMfaSignUpResponse::class.java
    }

    override fun getAPIErrorCode(e: BaseNetworkError?): String {
        return ""
    }

    override fun getAPIErrorMessage(e: BaseNetworkError?): String {
        return ""
    }

}

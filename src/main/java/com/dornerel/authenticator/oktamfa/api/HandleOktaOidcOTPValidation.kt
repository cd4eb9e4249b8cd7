/*
 * Submits a user-entered passcode for a signup factor as a POST and reports the parsed outcome to
 * a delegate. The NWHandler overrides supply the URL, method, headers and a JSON body built once
 * per call from constructor values. Success data goes straight to the delegate. Error bodies are
 * expected to nest message and code under an "error" object, and they are turned into a
 * NetworkErrorWrapper tagged with the class name.
 */
package com.dornerel.authenticator.oktamfa.api

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.dornerel.android.network.api.NWHandler
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.authenticator.oktamfa.model.OktaMfaOTPErrorResponse
import com.dornerel.authenticator.oktamfa.model.OktaMfaOTPResponse
import com.dornerel.authenticator.oktamfa.model.OktaMfaOTPValidationRequest
import com.dornerel.authenticator.oktamfa.model.User
import com.dornerel.authenticator.oktamfa.model.UserProfile
import com.dornerel.authenticator.util.BaseDelegate
import com.dornerel.authenticator.util.NetworkErrorWrapper

/**
 * OTP request handler
 *
 */
class HandleOktaOidcOTPValidation(private val delegate: BaseDelegate<OktaMfaOTPResponse>,
                                  private val factorId: String,
                                  private val stateToken: String?,
                                  private val passCode: String,
                                  private val userId: String,
                                  private val profileLogin: String,
                                  private val headers: List<Pair<String, String>>,
                                  private val baseUrl: String,
                                  private val signupUserObjectOptional:Boolean) : NWHandler<OktaMfaOTPResponse>() {

   
    /**
     * Same path as the resend call minus "/resend"; with factorId "f1" it is
     * "/api/csms/signup/factors/f1/verify".
     */
    private val endpoint = "/api/csms/signup/factors/" + "$factorId" + "/verify"

    override fun getErrorLabelName(): String {
        return HandleOktaOidcOTPValidation::class.java.simpleName
    }

    override fun getHeaders(): List<Pair<String, String>>? {
        return headers
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods? {
        return NetworkModuleHttpMethods.POST
    }


    override fun getRequestData(): String? {
        // The third field is always the fixed string "Y". When signupUserObjectOptional is true
        // the whole User is null, and default Gson leaves it out, unlike the resend body, which
        // still sends the profile login in that case.
        val requestBody = OktaMfaOTPValidationRequest(stateToken, passCode, "Y",if(signupUserObjectOptional) null else User(userId,
                profile = UserProfile(profileLogin)
        ))
        val gson = Gson()
        return gson.toJson(requestBody)
    }

    override fun getUrl(): String {
        return "$baseUrl$endpoint"
    }

    override fun returnError(error: BaseNetworkError) {
        try {
            // The body is parsed as a wrapper with a nested "error" object; a missing object or a
            // null parse result leaves every value below null.
            val oktaMfaOTPErrorResponse: OktaMfaOTPErrorResponse? = Gson().fromJson(error.errorString, OktaMfaOTPErrorResponse::class.java)
            // The message falls back to error.code, and the fourth argument is true when
            // error.message is null or empty, so {"error":{"code":"E2"}} gives message "E2", code
            // "E2" and true.
            delegate.onError(NetworkErrorWrapper(oktaMfaOTPErrorResponse?.error?.message?:oktaMfaOTPErrorResponse?.error?.code, oktaMfaOTPErrorResponse?.error?.code, error.httpStatus, oktaMfaOTPErrorResponse?.error?.message.isNullOrEmpty()).apply { tag=errorLabelName })
        } catch (e: JsonSyntaxException) {
            // Reached only on malformed JSON; the exception text and default code replace the
            // server's values.
            delegate.onError(NetworkErrorWrapper(e.message, BaseNetworkError.defaultErrorCode().toString(), error.httpStatus, true).apply { tag=errorLabelName })
        }
    }

    override fun returnResult(res: BaseNetworkResult<OktaMfaOTPResponse>) {
        delegate.onSuccess(res.data)
    }

    override fun getResponseType(): Class<OktaMfaOTPResponse> {
        return OktaMfaOTPResponse::class.java
    }

    override fun getAPIErrorCode(e: BaseNetworkError?): String {
        return ""
    }

    override fun getAPIErrorMessage(e: BaseNetworkError?): String {
        return ""
    }
}

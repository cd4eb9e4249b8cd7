/*
 * Builds a POST that asks the server to resend the signup verification code for one factor, and
 * routes the outcome to a delegate. Each override supplies one piece of the call to the NWHandler
 * base: the URL from baseUrl plus a factor-specific path, the POST method, the caller's headers
 * and a JSON body. The body depends on two flags fixed at construction, so one instance always
 * sends the same request. A success is forwarded as is through returnResult; a failure is parsed
 * into a NetworkErrorWrapper tagged with the class name.
 */
package com.dornerel.authenticator.oktamfa.api

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.dornerel.android.network.api.NWHandler
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.authenticator.oktamfa.model.OktaMfaResendErrorResponse
import com.dornerel.authenticator.oktamfa.model.OktaMfaResendRequest
import com.dornerel.authenticator.oktamfa.model.OktaMfaResendResponse
import com.dornerel.authenticator.oktamfa.model.User
import com.dornerel.authenticator.oktamfa.model.UserProfile
import com.dornerel.authenticator.util.BaseDelegate
import com.dornerel.authenticator.util.NetworkErrorWrapper

/**
 * Resend request handler
 *
 */
class HandleOktaMfaResend(private val delegate: BaseDelegate<OktaMfaResendResponse>,
                          private val factorId: String,
                          private val stateToken: String?,
                          private val expiresAt: String,
                          private val userId: String,
                          private val profileLogin: String,
                          private val signupUserObjectOptional:Boolean,
                          private val recycledPhoneLogin: Boolean,
                          private val headers: List<Pair<String, String>>,
                          private val baseUrl: String) : NWHandler<OktaMfaResendResponse>() {

    /**
     * The factor id is inserted unencoded; with factorId "f1" the path is
     * "/api/csms/signup/factors/f1/verify/resend".
     */
    private val endpoint = "/api/csms/signup/factors/" + "$factorId" + "/verify/resend"

    override fun getErrorLabelName(): String {
        return HandleOktaMfaResend::class.java.simpleName
    }

    override fun getHeaders(): List<Pair<String, String>> {
        return headers
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods? {
        return NetworkModuleHttpMethods.POST
    }


    /**
     * Three body shapes: recycledPhoneLogin true sends only stateToken. Otherwise it sends
     * stateToken, expiresAt and a User, which carries userId plus the profile login when
     * signupUserObjectOptional is false, and only the profile login when it is true.
     */
    override fun getRequestData(): String? {
        val requestBody = if (recycledPhoneLogin) {
            OktaMfaResendRequest(stateToken)
        } else {
            OktaMfaResendRequest(stateToken, expiresAt,
                    if (signupUserObjectOptional.not()) { User(userId,
                    profile = UserProfile(profileLogin)
            )
            } else{
                User(
                    profile = UserProfile(profileLogin)
                )
            }
            )

        }
        // A default Gson instance leaves out null fields, so a null stateToken produces no key at
        // all rather than a JSON null.
        val gson = Gson()
        return gson.toJson(requestBody)
    }

    override fun getUrl(): String {
        return "$baseUrl$endpoint"
    }

    override fun returnError(error: BaseNetworkError) {
        try {
            // The error string is read as a flat object with message and code; Gson can return
            // null here, and the safe calls then pass nulls through.
            val oktaResendErrorResponse: OktaMfaResendErrorResponse? = Gson().fromJson(error.errorString, OktaMfaResendErrorResponse::class.java)
            // The message falls back to the code, so {"code":"E1"} gives message "E1" and code
            // "E1". The fourth argument is true whenever the parsed message is null or empty.
            delegate.onError(NetworkErrorWrapper(oktaResendErrorResponse?.message
                    ?: oktaResendErrorResponse?.code, oktaResendErrorResponse?.code, error.httpStatus, oktaResendErrorResponse?.message.isNullOrEmpty()).apply { tag=errorLabelName })
        } catch (e: JsonSyntaxException) {
            // Only a body that is not valid JSON ends up here; it reports the parser's text with
            // the default error code and forces the fourth argument to true.
            delegate.onError(NetworkErrorWrapper(e.message, BaseNetworkError.defaultErrorCode().toString(), error.httpStatus, true).apply { tag=errorLabelName })
        }
    }

    override fun returnResult(res: BaseNetworkResult<OktaMfaResendResponse>) {
        delegate.onSuccess(res.data)
    }

    override fun getResponseType(): Class<OktaMfaResendResponse> {
        return OktaMfaResendResponse::class.java
    }

    override fun getAPIErrorCode(e: BaseNetworkError?): String {
        return ""
    }

    override fun getAPIErrorMessage(e: BaseNetworkError?): String {
        return ""
    }
}

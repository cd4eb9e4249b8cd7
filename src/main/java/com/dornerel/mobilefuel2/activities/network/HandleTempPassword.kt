/*
 * Sends a password request for an email address to the account service /pwd endpoint, choosing the
 * HTTP method by whether a new password is given. The body is a JSONObject holding emailId plus
 * whichever of oldPassword and password are non-empty. On failure the error body is parsed as
 * ForgotPasswordResponse, and the first sub-error's message is passed to the delegate together
 * with the raw string and the status; success data goes through unchanged.
 */
package com.dornerel.mobilefuel2.activities.network

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.dornerel.android.network.api.NWHandler
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.authenticator.util.BaseDelegate
import com.dornerel.authenticator.util.NetworkErrorWrapper
import com.dornerel.mobilefuel2.activities.model.ForgotPasswordResponse
import com.dornerel.mobilefuel2.activities.util.GlobalSettings
import com.dornerel.mobilefuel2.activities.util.Utils
import org.json.JSONObject

//This class used for both temp password and change password request
class HandleTempPassword(private val delegate: BaseDelegate<ForgotPasswordResponse>,
                         private val email: String, private val oldPassword: String?,
                         private val password: String?) : NWHandler<ForgotPasswordResponse>() {

    private val pwdPath = "/pwd"
    override fun getAPIErrorCode(e: BaseNetworkError?): String {
        return e?.errorString ?: ""
    }

    override fun getAPIErrorMessage(e: BaseNetworkError?): String {
        return e?.errorString ?: ""
    }

    override fun getErrorLabelName(): String? {
        return HandleTempPassword::class.java.simpleName
    }

    override fun getHeaders(): List<Pair<String, String>> {
        return Utils.getRequestHeaders(false, false)
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        // TextUtils.isEmpty is true for null or "", so a password of null or "" selects DELETE and
        // a value such as "p" selects PUT.
        return if (!TextUtils.isEmpty(password)) NetworkModuleHttpMethods.PUT else NetworkModuleHttpMethods.DELETE
    }

    override fun getRequestData(): String {
        // The body is built for either method; with email "u", oldPassword null and password "p"
        // it is {"emailId":"u","password":"p"}.
        val inputJson = JSONObject()
        inputJson.put("emailId", email)
        if (!TextUtils.isEmpty(oldPassword)) inputJson.put("oldPassword", oldPassword)
        if (!TextUtils.isEmpty(password)) inputJson.put("password", password)
        return inputJson.toString()
    }

    override fun getUrl(): String? {
        return GlobalSettings.getAccountServiceUrl() + pwdPath
    }

    override fun returnError(error: BaseNetworkError) {
        var response: ForgotPasswordResponse? = null
        // Invalid JSON is swallowed and leaves response null, so the message falls back to an
        // empty string.
        try {
            response = Gson().fromJson(error.errorString, ForgotPasswordResponse::class.java)
        } catch (jse: JsonSyntaxException) {
        }
        // Reads subErrors, not errors as the gas station handler does, and uses only index 0.
        val message = response?.subErrors?.get(0)?.message ?: ""
        delegate.onError(NetworkErrorWrapper(message, error.errorString, error.httpStatus))
    }

    override fun returnResult(res: BaseNetworkResult<ForgotPasswordResponse>) {
        delegate.onSuccess(res.data)
    }

    override fun getResponseType(): Class<ForgotPasswordResponse> {
        return ForgotPasswordResponse::class.java
    }
}

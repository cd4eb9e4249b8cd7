/*
 * Signs a user in and renews tokens against an Okta-style identity service, and turns every
 * outcome into a BaseNetworkResult that carries either token data or a BaseNetworkError with a
 * user-facing message. The Retrofit instance and endpoint proxy are built once per handler from
 * the ClientMap host name. Sign-in is two-step: the credentials are checked first, and a token is
 * requested only when that check reports success. Renewals make a single token call. Each path
 * converts HTTP errors, missing responses and thrown exceptions into error messages, using status
 * code 1001 when there is no HTTP code.
 */
package com.dornerel.authenticator.token.api

import android.content.Context
import android.text.TextUtils
import com.google.gson.Gson
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.android.network.retrofit.NetworkInstance
import com.dornerel.authenticator.R
import com.dornerel.authenticator.token.model.ClientMap
import com.dornerel.authenticator.token.model.OktaTokenResponse
import com.dornerel.authenticator.token.model.TokenRequestFields
import com.dornerel.authenticator.token.model.UserCredentials
import com.dornerel.authenticator.token.retrofit.OktaAPIServiceEndpoints
import java.net.SocketTimeoutException
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Response
import retrofit2.Retrofit

class OktaApiHandlerImpl
 constructor(var context: Context, var clientMap: ClientMap, var isMfaUser: Boolean = false) :
  OktaApiHandler {

  // 30.times(1000) gives 30000, passed as the connect timeout; the read timeout below is 90000.
  private val DEFAULT_OKTA_CONNECT_TIMEOUT = (30.times(1000)).toLong()
  private val DEFAULT_OKTA_READ_TIMEOUT = (90.times(1000)).toLong()

  private var retrofit: Retrofit? =
    NetworkInstance.Builder(clientMap.hostName)
      .setConnectTimeout(DEFAULT_OKTA_CONNECT_TIMEOUT)
      .setTimeout(DEFAULT_OKTA_READ_TIMEOUT)
      .setLoggingEnabled(true)
      .setUserAgent(OktaApiHandlerImpl::class.java.simpleName)
      .build()

  // This is null when retrofit is null. Every endpoint call then yields null, and the callers
  // treat that as "no response".
  private var serviceEndpoints = retrofit?.create(OktaAPIServiceEndpoints::class.java)

  // Builds the error text for an HTTP failure. Auth failures get fixed localized strings; other
  // failures are parsed from the service's JSON error body.
  private fun getErrorMessage(responseBody: String?, statusCode: Int?, isRenewal: Boolean): String? {
    val errorMessage: String?
    try {
      // && binds tighter than ||, so this means 401, or 400 during renewal. For example, 401 at
      // sign-in gives the sign-in 401 text, while 400 at sign-in falls through to JSON parsing.
      if (statusCode == 401 || statusCode == 400 && isRenewal) {
        errorMessage =
          if (statusCode == 401) {
            if (isRenewal) {
              context.getString(R.string.auth_token_authorization_error_message)
            } else {
              context.getString(R.string.auth_signin_401)
            }
          } else {
            context.getString(R.string.auth_token_authorization_error_message)
          }
      } else {
        // A body that is not valid JSON throws JSONException, which is caught below so that the
        // raw body is returned as the message.
        val jsonObject = JSONObject(responseBody)
        val errorSummary = jsonObject.optString("errorSummary")
        val errorCode = jsonObject.optString("errorCode")
        // errorSummary is used only as a presence test; when it is present, the message shows the
        // generic service problem text followed by errorCode.
        errorMessage =
          if (!TextUtils.isEmpty(errorSummary))
            context.getString(R.string.auth_service_problem_text) + " - " + errorCode
          else responseBody
      }
    } catch (jsonException: JSONException) {
      return responseBody
    }
    return errorMessage
  }

  // Maps an authn status to text: LOCKED_OUT gets its own string, and any other value is appended
  // in parentheses to the generic problem text.
  private fun getErrorMessage(status: String): String =
    when (status) {
      OktaStatusMessages.LOCKED_OUT.status -> context.getString(R.string.auth_password_locked_out)
      else -> context.getString(R.string.auth_service_problem_text) + "($status)"
    }

  // Returns the body only for a 2xx response; a null or failed response gives null.
  private fun getTokenBody(response: Response<OktaTokenResponse>?): OktaTokenResponse? {
    var tokenBody: OktaTokenResponse? = null
    if (response?.isSuccessful == true) {
      tokenBody = response.body()
    }
    return tokenBody
  }

  // Returns null only when the response is successful and has a body, so callers can assign its
  // result directly as the final error. A successful response with an empty body is still an
  // error. If the response is null, the code falls back to 1001.
  private fun getTokenError(
    response: Response<OktaTokenResponse>?,
    isRenewal: Boolean
  ): BaseNetworkError? {
    var tokenError: BaseNetworkError? = null
    if (response?.isSuccessful == true && response.body() == null) {
      val errorMessage =
        OktaStatusMessages.EMPTY_STRING.toString().let { getErrorMessage(it) }
      tokenError = BaseNetworkError(errorMessage, response.code())
    } else if (response?.isSuccessful != true) {
      // errorBody().string() consumes the stream, so it is read only once here.
      val errorMessage = response?.errorBody()?.string().let {
        getErrorMessage(it, response?.code(), isRenewal)
      }
      tokenError = BaseNetworkError(errorMessage, response?.code() ?: 1001)
    }
    return tokenError
  }

  override suspend fun generateAndFetchOktaToken(credentials: UserCredentials):
    BaseNetworkResult<OktaTokenResponse> {
    val networkResult = BaseNetworkResult<OktaTokenResponse>(null)
    var networkError: BaseNetworkError? = null
    try {
      // Both URLs are needed for the two-step flow, so the method fails early with 1001 before any
      // network call.
      if (clientMap.authnUrl == null || clientMap.uri == null) {
        networkError = BaseNetworkError(getErrorMessage(OktaStatusMessages.EMPTY_STRING.toString()), 1001)
        networkResult.networkError = networkError
        return networkResult
      }
      // validate user credential
      val authNResponse =
        serviceEndpoints?.authenticateOktaCall(
          clientMap.authnUrl!!,
          Gson().toJson(credentials)
        )
      // The let lambda ends in an if statement and returns Unit, so the run branch below runs only
      // when authNResponse itself is null.
      authNResponse?.let {
        var tokenResponse: Response<OktaTokenResponse>? = null
        var getTokenResponse = false
        val authNStatus = it.body()?.status
        // with valid user credentials
        if (it.isSuccessful && authNStatus != null) {
          // Only AUTHN_SUCCESS leads to the second call, which exchanges the credentials for a
          // token using the client's encoded headers.
          if (authNStatus.equals(OktaStatusMessages.AUTHN_SUCCESS.status)) {
            tokenResponse =
              serviceEndpoints?.getOrRenewOktaToken(
                clientMap.uri!!,
                clientMap.getEncodedHeaders(),
                TokenRequestFields(credentials).buildFormMap()
              )
            getTokenResponse = true
          } else if (authNStatus.equals(OktaStatusMessages.LOCKED_OUT.status)) {
            networkError =
              BaseNetworkError(getErrorMessage(authNStatus), it.code())
          } else if (authNStatus.equals(OktaStatusMessages.PASSWORD_EXPIRED.status)) {
            // For an expired password, the message is the raw status string instead of a localized
            // text.
            networkError =
              BaseNetworkError(authNStatus, it.code())
          } else {
            // Any other status on a successful response also goes through the body-based message
            // builder.
            networkError =
              BaseNetworkError(
                getErrorMessage(it.errorBody()?.string(), it.code(), false),
                it.code()
              )
          }
        } else {
          networkError =
            BaseNetworkError(
              getErrorMessage(it.errorBody()?.string(), it.code(), false),
              it.code()
            )
        }
        if (getTokenResponse) {
          networkResult.data = getTokenBody(tokenResponse)
          // Overwrites any earlier error; on a good token response this becomes null, leaving only
          // data set.
          networkError = getTokenError(tokenResponse, false)
        }
      } ?: run {
        // no authentication response at all
        networkError = BaseNetworkError(getErrorMessage(OktaStatusMessages.EMPTY_STRING.toString()), 1001)
      }
    } catch (e: SocketTimeoutException) {
      networkError = BaseNetworkError(
        getErrorMessage(OktaStatusMessages.SOCKET_TIMEOUT_EXCEPTION.toString()),
        1001
      )
    } catch (e: Exception) {
      networkError = BaseNetworkError(getErrorMessage(OktaStatusMessages.GENERAL_EXCEPTION.toString()), 1001)
    }

    // Only a non-null error is stored, so a successful result carries data with no error.
    networkError?.let { networkResult.networkError = it }
    return networkResult
  }

  override suspend fun renewAndFetchOktaToken(refreshToken: String): BaseNetworkResult<OktaTokenResponse> {
    val networkResult = BaseNetworkResult<OktaTokenResponse>(null)
    var networkError: BaseNetworkError? = null
    try {
      // A missing token URI returns an empty result with neither data nor an error set.
      val url = clientMap.uri ?: return networkResult
      // MFA users send no encoded headers and pass the client id in the form fields instead.
      val encodedHeaders = if (isMfaUser) "" else clientMap.getEncodedHeaders()
      val fieldMap = if (isMfaUser)
        TokenRequestFields(refreshToken, clientMap.clientId ?: "").buildFormMap()
      else
        TokenRequestFields(refreshToken).buildFormMap()

      val tokenResponse =
        serviceEndpoints?.getOrRenewOktaToken(url, encodedHeaders, fieldMap)
      networkResult.data = getTokenBody(tokenResponse)
      // isRenewal is true here, so a 401 or 400 both map to the token authorization error text.
      networkError = getTokenError(tokenResponse, true)
    } catch (e: SocketTimeoutException) {
      networkError = BaseNetworkError(
        getErrorMessage(OktaStatusMessages.SOCKET_TIMEOUT_EXCEPTION.toString()),
        1001
      )
    } catch (e: Exception) {
      networkError = BaseNetworkError(getErrorMessage(OktaStatusMessages.GENERAL_EXCEPTION.toString()), 1001)
    }
    networkError?.let { networkResult.networkError = it }
    return networkResult
  }

  // Renews a token with no header credentials: the client id, scope and grant type all come from
  // the ClientMap, and each defaults to an empty string when null.
  override suspend fun renewAndFetchPartnerToken(refreshToken: String): BaseNetworkResult<OktaTokenResponse> {
    val networkResult = BaseNetworkResult<OktaTokenResponse>(null)
    var networkError: BaseNetworkError? = null
    try {
      val url = clientMap.uri ?: return networkResult
      val client_id = clientMap.clientId ?: ""
      val scope = clientMap.scope ?: ""
      val grant_type = clientMap.grant_type ?: ""

      val fieldMap =
        TokenRequestFields(refreshToken, client_id, scope, grant_type).buildFormMap()

      val tokenResponse =
        serviceEndpoints?.getOrRenewOktaToken(url, "", fieldMap)
      networkResult.data = getTokenBody(tokenResponse)
      // Error handling matches the Okta renewal: a successful response with a body leaves the
      // error null.
      networkError = getTokenError(tokenResponse, true)
    } catch (e: SocketTimeoutException) {
      networkError = BaseNetworkError(
        getErrorMessage(OktaStatusMessages.SOCKET_TIMEOUT_EXCEPTION.toString()),
        1001
      )
    } catch (e: Exception) {
      networkError = BaseNetworkError(getErrorMessage(OktaStatusMessages.GENERAL_EXCEPTION.toString()), 1001)
    }
    networkError?.let { networkResult.networkError = it }
    return networkResult
  }

}

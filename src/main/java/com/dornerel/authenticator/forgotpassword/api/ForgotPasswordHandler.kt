/*
 * Sends a forgot-password request for one email and banner to a URL and headers supplied by the
 * caller, and reports the outcome to the delegate. The overrides supply the URL, headers, method,
 * JSON body and response type. returnResult receives a parsed ForgotPasswordResponse and
 * returnError receives a BaseNetworkError. Both paths take the first sub-error message, then
 * message, then error as the text, and build a NetworkErrorWrapper tagged with errorLabelName.
 */
package com.dornerel.authenticator.forgotpassword.api

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.dornerel.android.network.api.BaseNWHandler
import com.dornerel.android.network.api.NWHandler
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.authenticator.forgotpassword.model.ForgotPasswordError
import com.dornerel.authenticator.forgotpassword.model.ForgotPasswordRequest
import com.dornerel.authenticator.forgotpassword.model.ForgotPasswordResponse
import com.dornerel.authenticator.util.BaseDelegate
import com.dornerel.authenticator.util.NetworkErrorWrapper

internal class ForgotPasswordHandler constructor(
  private val delegate: BaseDelegate<ForgotPasswordResponse>,
  private val fullUrl: String,
  private val headers: List<Pair<String, String>>,
  private val email: String,
  private val banner: String,
  logger: BaseNWHandler.NetworkLogger? = null
) : NWHandler<ForgotPasswordResponse>() {

  init {
    setLogger(logger)
  }

  override fun getErrorLabelName(): String = ForgotPasswordHandler::class.java.simpleName

  override fun getUrl(): String = fullUrl

  override fun getHeaders(): List<Pair<String, String>>? {
    return headers
  }

  override fun getHttpMethod(): NetworkModuleHttpMethods {
    return NetworkModuleHttpMethods.DELETE
  }

  override fun getRequestData(): String {
    val forgotPasswordRequest =
        ForgotPasswordRequest(email, banner)
    return Gson().toJson(forgotPasswordRequest)
  }

  override fun isPIRequestData(): Boolean {
    return true
  }

  /**
   * A parsed body can still carry an error, so success depends on the body's error text and not on
   * arriving here.
   */
  override fun returnResult(res: BaseNetworkResult<ForgotPasswordResponse>) {
    // The elvis chain stops at the first non-null value, so a blank but non-null sub-error message
    // ends the chain and counts as success.
    var errorMsg =
        res.data?.subErrors?.firstOrNull()?.message
            ?: res.data?.message
            ?: res.data?.error

    // Example: with subErrors empty, message null and error "expired", errorMsg is "expired" and
    // the wrapper has isServerError true, because there is no sub-error message.
    if (errorMsg.isNullOrBlank()) {
      delegate.onSuccess(res.data)
    } else {
      delegate.onError(
          NetworkErrorWrapper(
              message = errorMsg,
              errorCode = res.data?.errorCode,
              code = res.statusCode,
              isServerError = res.data?.subErrors?.firstOrNull()?.message.isNullOrEmpty()
          )
              .apply {
                tag = errorLabelName
              })
    }
  }

  override fun returnError(error: BaseNetworkError) {
    try {
      // The raw error string is parsed into the same field layout, and malformed JSON jumps to the
      // catch below.
      val forgotPasswordError: ForgotPasswordError? =
          Gson().fromJson(error.errorString, ForgotPasswordError::class.java)
      val errorMessage =
          forgotPasswordError?.subErrors?.firstOrNull()?.message
              ?: forgotPasswordError?.message
              ?: forgotPasswordError?.error

      // If parsing gives null, message and errorCode are null and isServerError is true.
      val networkErrorWrapper =
          NetworkErrorWrapper(
                  message = errorMessage,
                  errorCode = forgotPasswordError?.errorCode,
                  code = error.httpStatus,
                  isServerError = forgotPasswordError?.subErrors?.firstOrNull()?.message.isNullOrEmpty()
              )
              .apply { tag = errorLabelName }
      delegate.onError(networkErrorWrapper)
    } catch (jsonSynatxException: JsonSyntaxException) {
      val networkErrorWrapper =
          NetworkErrorWrapper(
                  message = jsonSynatxException?.message,
                  errorCode = BaseNetworkError.INVALID_JSON.toString(),
                  code = error.httpStatus,
                  isServerError = true
              )
              .apply { tag = errorLabelName }
      delegate.onError(networkErrorWrapper)
    }
  }

  override fun getAPIErrorCode(e: BaseNetworkError): String = ""

  override fun getAPIErrorMessage(e: BaseNetworkError): String = ""

  override fun getResponseType(): Class<ForgotPasswordResponse> {
    return ForgotPasswordResponse::class.java
  }
}

/*
 * Fetches an onboarding settings JSON through Retrofit and wraps the outcome in a
 * BaseNetworkResult. The Retrofit client and endpoint are built once per handler from
 * clientMap.hostName, while each fetch appends a fixed path to the caller's baseUrl. A result gets
 * data only when the body carries a non-empty android name; other failures set networkError
 * instead.
 */
package com.dornerel.authenticator.tkrefresh.api

import android.content.Context
import com.obdaria.core.analytics.audit.debug
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.android.network.retrofit.NetworkInstance
import com.dornerel.authenticator.R
import com.dornerel.authenticator.tkrefresh.model.OnBoardingInfo
import com.dornerel.authenticator.tkrefresh.retrofit.OnBoardingServiceEndPoint
import com.dornerel.authenticator.token.api.OktaStatusMessages
import com.dornerel.authenticator.token.model.ClientMap
import java.net.SocketTimeoutException
import retrofit2.Response
import retrofit2.Retrofit

class OnBoardingApiHandlerImpl(var context: Context, var clientMap: ClientMap) : OnBoardingApiHandler {


  /**
   * If build returns null, serviceEndpoints is null too, so every fetch takes the no-response
   * branch with code 1001.
   */
  private val retrofit: Retrofit? = NetworkInstance.Builder(clientMap.hostName)
	.setConnectTimeout(DEFAULT_ONBOARDING_CONNECT_TIMEOUT)
	.setTimeout(DEFAULT_ONBOARDING_READ_TIMEOUT)
	.setLoggingEnabled(true)
	.setUserAgent(OnBoardingApiHandlerImpl::class.java.simpleName)
	.build()

  private val serviceEndpoints: OnBoardingServiceEndPoint? =
	  retrofit?.create(OnBoardingServiceEndPoint::class.java)

  private fun getErrorMessage(error: String) : String {
	return context.getString(R.string.auth_service_problem_text) + "(" + error + ")"
  }

  override suspend fun fetchOnBoardingJson(baseUrl: String?): BaseNetworkResult<OnBoardingInfo> {

	var onboardingResultObject = BaseNetworkResult<OnBoardingInfo>(null )
	var onboardingError : BaseNetworkError? = null
	debug(
	  "",
	  "OnBoardingInfo: fetchOnBoardJSON baseUrl=$baseUrl"
	)
	// A null baseUrl returns a result with neither data nor networkError set.
	if (baseUrl == null) {
	  return onboardingResultObject
	}

	try {
	  val onBoardingJsonResponse : Response<OnBoardingInfo>? =
		serviceEndpoints?.onBoardingJson("$baseUrl$ONBOARDING_JSON_ENDPONT")


	  if (onBoardingJsonResponse == null) {
		debug(
		  "",
		  "OnBoardingInfo: fetchOnBoardJSON url no response"
		)
		onboardingError = BaseNetworkError(getErrorMessage(OktaStatusMessages.EMPTY_STRING.toString()), 1001)

	  }else {
		debug(
		  "",
		  "OnBoardingInfo: fetchOnBoardJSON url ${onBoardingJsonResponse.body()}"
		)
		// A missing body or empty android name counts as failure even on HTTP success; the error
		// then uses the status code as both message and code, e.g. status 200 gives message "200"
		// with code 200.
		if(onBoardingJsonResponse.body()?.android?.name.isNullOrEmpty()){
		  onboardingError = BaseNetworkError("${onBoardingJsonResponse.code()}", onBoardingJsonResponse.code())
		}else{
		  onboardingResultObject.data = onBoardingJsonResponse.body()
		}
	  }
	} catch (socketTimeoutException: SocketTimeoutException) {
	  // SocketTimeoutException must be caught before Exception, which would otherwise absorb it.
	  onboardingError = BaseNetworkError(getErrorMessage(OktaStatusMessages.SOCKET_TIMEOUT_EXCEPTION.toString()), 1001)
	} catch (exception: Exception) {
	  onboardingError = BaseNetworkError(getErrorMessage(OktaStatusMessages.GENERAL_EXCEPTION.toString()), 1001)
	}

	// networkError is assigned only when an error was recorded.
	return onboardingResultObject.also { result ->
	  onboardingError?.let {
		result.networkError = it
	  }
	}

  }
}

private const val DEFAULT_ONBOARDING_CONNECT_TIMEOUT = 30000L
private const val DEFAULT_ONBOARDING_READ_TIMEOUT = 90000L
private const val ONBOARDING_JSON_ENDPONT = "/content/dam/data/mobile/settings/onboarding.json"

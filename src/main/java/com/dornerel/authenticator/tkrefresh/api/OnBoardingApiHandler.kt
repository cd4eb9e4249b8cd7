package com.dornerel.authenticator.tkrefresh.api

import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.authenticator.tkrefresh.model.OnBoardingInfo

/**
 * Contract for loading onboarding settings; errors come back in the result's networkError rather
 * than as thrown exceptions.
 */
interface OnBoardingApiHandler {

	  /**
	   * Method to fetch payload from onboarding json
	   * @param baseUrl
	   * @return onboarding result
	   */
	  suspend fun fetchOnBoardingJson(baseUrl: String?)  : BaseNetworkResult<OnBoardingInfo>

}

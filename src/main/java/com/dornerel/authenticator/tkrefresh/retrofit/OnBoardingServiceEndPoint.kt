/*
 * Because of @Url, the caller passes the whole address. The raw Response lets the caller check the
 * status before reading the body.
 */
package com.dornerel.authenticator.tkrefresh.retrofit

import com.dornerel.authenticator.tkrefresh.model.OnBoardingInfo
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url

/**
 * Retrofit endpoint of the onboarding settings JSON.
 */
interface OnBoardingServiceEndPoint {

    @GET
    suspend fun onBoardingJson(@Url url: String): Response<OnBoardingInfo>
}

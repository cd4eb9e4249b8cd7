package com.dornerel.authenticator.token.retrofit

import com.dornerel.authenticator.token.model.OktaAuthNResponse
import com.dornerel.authenticator.token.model.OktaTokenResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * Defines Retrofit API service endpoints for handling Okta authentication requests.
 *
 * These endpoints are used to authenticate a user and retrieve or renew Okta tokens.
 */

interface OktaAPIServiceEndpoints {

    /**
     * Authenticates a user with Okta.
     *
     * @param url The URL of the Okta authentication endpoint.
     * @param jsonBody The request body as a JSON string.
     * @return A Retrofit [Response] wrapping [OktaAuthNResponse].
     */
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST
    suspend fun authenticateOktaCall(@Url url: String, @Body jsonBody: String): Response<OktaAuthNResponse>

    /**
     * Retrieves or renews an Okta token using form-encoded parameters.
     *
     * @param url The URL of the Okta token endpoint.
     * @param authorizationKey Value of the Authorization header.
     * @param formMap A map of form parameters required for token exchange.
     * @return A Retrofit [Response] wrapping [OktaTokenResponse].
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=UTF-8", "Accept: application/json")
    @POST
    suspend fun getOrRenewOktaToken(
        @Url url: String,
        @Header("Authorization") authorizationKey: String,
        @FieldMap formMap: Map<String, String>
    ): Response<OktaTokenResponse>
}

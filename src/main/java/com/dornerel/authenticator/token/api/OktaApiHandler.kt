package com.dornerel.authenticator.token.api

import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.authenticator.token.model.OktaTokenResponse
import com.dornerel.authenticator.token.model.UserCredentials

/**
 * Okta token calls; errors come back in the result's networkError rather than as exceptions.
 */
interface OktaApiHandler {

    /** Checks the credentials (authn) and then fetches a token with the password grant. */
    suspend fun generateAndFetchOktaToken(credentials: UserCredentials): BaseNetworkResult<OktaTokenResponse>

    /** Fetches a new token with the refresh-token grant. */
    suspend fun renewAndFetchOktaToken(refreshToken: String): BaseNetworkResult<OktaTokenResponse>

    /** Fetches a partner token (client id, scope and grant type of the client map) with the refresh token. */
    suspend fun renewAndFetchPartnerToken(refreshToken: String): BaseNetworkResult<OktaTokenResponse>
}

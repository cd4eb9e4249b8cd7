/*
 * Gson model of a token endpoint reply that maps the snake_case JSON keys onto camelCase
 * properties. Each field defaults to null when the JSON omits it, and expires_in is read as an
 * integer.
 */
package com.dornerel.authenticator.token.model

import com.google.gson.annotations.SerializedName

data class OktaTokenResponse(@SerializedName("access_token") val accessToken: String? = null,
                             @SerializedName("refresh_token") val refreshToken: String? = null,
                             @SerializedName("scope") val scope: String? = null,
                             @SerializedName("id_token") val idToken: String? = null,
                             @SerializedName("token_type") val tokenType: String? = null,
                             @SerializedName("expires_in") val expiresIn: Int? = null) {
    val TAG: String = "OktaTokenResponse"
}

/*
 * Gson model of an authentication reply, with session token, expiry, status and embedded user,
 * each null when absent.
 */
package com.dornerel.authenticator.token.model

import com.google.gson.annotations.SerializedName

data class OktaAuthNResponse(@SerializedName("_embedded") val embedded: Embedded? = null,
                             @SerializedName("sessionToken") val sessionToken: String? = null,
                             @SerializedName("expiresAt") val expiresAt: String? = null,
                             @SerializedName("status") val status: String? = null )

/*
 * Gson model of the one-time-passcode reply, where the JSON key "error" fills errors and any
 * absent key leaves its field null.
 */
package com.dornerel.authenticator.oktamfa.model

import com.google.gson.annotations.SerializedName

data class OktaMfaOTPResponse(
    @SerializedName("expiresAt")
    val expiresAt: String? = null,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("sessionToken")
    val sessionToken: String? = null,
    @SerializedName("_embedded")
    val _embedded: Embedded? = null,
    @SerializedName("error")
    val errors: Errors? = null
)

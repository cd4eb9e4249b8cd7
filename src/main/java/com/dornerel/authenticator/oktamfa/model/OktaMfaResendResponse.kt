/*
 * Gson model of a resend reply, where the JSON key "_embedded" fills embedded and any absent key
 * leaves its field null.
 */
package com.dornerel.authenticator.oktamfa.model

import com.google.gson.annotations.SerializedName

data class OktaMfaResendResponse(
    @SerializedName("stateToken")
    val stateToken: String? = null,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("factorResult")
    val factorResult: String? = null,
    @SerializedName("challengeType")
    val challengeType: String? = null,
    @SerializedName("_embedded")
    val embedded: Embedded? = null
)

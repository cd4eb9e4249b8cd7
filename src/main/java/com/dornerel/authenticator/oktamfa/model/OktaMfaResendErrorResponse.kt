/*
 * Gson maps the JSON key errorCode onto code, and both fields default to null.
 */
package com.dornerel.authenticator.oktamfa.model

import com.google.gson.annotations.SerializedName

data class OktaMfaResendErrorResponse(
    @SerializedName("errorCode")
    var code: String? = null,
    @SerializedName("message")
    var message: String? = null
)

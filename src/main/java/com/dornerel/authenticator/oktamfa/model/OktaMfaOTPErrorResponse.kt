/*
 * Gson model pairing a status string with a single nested OktaError under "error".
 */
package com.dornerel.authenticator.oktamfa.model

import com.google.gson.annotations.SerializedName

data class OktaMfaOTPErrorResponse(
    @SerializedName("status") var status: String? = null,
    @SerializedName("error") var error: OktaError? = null
)

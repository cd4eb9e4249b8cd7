/*
 * Request body for a resend, with mutable nullable fields so callers can fill them in after
 * construction.
 */
package com.dornerel.authenticator.oktamfa.model

import com.google.gson.annotations.SerializedName

data class OktaMfaResendRequest(
    @SerializedName("stateToken")
    var stateToken: String? = null,
    @SerializedName("expiresAt")
    var expiresAt: String? = null,
    @SerializedName("user")
    var user: User? = null
)

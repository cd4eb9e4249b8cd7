/*
 * Request body for a sign-up call, which Gson writes as JSON under the @SerializedName keys.
 */
package com.dornerel.authenticator.oktamfa.model

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so callers set only what they need, and Gson by default leaves
 * null fields out.
 */
data class OktaMfaSignUpRequest(

    @SerializedName("phoneNumber")
    val phoneNumber: String? = null,

    @SerializedName("emailAddress")
    val emailAddress: String? = null,

    @SerializedName("banner")
    val banner: String? = null,

    @SerializedName("useOTPAsDefaultAuthentication")
    val useOTPAsDefaultAuthentication: Boolean? = null
)

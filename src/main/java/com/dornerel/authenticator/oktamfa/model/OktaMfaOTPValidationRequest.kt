/*
 * Request body for checking a pass code, which Gson serializes under each SerializedName key;
 * every field is mutable and nullable.
 */
package com.dornerel.authenticator.oktamfa.model

import com.google.gson.annotations.SerializedName

data class OktaMfaOTPValidationRequest(
    @SerializedName("stateToken")
    var stateToken: String? = null,

    @SerializedName("passCode")
    var passCode: String? = null,

    @SerializedName("terms")
    var terms: String? = null,

    @SerializedName("user")
    var user: User? = null
)

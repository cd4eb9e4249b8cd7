/*
 * Gson model of one error, with a nullable code and message.
 */
package com.dornerel.authenticator.oktamfa.model

import com.google.gson.annotations.SerializedName

data class Error(
    @SerializedName("code")
    var code: String? = null,
    @SerializedName("message")
    var message: String? = null
)

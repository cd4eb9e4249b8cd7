/*
 * Gson model for one entry of a validation response's error list, holding a code, a message and a
 * field name.
 */
package com.dornerel.authenticator.registration.model

import com.google.gson.annotations.SerializedName

data class Errors(
    @field:SerializedName("code")
    val code: String? = null,

    @field:SerializedName("message")
    val message: String? = null,

    @SerializedName(value="fieldName")
    val fieldName: String? = null
)

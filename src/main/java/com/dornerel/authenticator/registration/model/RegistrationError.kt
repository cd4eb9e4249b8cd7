/*
 * Gson model of a registration error body: status, error code, error and message strings, plus a
 * list of SubError entries from the forgot-password model. Each field is null when it is missing
 * from the JSON.
 */
package com.dornerel.authenticator.registration.model

import com.google.gson.annotations.SerializedName
import com.dornerel.authenticator.forgotpassword.model.SubError

data class RegistrationError(
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("errorCode")
    val errorCode: String? = null,
    @SerializedName("error")
    val error: String? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("subErrors")
    val subErrors: List<SubError>? = null
)

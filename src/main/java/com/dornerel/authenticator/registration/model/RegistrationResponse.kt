package com.dornerel.authenticator.registration.model

import com.google.gson.annotations.SerializedName
import com.dornerel.authenticator.forgotpassword.model.SubError

/**
 * Expected response listing from backend.
 * Fields name(@SerializedName) should match exact naming.
 * This data class is used in Gson Serializer to convert from Json
 */

data class RegistrationResponse(
        @SerializedName(value = "errorCode")
        val errorCode: String? = null,
        @SerializedName(value = "error")
        val error: String? = null,

        @SerializedName(value = "message")
        val message: String? = null,

        @SerializedName(value = "status")
        val status: String? = null,

        @SerializedName(value = "subErrors")
        val subErrors: List<SubError>? = null

)

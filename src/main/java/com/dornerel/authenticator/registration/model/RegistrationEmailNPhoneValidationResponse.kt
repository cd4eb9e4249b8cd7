/*
 * Gson model of the e-mail and phone validation reply: an ack string, a list of Errors and a
 * notInUse flag, each null when absent.
 */
package com.dornerel.authenticator.registration.model

import com.google.gson.annotations.SerializedName

data class RegistrationEmailNPhoneValidationResponse(
    @field:SerializedName("ack")
    val ack: String? = null,

    @field:SerializedName("errors")
    val errors: List<Errors>? = null,

    @field:SerializedName("notInUse")
    val notInUse: Boolean? = null
)

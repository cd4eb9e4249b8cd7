/*
 * Gson model holding the email-offers preference as an optional string.
 */
package com.dornerel.authenticator.registration.model

import com.google.gson.annotations.SerializedName

data class Preferences(

    @field:SerializedName("emailOffers")
    val emailOffers: String? = null
)

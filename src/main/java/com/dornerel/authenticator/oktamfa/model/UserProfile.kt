/*
 * Gson model of the nested profile object, where keys absent from the JSON leave their properties
 * null.
 */
package com.dornerel.authenticator.oktamfa.model

import com.google.gson.annotations.SerializedName

data class UserProfile(

    @SerializedName("login")
    val login: String? = null,

    @SerializedName("locale")
    val locale: String? = null,

    @SerializedName("timeZone")
    val timeZone: String? = null
)

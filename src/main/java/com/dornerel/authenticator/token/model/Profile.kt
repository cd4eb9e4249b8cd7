/*
 * Gson model of a user profile, with first and last name, login, time zone and locale, each null
 * when absent.
 */
package com.dornerel.authenticator.token.model

import com.google.gson.annotations.SerializedName

data class Profile(@SerializedName("firstName") val firstName: String? = null,
                   @SerializedName("lastName") val lastName: String? = null,
                   @SerializedName("timeZone") val timeZone: String? = null,
                   @SerializedName("login") val login: String? = null,
                   @SerializedName("locale") val locale: String? = null)

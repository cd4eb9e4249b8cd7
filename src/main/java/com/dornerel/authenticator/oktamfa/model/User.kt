/*
 * Gson model of a user record holding an id, a password-change value and a nested UserProfile.
 */
package com.dornerel.authenticator.oktamfa.model

import com.google.gson.annotations.SerializedName

data class User(

    @SerializedName("id")
    val id: String? = null,

    @SerializedName("passwordChanged")
    val passwordChanged: String? = null,

    @SerializedName("profile")
    val profile: UserProfile? = null
)

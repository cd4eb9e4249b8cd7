/*
 * Gson-mapped user record; each field is nullable and stays null when absent.
 */
package com.dornerel.authenticator.token.model

import com.google.gson.annotations.SerializedName

data class User(

    @SerializedName("passwordChanged")
    val passwordChanged: String? = null,

    @SerializedName("profile")
    val profile: Profile? = null,

    @SerializedName("id")
    val id: String? = null

)

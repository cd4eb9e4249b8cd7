/*
 * Gson model for the embedded object, carrying an optional user.
 */
package com.dornerel.authenticator.token.model

import com.google.gson.annotations.SerializedName

data class Embedded(@SerializedName("user") val user: User? = null )

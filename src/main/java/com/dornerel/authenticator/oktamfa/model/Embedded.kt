/*
 * Gson target for an embedded JSON object holding an optional user and factor.
 */
package com.dornerel.authenticator.oktamfa.model

import com.google.gson.annotations.SerializedName

data class Embedded(
    @SerializedName("user") val user: User? = null,
    @SerializedName("factor") val factor: Factor? = null
)

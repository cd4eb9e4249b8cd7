/*
 * Gson maps a sign-up reply onto this class, matching each JSON key to a property by its
 * @SerializedName.
 */
package com.dornerel.authenticator.oktamfa.model

import com.google.gson.annotations.SerializedName

/**
 * All fields are nullable with null defaults, and keys missing from the reply stay null, so
 * callers must check each one, errors and _embedded included, before use.
 */
data class OktaMfaSignUpResponse(

    @SerializedName("stateToken")
    val stateToken: String? = null,

    @SerializedName("expiresAt")
    val expiresAt: String? = null,

    @SerializedName("status")
    val status: String? = null,

    @SerializedName("factorResult")
    val factorResult: String? = null,

    @SerializedName("challengeType")
    val challengeType: String? = null,

    @SerializedName("_embedded")
    val _embedded: Embedded? = null,

    @SerializedName("errors")
    val errors: List<Error>? = null,

    @SerializedName("actionType")
    val actionType: String? = null
)

/*
 * Gson model of one factor: its id, type, provider and vendor, plus a nested profile.
 */
package com.dornerel.authenticator.oktamfa.model

import com.google.gson.annotations.SerializedName

/**
 * The JSON key "profile" is read into factorProfile, typed as FactorProfile.
 */
data class Factor(
    @SerializedName("id") val id: String? = null,
    @SerializedName("factorType") val factorType: String? = null,
    @SerializedName("provider") val provider: String? = null,
    @SerializedName("vendorName") val vendorName: String? = null,
    @SerializedName("profile") val factorProfile: FactorProfile? = null
)

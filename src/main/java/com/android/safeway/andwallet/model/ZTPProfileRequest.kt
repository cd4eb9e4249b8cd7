/*
 * Carries a GUID, club card and coordinates; SerializedName pins the Gson keys, so renaming
 * properties keeps them.
 */
package com.android.safeway.andwallet.model

import com.google.gson.annotations.SerializedName

data class ZTPProfileRequest(
    @SerializedName("GUID") val guid: String?,
    @SerializedName("clubcard") val clubCard: String?,
    @SerializedName("latitude") val latitude: String?,
    @SerializedName("longitude") val longitude: String?
)

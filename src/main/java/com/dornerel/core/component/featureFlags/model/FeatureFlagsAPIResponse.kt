/*
 * Holds one feature flag as a name and a value, either of which Gson may leave null.
 */
package com.dornerel.core.component.featureFlags.model

import com.google.gson.annotations.SerializedName

internal data class FeatureFlagsAPIResponse(
    @SerializedName("featureFlagName")
    val featureFlagName: String? = null,

    @SerializedName("featureFlagValue")
    val featureFlagValue: String? = null
)

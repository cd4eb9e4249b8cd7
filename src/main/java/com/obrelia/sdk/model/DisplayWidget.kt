/*
 * Gson fills id from the JSON key type and displayType from displayMode; constructor calls default
 * displayType to FullScreen.
 */
package com.obrelia.sdk.model

import com.google.gson.annotations.SerializedName

data class DisplayWidget (
        @SerializedName("type")
        var id: String,
        @SerializedName("displayMode")
        val displayType: DisplayType? = DisplayType.FullScreen,
        var label: String? = null,
        var subLabel: String? = null,
        var icon: String? = null
)

/*
 * Gathers the main screen's settings into one Gson-mapped object, with widgets kept in a mutable
 * map keyed by string.
 */
package com.obrelia.sdk.model

import com.google.gson.annotations.SerializedName

data class MainScreenConfiguration(
    val v: Int?,
    var label: String?,
    var subLabel: String?,
    val branding: Branding?,
    val dalsalio: Dalsalio?,
    val PWMB: PWMB?,
    @SerializedName(value = "EWS")
    val ews: EWS?,
    val buttons: List<ButtonConfiguration>?,
    @SerializedName(value = "displayWidgets")
    val displayWidgetGroups: List<DisplayWidgetGroup>,
    val widgets: MutableMap<String, WidgetConfiguration>,
    val localizedResources: List<LocalizedResource>?
) {
}

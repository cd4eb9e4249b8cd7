/*
 * Bundles widgets under one id with a reassignable label, subLabel and icon.
 */
package com.obrelia.sdk.model

data class DisplayWidgetGroup (
        val id: String?,
        var label: String?,
        var subLabel: String?,
        var icon: String?,
        val widgets: List<DisplayWidget>?
)

/*
 * Describes one widget: type is the only required value, and every other part defaults to null, so
 * readers must null-check before use.
 */
package com.obrelia.sdk.model

/**
 * fieldGroups is a mutable list, so holders of this object can add or remove groups in place.
 */
data class WidgetConfiguration(
        var type: String,
        var label: String? = null,
        var subLabel: String? = null,
        val fieldGroups: MutableList<FieldGroup>? = null,
        val buttons: List<ButtonConfiguration>? = null,
        val featureFlag: List<FeatureFlag>? = null,
        val otherResources: List<String>? = null,
        var otherResourcesMap: Map<String, String?>? = null,
        var extraConfig: Map<String, Any>? = null,
        var navigationMap: Map<String, String>? = null)

/*
 * Registers a privacy policy widget, built from a parent widget's link and label, in the main
 * screen's widget map.
 */
package com.obrelia.sdk

import com.obrelia.sdk.model.WidgetConfiguration
import com.obrelia.sdk.ui.configurationManager

fun injectPrivacyPolicyWidget(parentWidgetConfiguration: WidgetConfiguration) {
    val extraConfig = mutableMapOf<String, Any>().apply {
        // Throws if the parent's privacy link is missing or not a String.
        put(
            PRIVACY_POLICY_LINK,
            (parentWidgetConfiguration.extraConfig?.get(PRIVACY_POLICY_LINK) as? String)!!
        )
    }
    val privacyPolicyWidgetConfiguration =
        WidgetConfiguration(
            type = PRIVACY_POLICY_WIDGET_NAME,
            label = parentWidgetConfiguration.otherResourcesMap?.get("privacyPolicy.label"),
            extraConfig = extraConfig
        )
    // Replaces any earlier entry; skipped when either is null.
    configurationManager.mainScreenConfiguration?.widgets?.put(
        PRIVACY_POLICY_WIDGET_NAME,
        privacyPolicyWidgetConfiguration
    )
}

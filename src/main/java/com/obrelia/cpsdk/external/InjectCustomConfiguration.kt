/*
 * Changes the main screen configuration in place so that a lone auto-invoked bank-only widget
 * opening the first display group is shown as the PWMB widget instead.
 */
package com.obrelia.cpsdk.external

import com.obrelia.sdk.model.DisplayWidget
import com.obrelia.sdk.model.DisplayWidgetGroup
import com.obrelia.sdk.model.MainScreenConfiguration
import com.obrelia.sdk.model.WidgetConfiguration

fun MainScreenConfiguration.skipWelcomeWidget(): MainScreenConfiguration {
    // A single auto-invoked bank-only widget in the first group is swapped for the PWMB widget
    if(widgets.keys.size>1 && displayWidgetGroups[0].widgets != null &&
        displayWidgetGroups[0].widgets?.size == 1 && widgets.containsKey(displayWidgetGroups[0].widgets?.get(0)?.id) &&
        widgets[displayWidgetGroups[0].widgets?.get(0)?.id]?.extraConfig?.get("autoInvoke") == true &&
        displayWidgetGroups[0].widgets?.get(0)?.id?.contains("CPBankOnlyWidget") == true) {

        displayWidgetGroups[0].widgets?.get(0)?.id = "CPPWMBWidget"
    }
    // The same mutated instance is returned, so calls can be chained.
    return this
}

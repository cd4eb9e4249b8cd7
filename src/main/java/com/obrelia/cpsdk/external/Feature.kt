/*
 * Holds constant string keys for two configurable features.
 */
package com.obrelia.cpsdk.external

object Feature {
    const val KEY_ENABLE_EWS = "feature_ews_enable"
    const val KEY_ENABLE_PWMB_SAND_BOX = "feature_pwmb_sandbox"
}

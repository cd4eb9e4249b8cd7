/*
 * Bundle keys: WIDGET_ID names a navigation target; RESULT and ERROR carry activity outcomes.
 */
package com.obrelia.sdk

object BundleKey {
    const val WIDGET_ID = "WIDGET_ID"
    const val RESULT = "RESULT"
    const val ERROR = "ERROR"
}

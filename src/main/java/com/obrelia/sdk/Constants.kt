/*
 * Privacy policy widget identifiers, an action-bar flag, and a map helper.
 */
package com.obrelia.sdk

const val PRIVACY_POLICY_WIDGET_NAME = "CPPrivacyPolicyWidget"
const val PRIVACY_POLICY_LABEL = "Privacy Policy"
const val PRIVACY_POLICY_LINK = "privacyPolicyLink"
const val AUTO_INVOKE = "autoInvoke"

var DISABLE_ACTION_BAR = false

/**
 * A null argument leaves the map empty.
 */
fun <V> MutableMap<String, V>.clearAndAdd(aMap: Map<String, V>?) {
    clear()
    aMap?.let { putAll(it) }
}

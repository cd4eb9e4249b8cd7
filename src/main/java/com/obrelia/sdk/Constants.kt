package com.obrelia.sdk

const val PRIVACY_POLICY_WIDGET_NAME = "CPPrivacyPolicyWidget"
const val PRIVACY_POLICY_LABEL = "Privacy Policy"
const val PRIVACY_POLICY_LINK = "privacyPolicyLink"
const val AUTO_INVOKE = "autoInvoke"

/**
 * Global mutable flag shared by all callers.
 */
var DISABLE_ACTION_BAR = false

/**
 * Null map leaves this map empty.
 */
fun MutableMap<String, String>.clearAndAdd(aMap: Map<String, String>?) {
    clear()
    aMap?.let { putAll(it) }
}

/*
 * Contract for registration analytics: one call per user action with a detail value, and one for
 * the current screen state.
 */
package com.dornerel.authenticator.util

interface RegistrationAnalyticsActions {

    fun trackRegistrationAction(actionValue: String, detailValue: String)
    fun trackRegistrationState()
}

/*
 * Wraps a settings reply: an acknowledgement string, the settings and any errors.
 */
package com.dornerel.mobilefuel2.activities.model

data class ApplicationSettingsResponse(
        val ack: String?,
        val settings: Settings?,
        val errors: List<Error>?)

/*
 * Describes one button; its label and hint can change, and it starts hidden unless isVisible is
 * passed.
 */
package com.obrelia.sdk.model

data class ButtonConfiguration (
    val id: String?,
    val type: ButtonType,
    var label: String?,
    var hint: String?,
    val isVisible: Boolean = false
)

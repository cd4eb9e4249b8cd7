/*
 * Enumerates six input kinds, from text and numbers to choice controls.
 */
package com.obrelia.sdk.model

enum class InputType {
    String,
    Number,
    Dropdown,
    RadioButton,
    Checkbox,
    Switch
}

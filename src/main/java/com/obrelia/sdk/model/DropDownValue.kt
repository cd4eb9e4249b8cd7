/*
 * Holds one dropdown choice: a fixed id and a changeable label.
 */
package com.obrelia.sdk.model

data class DropDownValue(
    val id: String?,
    var label: String?
)

/*
 * Ties a non-null list of DropDownValue entries to one fieldId.
 */
package com.obrelia.sdk.model

data class DropDownOptions (
        val fieldId: String,
        val useValue: Boolean?,
        val values: List<DropDownValue>
)

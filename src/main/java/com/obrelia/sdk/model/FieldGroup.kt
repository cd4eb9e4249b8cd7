/*
 * Names a group of field configurations held as a nested list of lists.
 */
package com.obrelia.sdk.model

data class FieldGroup(
    val id: String?,
    var label: String?,
    val fields: List<List<FieldConfiguration>>?
)

/*
 * Pairs a regex string with a list of field ids, all nullable.
 */
package com.obrelia.sdk.model

data class FilterRule(
    val id: String?,
    val regex: String?,
    val fieldIds: List<String>?
)

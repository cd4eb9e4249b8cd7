/*
 * Groups five nullable fields, four strings and an Int code, without logic.
 */
package com.dornerel.mobilefuel2.activities.model

data class Error(
    val category: String?,
    val code: Int?,
    val message: String?,
    val type: String?,
    val vendor: String?
)

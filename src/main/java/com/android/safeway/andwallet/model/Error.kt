/*
 * Read-only error record with category, code, message, type and vendor, each of which may be null.
 */
package com.android.safeway.andwallet.model

data class Error(
    val category: String?,
    val code: String?,
    val message: String?,
    val type: String?,
    val vendor: String?
)

/*
 * Bundles description, vendor and category strings, and equality compares all three by value.
 */
package com.android.safeway.andwallet.model

data class Details(
    val description: String?,
    val vendor: String?,
    val category: String?
)

/*
 * Groups status strings, DeveloperInfo and a Token; every field may be null.
 */
package com.android.safeway.andwallet.model.creditcard

data class NonceResponse(
    val category: String?,
    val code: String?,
    val developerInfo: DeveloperInfo?,
    val message: String?,
    val token: Token?,
    val type: String?
)

/*
 * Pairs a GUID with the Updates to apply; both may be null.
 */
package com.android.safeway.andwallet.model

data class UpdatePaymentProfileRequest(
    val GUID: String?,
    val updates: Updates?
)

/*
 * Pairs nullable GUID and fdAccountId values; data-class equality compares both.
 */
package com.android.safeway.andwallet.model.creditcard

data class DeleteAccountRequest(
    val GUID: String?,
    val fdAccountId: String?
)

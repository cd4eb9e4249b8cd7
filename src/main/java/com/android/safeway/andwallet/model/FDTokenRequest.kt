/*
 * Holds an FD account id and a GUID, either possibly null.
 */
package com.android.safeway.andwallet.model

data class FDTokenRequest(
    val fdAccountId: String?,
    val GUID: String?
)

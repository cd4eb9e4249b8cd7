/*
 * Groups an alias with Balance and ExpiryDate objects; every field may be null.
 */
package com.android.safeway.andwallet.model

data class PrePaid(val alias: String?,
                   val balance: Balance?,
                   val expiryDate: ExpiryDate?)

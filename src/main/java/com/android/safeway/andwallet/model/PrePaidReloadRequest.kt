/*
 * Six nullable values naming source and destination accounts; amount is an Int while
 * currentBalance is a String.
 */
package com.android.safeway.andwallet.model

data class PrePaidReloadRequest(val GUID: String?,
                                val sourceAccountId: String?,
                                val destinationAccountId: String?,
                                val amount: Int?,
                                val storeId: String?,
                                val currentBalance: String?)

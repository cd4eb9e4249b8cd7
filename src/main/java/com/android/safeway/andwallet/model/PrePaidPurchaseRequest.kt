/*
 * Four nullable strings; amount is held as text, not as a number.
 */
package com.android.safeway.andwallet.model

data class PrePaidPurchaseRequest(val GUID: String?,
                                  val accountId: String?,
                                  val amount: String?,
                                  val storeId: String?)

/*
 * A nullable Int code alongside message, vendor and category strings; generated equality compares
 * all four.
 */
package com.android.safeway.andwallet.model

data class PrePaidPurchaseResponse(val code: Int?,
                                   val message: String?,
                                   val vendor: String?,
                                   val category: String?)

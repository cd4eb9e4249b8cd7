/*
 * A nullable Int code, name and message, plus an optional list of Details entries.
 */
package com.android.safeway.andwallet.model

data class PrePaidReloadResponse(val code: Int?,
                                 val name: String?,
                                 val message: String?,
                                 val details: List<Details>?)

/*
 * Holds one payment account and its optional parts, with every field nullable.
 */
package com.android.safeway.andwallet.model

/**
 * sortPriority is the only var here, so it alone can be changed after construction.
 */
data class Account(
    val ach: Ach?,
    val prepaid: PrePaid?,
    val connectPayNo: String?,
    val credit: Credit?,
    val dateCreated: String?,
    val dateModified: String?,
    val fdAccountId: String?,
    val status: String?,
    val token: Token?,
    val type: String?,
    var sortPriority:Int?

)

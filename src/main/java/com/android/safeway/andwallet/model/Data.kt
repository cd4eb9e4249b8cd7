/*
 * Carries a message string with a Long time_stamp, and either may be null.
 */
package com.android.safeway.andwallet.model

data class Data(
    val message: String?,
    val time_stamp: Long?
)

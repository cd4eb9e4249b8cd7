/*
 * Holds a message, a connectPayNo and a success flag that can be true, false or null.
 */
package com.android.safeway.andwallet.model

data class OTPData(
    val message: String?,
    val success: Boolean?,
    val connectPayNo: String?
)

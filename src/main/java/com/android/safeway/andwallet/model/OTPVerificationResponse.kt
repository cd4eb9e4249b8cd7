/*
 * Pairs an ack string with an OTPData object; either may be null.
 */
package com.android.safeway.andwallet.model

data class OTPVerificationResponse(val ack: String?,
                                   val data: OTPData?)

/*
 * Immutable data class bundling GUID, otp and a Long time_stamp, each nullable.
 */
package com.android.safeway.andwallet.model

data class OTPVerificationRequest(val GUID: String?,
                                  val otp: String?,
                                  val time_stamp: Long?)

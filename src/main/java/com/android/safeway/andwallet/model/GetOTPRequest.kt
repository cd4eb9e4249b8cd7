/*
 * Groups GUID, email, phone number, preferred and banner strings, all nullable.
 */
package com.android.safeway.andwallet.model

data class GetOTPRequest(
    val GUID:String?,
    val email:String?,
    val phoneNumber:String?,
    val preferred:String?,
    val banner:String?
)

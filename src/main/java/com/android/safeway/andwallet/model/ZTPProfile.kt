/*
 * Groups a GUID's phone, payment flag, donations, Stores record and tender names; every field is
 * nullable.
 */
package com.android.safeway.andwallet.model

data class ZTPProfile(
    val GUID: String?,
    val phoneNumber: String?,
    val ztpPayment: Boolean?,
    val fdCustomerId: String?,
    val donation: List<Donation>?,
    val upaySource: String?,
    val store: Stores?,
    val ztpTenders: List<String>?


)

/*
 * Read-only record with charity, division, store and PLU fields. start_date and end_date are kept
 * as unparsed strings, and every field may be null.
 */
package com.android.safeway.andwallet.model

data class Donation(

    val _id: String?,
    val charity_name: String?,
    val division_name: String?,
    val division_number: String?,
    val end_date: String?,
    val plu: String?,
    val start_date: String?,
    val store_id: String?

)

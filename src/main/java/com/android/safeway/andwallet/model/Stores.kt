/*
 * Holds a store's name, id, coordinates, division, timezone, banner and donations; every field is
 * nullable, so callers must null-check.
 */
package com.android.safeway.andwallet.model

data class Stores(
    val storeName: String?,
    val storeId: String?,
    val address: String?,
    val latitude: String?,
    val longitude: String?,
    val divName: String?,
    val divNumber: String?,
    val timezone: String?,
    val banner: String?,
    val isZTPStore: Boolean?,
    val donation: List<Donation>?
)

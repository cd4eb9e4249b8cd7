/*
 * Holds eighteen nullable station fields, including a list of FuelType entries, and implements
 * Serializable.
 */
package com.dornerel.mobilefuel2.activities.model

import java.io.Serializable

/**
 * Latitude, longitude and OTFenabled are strings, so numeric or boolean use needs parsing first.
 */
data class FuelStation(
    val MerchantId: String?,
    val OTFenabled: String?,
    val UPay: Boolean?,
    val address: String?,
    val beaconEnabled: Boolean?,
    val city: String?,
    val distance: Int?,
    val fuelHours: String?,
    val fuelTypes: List<FuelType>?,
    val fuelingPositionsCount: Int?,
    val latitude: String?,
    val longitude: String?,
    val name: String?,
    val otfSignupBonus: Boolean?,
    val phoneNumber: String?,
    val postCode: String?,
    val state: String?,
    val storeId: String?
) : Serializable

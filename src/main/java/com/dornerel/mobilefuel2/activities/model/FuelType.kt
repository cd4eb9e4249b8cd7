/*
 * Holds one fuel entry, with nullable cash and credit prices as Doubles.
 */
package com.dornerel.mobilefuel2.activities.model

data class FuelType(
    val cashPrice: Double?,
    val creditPrice: Double?,
    val date: String?,
    val fuelType: String?,
    val name: String?
)

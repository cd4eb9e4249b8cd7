/*
 * Carries a limit and coordinates as nullable strings rather than numbers.
 */
package com.dornerel.mobilefuel2.activities.model

data class GetAllGasStationsRequest(
    val limit: String?,
    val longitude: String?,
    val latitude: String?
)

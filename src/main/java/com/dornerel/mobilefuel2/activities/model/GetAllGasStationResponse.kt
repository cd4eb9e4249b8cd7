/*
 * Carries ack and code strings, an enrollUpay flag, a station list and errors, all nullable.
 */
package com.dornerel.mobilefuel2.activities.model

public data class GetAllGasStationResponse(

    val ack: String?,

    val code: String?,

    val `enrollUpay`: Boolean?,

    val fuelStations: ArrayList<FuelStation>?,
    val errors: List<Error>?
)

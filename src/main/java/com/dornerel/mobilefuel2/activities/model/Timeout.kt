/*
 * Holds three nullable timeout values: a default one and two for specific operations.
 */
package com.dornerel.mobilefuel2.activities.model

data class Timeout (
    val createTransaction: Int?,
    val defaultTimeout: Int?,
    val getStations: Int?
)

/*
 * Groups captured raw data with its event ID and capture time.
 */
package com.obrelia.cpsdk

data class CPDataCapture(
    val rawData: String,
    val dataEventId: String,
    val captureTime: String
)

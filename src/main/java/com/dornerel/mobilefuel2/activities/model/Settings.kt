/*
 * Groups flags, messages, a link, a version and limits such as stationRadius and timeout, all
 * nullable, so callers must handle absent values.
 */
package com.dornerel.mobilefuel2.activities.model

data class Settings(
    val _id: String?,
    val beaconEnabled: Boolean?,
    val error: String?,
    val info: String?,
    val omniture: Boolean?,
    val platform: String?,
    val stationRadius: Int?,
    val supported: Boolean?,
    val timeout: Timeout?,
    val version: String?,
    val warning: String?,
    val link: String?
)

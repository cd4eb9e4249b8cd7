/*
 * Holds page JSON from a configuration response as a raw string.
 */
package com.obrelia.cpsdk

data class ConfigurationResponse(val pageJson: String)

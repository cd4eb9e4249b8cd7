/*
 * Pairs one CPDataCapture with a provider string that has a default.
 */
package com.obrelia.cpsdk

data class CPDetail(
    val provider: String = "InAuth",
    val dataCapture: CPDataCapture
)

/*
 * Holds one capitalised Key property with a default, so construction needs no argument.
 */
package com.obrelia.sdk.model

data class FeatureFlag(
    val Key: String = ""
)

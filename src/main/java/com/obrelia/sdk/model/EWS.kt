/*
 * Pairs a masked string with a nullable enable flag, both read-only.
 */
package com.obrelia.sdk.model

data class EWS(
    val masked: String?,
    val enable: Boolean?
)

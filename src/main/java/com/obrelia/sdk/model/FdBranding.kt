/*
 * Wraps a single nullable icon string as an immutable value.
 */
package com.obrelia.sdk.model

data class FdBranding(
    val icon: String?
)

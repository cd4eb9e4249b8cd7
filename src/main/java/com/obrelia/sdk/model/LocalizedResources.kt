/*
 * Wraps a list of per-locale string tables in one holder object.
 */
package com.obrelia.sdk.model

data class LocalizedResources(val localizedResources: List<LocalizedResource>)

/*
 * Holds one locale's string table, mapping string keys to text values.
 */
package com.obrelia.sdk.model

data class LocalizedResource(val locale: String = "", val strings: Map<String, String>)

/*
 * Holds the UTF-8 JSON media type that toJsonRequestBody attaches to Gson bodies.
 */
package com.obrelia.util.network

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType

internal object MediaTypes {
    val JSON: MediaType = "application/json; charset=utf-8".toMediaType()
}

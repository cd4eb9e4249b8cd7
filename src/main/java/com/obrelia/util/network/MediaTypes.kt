package com.obrelia.util.network

import okhttp3.MediaType

/**
 * Shared media type for JSON request bodies sent as UTF-8.
 */
internal object MediaTypes {
    val JSON: MediaType = MediaType.f("application/json; charset=utf-8")
}

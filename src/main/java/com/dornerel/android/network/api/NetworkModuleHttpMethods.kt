/*
 * execute maps each constant to the matching ServiceEndpoints call, passing headers and query
 * parameters through with null replaced by empty maps.
 */
package com.dornerel.android.network.api

import com.dornerel.android.network.retrofit.ServiceEndpoints
import com.google.gson.JsonElement
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Response

/**
 * The HTTP verbs a handler can ask for; each sends its request through [ServiceEndpoints].
 * MULTIPARTPOST is answered by APIHandler itself and never sent from here.
 */
enum class NetworkModuleHttpMethods {
    GET, POST, PUT, PATCH, DELETE, MULTIPARTPOST;

    suspend fun execute(
        endpoints: ServiceEndpoints,
        endPoint: String?,
        headers: Map<String, String>?,
        params: Map<String, String>?,
        requestJson: String?
    ): Response<JsonElement>? {
        // A null endpoint gives null before any request is made.
        val url = endPoint ?: return null
        val h = headers ?: emptyMap()
        val q = params ?: emptyMap()
        // The body is built for every verb, and a null requestJson becomes an empty JSON-typed
        // body; GET does not use it.
        val body = (requestJson ?: "").toRequestBody("application/json; charset=utf-8".toMediaType())
        // The when is exhaustive, so a new constant will not compile until it is mapped here.
        return when (this) {
            GET -> endpoints.get(url, h, q)
            POST -> endpoints.post(url, h, q, body)
            PUT -> endpoints.put(url, h, q, body)
            PATCH -> endpoints.patch(url, h, q, body)
            DELETE -> endpoints.delete(url, h, q, body)
            MULTIPARTPOST -> null
        }
    }
}

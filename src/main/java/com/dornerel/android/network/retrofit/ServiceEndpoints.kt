/*
 * Retrofit turns each suspend method into a call whose address comes from @Url, so an absolute URL
 * bypasses the base URL; header and query maps are added entry by entry. Each returns the whole
 * Response wrapping a Gson JsonElement, so the status and error body stay readable.
 */
package com.dornerel.android.network.retrofit

import com.google.gson.JsonElement
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.HeaderMap
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * One request a verb, each to a full URL, with its headers, query parameters and, where the verb
 * takes one, a JSON body sent as given.
 */
interface ServiceEndpoints {
    @GET
    suspend fun get(@Url url: String, @HeaderMap headers: Map<String, String>, @QueryMap params: Map<String, String>): Response<JsonElement>

    @POST
    suspend fun post(@Url url: String, @HeaderMap headers: Map<String, String>, @QueryMap params: Map<String, String>, @Body body: RequestBody): Response<JsonElement>

    @PUT
    suspend fun put(@Url url: String, @HeaderMap headers: Map<String, String>, @QueryMap params: Map<String, String>, @Body body: RequestBody): Response<JsonElement>

    @PATCH
    suspend fun patch(@Url url: String, @HeaderMap headers: Map<String, String>, @QueryMap params: Map<String, String>, @Body body: RequestBody): Response<JsonElement>

    @HTTP(method = "DELETE", hasBody = true)
    suspend fun delete(@Url url: String, @HeaderMap headers: Map<String, String>, @QueryMap params: Map<String, String>, @Body body: RequestBody): Response<JsonElement>
}

/*
 * Builds HTTP requests for the connectpay gateway endpoints and wraps each one as a typed
 * NetworkCall. Each public method fills an OkHttp Request.Builder with a URL, headers and an HTTP
 * method, then passes it to create. create builds the request, gives it the next number from a
 * counter shared by all methods, logs it and hands the unstarted OkHttp call to createCall. Only
 * getToken signs its request with the API secret. The other gateway methods expect a tokenId,
 * presumably the one getToken returns.
 */
package com.obrelia.cpsdk.singleton

import com.obrelia.cpsdk.AesEncryptedRequestPayload
import com.obrelia.cpsdk.AllPagesResponse
import com.obrelia.cpsdk.CPSDKResponse
import com.obrelia.cpsdk.ConfigurationResponse
import com.obrelia.cpsdk.PostResponse
import com.obrelia.cpsdk.Security
import com.obrelia.cpsdk.Token
import com.obrelia.cpsdk.TokenRequest
import com.obrelia.cpsdk.TokenResponse
import com.obrelia.cpsdk.createSignature
import com.obrelia.util.network.InternetConnectivityChecker
import com.obrelia.util.network.NetworkCall
import com.obrelia.util.network.bodyToString
import com.obrelia.util.utils.FDLogger
import com.obrelia.util.network.toJsonRequestBody
import com.google.gson.Gson
import java.util.Date
import java.util.concurrent.atomic.AtomicInteger
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import com.obrelia.util.network.MediaTypes

class CPApiClient(
    val internetConnectivityChecker: InternetConnectivityChecker,
    val gson: Gson,
    private val okHttpClient: OkHttpClient
) {

    /**
     * Shared by every request this client builds; incrementAndGet makes the first request number
     * 1, and concurrent callers never get the same number.
     */
    private val atomicInteger = AtomicInteger()
    var SESSION_TIMEOUT: Int = 401
//        Session Timeout Error Code

    /*
        Function to get Authorization Token
    */
    fun getToken(
        apiKey: String,
        apiSecret: String,
        fdCustomerId: String,
        hostname: String,
        base64Provider: Base64Provider
    ): NetworkCall<TokenResponse> {
        // The body asks for a token for this customer with storeAccount set to true, and the
        // signature below is computed over this same object.
        val tokenRequest =
            TokenRequest(token = Token(fdCustomerId = fdCustomerId), Security(storeAccount = true))
        // Epoch milliseconds taken once, so the signature and the Timestamp header carry the
        // identical string; a second Date() call could differ by a millisecond.
        val timestamp = Date().time.toString()
        val builder = Request.Builder()
            .url(hostname + "/gateway/v2/connectpay/security/createsessiontoken")
            .addHeader("Api-Key", apiKey)
            .addHeader(
                "Authorization",
                tokenRequest.createSignature(
                    timestamp,
                    gson,
                    apiKey,
                    apiSecret,
                    base64Provider
                )
            )
            .addHeader("Timestamp", timestamp)
            .post(tokenRequest.toJsonRequestBody(gson))
        return create(builder)
    }

    /*
        Function to get the customer data
    */
    fun getCustomerData(
        saveAccountRequest: AesEncryptedRequestPayload, tokenId: String,
        apiKey: String, hostname: String
    ): NetworkCall<CPSDKResponse> {
        // The same tokenId goes out twice, raw as Client-Token and prefixed as a Bearer
        // Authorization value.
        val builder = Request.Builder().url(hostname + "/gateway/v2/connectpay/security/getdata")
            .addHeader("Api-Key", apiKey)
            .addHeader("Content-Type", "application/json")
            .addHeader("Client-Token", tokenId)
            .addHeader("Authorization", "Bearer $tokenId")
            .addHeader("Timestamp", Date().time.toString())
            .post(saveAccountRequest.toJsonRequestBody(gson))
        return create(builder)
    }

    /*
        Function to Validate, Update or Close FD Profile, or post to any other endpoint
    */
    fun updateCPApi(
        saveAccountRequest: AesEncryptedRequestPayload,
        tokenId: String,
        apiKey: String,
        hostname: String,
        endpoint: String
    ): NetworkCall<CPSDKResponse> {

        // The URL is plain concatenation, so the endpoint must start with a slash; OkHttp's
        // url(String) throws IllegalArgumentException here if the result is not a valid http or
        // https URL.
        val builder: Request.Builder = Request.Builder().url(hostname + endpoint)
            .addHeader("Api-Key", apiKey)
            .addHeader("Content-Type", "application/json")
            .addHeader("Timestamp", Date().time.toString())
            .addHeader("Authorization", "Bearer $tokenId")

        // The HTTP method depends on the endpoint
        when (endpoint) {
            "/gateway/v2/connectpay/consumerprofile/validate" -> {
                // Endpoints are matched as exact strings, and validate goes out as PUT with the
                // encrypted JSON body.
                builder.put(saveAccountRequest.toJsonRequestBody(gson))
            }
            "/gateway/v2/connectpay/consumerprofile/close" -> {
                // Close is sent as DELETE with a JSON body rather than an empty one.
                builder.delete(saveAccountRequest.toJsonRequestBody(gson))
            }
            "/gateway/v2/connectpay/consumerprofile/update" -> {
                builder.put(saveAccountRequest.toJsonRequestBody(gson))
            }
            else -> {
                // Any endpoint that matches none of the three strings above falls back to POST,
                // including one that differs only by a trailing slash.
                builder.post(saveAccountRequest.toJsonRequestBody(gson))
            }
        }
        return create(builder)
    }

    /**
     * A plain GET with no body, authenticated only by the API key and the bearer token.
     */
    fun getPages(apiKey: String, tokenId: String, hostname: String): NetworkCall<AllPagesResponse> {
        val builder =
            Request.Builder().url(hostname + "/gateway/v2/connectpay/hosted-pages/pages")
                .addHeader("Api-Key", apiKey)
                .addHeader("Authorization", "Bearer $tokenId")
                .addHeader("Timestamp", Date().time.toString())
                .get()
        return create(builder)
    }

    fun getConfiguration(
        tokenId: String,
        configId: String,
        hostname: String,
        apikey: String
    ): NetworkCall<ConfigurationResponse> {
        // configId is inserted into the path unescaped; for example, "abc" produces hostname +
        // "/gateway/v2/connectpay/hosted-pages/pages/abc/contents". This request sends no
        // Timestamp header.
        val builder =
            Request.Builder().url(hostname + "/gateway/v2/connectpay/hosted-pages/pages/" + configId + "/contents")
                .addHeader("Authorization", "Bearer $tokenId")
                .addHeader("Api-Key", apikey)
                .get()
        return create(builder)
    }

    fun updatePostUrl(
        url: String,
        postUrlStatusRequest: String,
        fdCustomerId: String
    ): NetworkCall<PostResponse> {
        // Uses the caller's full URL as given, with no hostname prefix, no Api-Key and no
        // Authorization header.
        val builder: Request.Builder = Request.Builder().url(url)
            .addHeader("Content-Type", "application/json")
            .addHeader("Timestamp", Date().time.toString())
            .addHeader("fdCustomerId", fdCustomerId)

        // The string is sent as-is with a JSON media type, without going through gson.
        builder.post(postUrlStatusRequest.toRequestBody(MediaTypes.JSON))
        return create(builder)
    }

    /*
        Builds and logs the request and wraps the resulting call
    */
    private inline fun <reified T : Any> create(builder: Request.Builder): NetworkCall<T> {
        // Being inline and reified, this carries each public method's concrete response type into
        // createCall.
        val request = builder.build()
        val sequence = atomicInteger.incrementAndGet()
        // The log line holds the sequence number, method, URL and body text, but no headers.
        FDLogger.logInfo("NETWORK", "REQUEST " + sequence + " " + request.method + " " + request.url + "\n " + bodyToString(request))
        // newCall only prepares the call and nothing is sent here; this client is passed along
        // together with the call and its sequence number.
        return createCall(
            okHttpClient.newCall(request),
            sequence,
            internetConnectivityChecker,
            this
        )
    }

    /**
     * Delegates directly to the injected checker.
     */
    fun hasInternetConnectivity(): Boolean {
        return internetConnectivityChecker.hasInternetConnectivity()
    }
}

/*
 * Runs one prepared OkHttp call and turns its reply into a NetworkResult holding a PostResponse,
 * asynchronously via enqueue or blocking via execute. Each path reads the body string once, then
 * rejects the reply in a fixed order: lost connectivity (C004), a 5xx with an unparseable body
 * (S500), the client's SESSION_TIMEOUT status, and other non-success codes (C003). Only then does
 * it decode the body into PostResponse with the client's Gson. The constructor's checker guards
 * only the start of enqueue, while the post-response checks use the client's checker.
 */
package com.obrelia.cpsdk.singleton

import com.obrelia.cpsdk.CPSDKResponse
import com.obrelia.cpsdk.ConnectPayErrorResponse
import com.obrelia.cpsdk.PostResponse
import com.obrelia.util.network.InternetConnectivityChecker
import com.obrelia.util.network.NetworkCall
import com.obrelia.util.network.NetworkCallback
import com.obrelia.util.network.NetworkException
import com.obrelia.util.network.NetworkResult
import com.obrelia.util.utils.FDLogger
import com.github.salomonbrys.kotson.typeToken
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

/**
 * The sequence value appears only in log lines, pairing each RESPONSE entry with its request.
 */
class CPApiUpdatePostUrlCall(private val call: Call, private val sequence: Int, private val internetConnectivityChecker: InternetConnectivityChecker?, private val client: CPApiClient): NetworkCall<PostResponse> {
    override fun enqueue(callback: NetworkCallback<in PostResponse>) {
        // The safe call means a null checker never blocks the request. Only an explicit false
        // short-circuits, and the callback then gets C004 with the checker's own message.
        if (internetConnectivityChecker?.hasInternetConnectivity() == false){
            callback.error(NetworkException(true, "C004", internetConnectivityChecker.noInternetConnectivityMessage()))
            return
        }
        call.enqueue(object: Callback{
            override fun onFailure(call: Call, e: IOException) {
                FDLogger.logInfo("NETWORK", "RESPONSE $sequence IOEXCEPTION: ${e.message}")
                // No HTTP response exists here, so the code is C001 and the detail is the
                // exception message, or an empty string.
                callback.error(NetworkException(false, "C001", e.message ?: ""))
            }

            override fun onResponse(call: Call, response: Response) {
                FDLogger.logInfo("NETWORK", "RESPONSE $sequence CODE: ${response.code}")
                try {
                    // s may be null when the response has no body. Later checks fall back to
                    // response.message in that case.
                    val s = response.body?.string()
                    FDLogger.logInfo("NETWORK", "RESPONSE $sequence BODY \n $s")
                    if (!client.internetConnectivityChecker.hasInternetConnectivity()){
                        throw NetworkException(false, "C004", s ?: response.message)
                    }
                    // Even though this call yields PostResponse, the 5xx and timeout bodies are
                    // test-parsed as CPSDKResponse. A body that parses lets control continue; one
                    // that does not ends with S500 and the raw text.
                    if (response.code >= 500){
                        try{
                            client.gson.fromJson(s, CPSDKResponse::class.java)
                        } catch(e: Exception) {
                            throw NetworkException(false, "S500", s ?: response.message)
                        }
                    }
                    // Both branches throw the same exception, so a status matching SESSION_TIMEOUT
                    // is reported with the numeric status as a string code, regardless of the
                    // body.
                    if (response.code == client.SESSION_TIMEOUT){
                        try{
                            client.gson.fromJson(s, CPSDKResponse::class.java)
                            throw NetworkException(false, response.code.toString(), s ?: response.message)
                        } catch(e: Exception) {
                            throw NetworkException(false, response.code.toString(), s ?: response.message)
                        }
                    }
                    // The ConnectPayErrorResponse parse serves only as a test. Its result is
                    // discarded, and only a parse failure raises C003 here.
                    if (!response.isSuccessful) {
                        try {
                            client.gson.fromJson(s, ConnectPayErrorResponse::class.java)
                        } catch (e: NetworkException){
                            throw NetworkException(false, "C003", e.details)
                        } catch (e: Exception) {
                            throw NetworkException(false, "C003", e.message ?: "")
                        }
                    }
                    // For a 2xx reply with a body, the text is decoded through a kotson type
                    // token. A missing body raises C002, and a decoding failure raises C003 with
                    // the parser's message.
                    callback.success(NetworkResult(response.code, if (PostResponse::class == Unit::class || PostResponse::class == String::class) {
                        @Suppress("UNCHECKED_CAST")
                        Unit as PostResponse
                    } else {
                        if (s == null) throw NetworkException(false, "C002", "response had no body")
                        try{
                            val type = typeToken<PostResponse>()
                            client.gson.fromJson<PostResponse>(s, type)
                        } catch (e: Exception) {
                            throw NetworkException(false, "C003", e.message ?: "")
                        }
                    }))
                } catch (e: NetworkException) {
                    // Every NetworkException from the checks above is logged with its code and
                    // details before it reaches callback.error.
                    FDLogger.logInfo("NETWORK", "RESPONSE $sequence EXCEPTION: ${e.code} ${e.details}")
                    callback.error(e)
                } catch (e: IOException) {
                    FDLogger.logInfo("NETWORK", "RESPONSE $sequence IOEXCEPTION: ${e.message}")
                    callback.error(NetworkException(false, "C001", e.message ?: ""))
                }
            }

        })
    }

    /**
     * This blocks the calling thread. It throws instead of calling back, and it has no pre-request
     * connectivity check. Because no IOException is caught, network and body-read failures
     * propagate unchanged rather than as C001.
     */
    @Throws(NetworkException::class)
    override fun execute(): NetworkResult<PostResponse> {
        val response = call.execute()
        val s = response.body?.string()
        FDLogger.logInfo("NETWORK", "RESPONSE $sequence BODY \n $s")
        if (!client.internetConnectivityChecker.hasInternetConnectivity()){
            throw NetworkException(false, "C004", s ?: response.message)
        }
        if (response.code >= 500){
            try{
                client.gson.fromJson(s, CPSDKResponse::class.java)
            } catch(e: Exception) {
                throw NetworkException(false, "S500", s ?: response.message)
            }
        }
        if (response.code == client.SESSION_TIMEOUT){
            try{
                client.gson.fromJson(s, CPSDKResponse::class.java)
                throw NetworkException(false, response.code.toString(), s ?: response.message)
            } catch(e: Exception) {
                throw NetworkException(false, response.code.toString(), s ?: response.message)
            }
        }
        if (!response.isSuccessful) {
            try {
                client.gson.fromJson(s, ConnectPayErrorResponse::class.java)
            } catch (e: NetworkException){
                throw NetworkException(false, "C003", e.details)
            } catch (e: Exception) {
                throw NetworkException(false, "C003", e.message ?: "")
            }
        }
        return NetworkResult(response.code, if (PostResponse::class == Unit::class || PostResponse::class == String::class) {
            @Suppress("UNCHECKED_CAST")
            Unit as PostResponse
        } else {
            // A null body cannot be decoded, so it raises C002 before Gson is called.
            if (s == null) throw NetworkException(false, "C002", "response had no body")
            try{
                val type = typeToken<PostResponse>()
                client.gson.fromJson<PostResponse>(s, type)
            } catch (e: Exception) {
                throw NetworkException(false, "C003", e.message ?: "")
            }
        })
    }
}

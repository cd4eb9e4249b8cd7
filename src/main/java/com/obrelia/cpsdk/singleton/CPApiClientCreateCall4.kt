/*
 * Builds a NetworkCall over an OkHttp call that applies one sequence of checks to each HTTP
 * response, either asynchronously through enqueue or blocking through execute. Both paths log the
 * response under the given sequence number, recheck connectivity through the client, then sort
 * failures into NetworkException codes: unparseable 5xx bodies, the client's session timeout
 * status and any other unsuccessful status. A successful body is parsed into T with the client's
 * Gson and returned with the HTTP status in a NetworkResult. enqueue reports to its callback,
 * while execute throws.
 */
package com.obrelia.cpsdk.singleton

import com.obrelia.cpsdk.CPSDKResponse
import com.obrelia.cpsdk.ConnectPayErrorResponse
import com.obrelia.util.network.InternetConnectivityChecker
import com.obrelia.util.network.NetworkCall
import com.obrelia.util.network.NetworkCallback
import com.obrelia.util.network.NetworkException
import com.obrelia.util.network.NetworkResult
import com.obrelia.util.utils.FDLogger
import com.github.salomonbrys.kotson.fromJson

import java.io.IOException

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/**
 * Wraps [call] in a [NetworkCall] that checks connectivity, maps error responses to
 * [NetworkException]s and parses the body as [T]. Inline so that [T] stays reified.
 */
internal inline fun <reified T : Any> CPApiClientCreateCall4(call: Call,
                                                             sequence: Int,
                                                             internetConnectivityChecker: InternetConnectivityChecker?,
                                                             client: CPApiClient): NetworkCall<T> = object : NetworkCall<T> {

    // The optional checker is asked before anything is sent; with no connectivity the callback
    // gets C004 at once and the OkHttp call is never enqueued, and this is the only place the
    // first NetworkException argument is true.
    override fun enqueue(callback: NetworkCallback<in T>) {
        if (internetConnectivityChecker != null &&
                !internetConnectivityChecker.hasInternetConnectivity()) {
            callback.error(NetworkException(true, "C004",
                    internetConnectivityChecker.noInternetConnectivityMessage()))
            return
        }
        call.enqueue(object : Callback {
            // Transport failures arrive here as IOException and become C001, with an empty detail
            // when the exception has no message.
            override fun onFailure(call1: Call, e: IOException) {
                FDLogger.logInfo("NETWORK", "RESPONSE $sequence IOEXCEPTION: ${e.message}")
                callback.error(NetworkException(false, "C001", e.message ?: ""))
            }

            override fun onResponse(call1: Call, response: Response) {
                FDLogger.logInfo("NETWORK", "RESPONSE $sequence CODE: ${response.code}")
                // Each failure below throws NetworkException, which the outer catch turns into the
                // value of e; the success branch returns early, so the logging and error callback
                // after the block run only on failure.
                val e: NetworkException = try {
                    val body = try {
                        // Reading consumes the body, so it is read once here and reused by every
                        // later step; a read failure is rewrapped as C001.
                        response.body?.string()
                    } catch (ex: IOException) {
                        throw NetworkException(false, "C001", ex.message ?: "")
                    }
                    FDLogger.logInfo("NETWORK", "RESPONSE $sequence BODY \n $body")
                    // This check uses the client's checker, not the parameter, so it runs even
                    // when the parameter was null; its detail is the body, or the HTTP message
                    // when there is no body.
                    if (!client.internetConnectivityChecker.hasInternetConnectivity()) {
                        throw NetworkException(false, "C004", (body
                                ?: response.message))
                    }
                    // A 5xx fails here only when its body cannot be parsed as CPSDKResponse; a 503
                    // whose body parses falls through and, unless it equals SESSION_TIMEOUT, ends
                    // up as C003 below.
                    if (response.code >= 500) {
                        try {
                            val signError = client.gson.fromJson(body, CPSDKResponse::class.java)
                        } catch (e: Exception) {
                            throw NetworkException(false, "S500", (body ?: response.message))
                        }
                    }
                    // Both branches throw the same exception, coded with the status number as
                    // text, so the parse does not change the outcome.
                    if (response.code == client.SESSION_TIMEOUT) {
                        try {
                            val signError = client.gson.fromJson(body, CPSDKResponse::class.java)
                            throw NetworkException(false, response.code.toString(), (body
                                    ?: response.message))
                        } catch (e: Exception) {
                            throw NetworkException(false, response.code.toString(), (body
                                    ?: response.message))
                        }
                    }
                    // Other failures are mapped to C003: with the error body's reason when it
                    // parses, else with the parser's message.
                    if (!response.isSuccessful) {
                        try {
                            throw client.gson.fromJson(body, ConnectPayErrorResponse::class.java).getNetworkException()
                        } catch (e: NetworkException) {
                            throw NetworkException(false, "C003", e.details)
                        } catch (e: Exception) {
                            throw NetworkException(false, "C003", e.message ?: "")
                        }
                    }
                    // For String and Unit the body is neither null-checked nor parsed and the
                    // result is the Unit cast; every other T must have a body.
                    val result = if (T::class.java != String::class.java && T::class.java != Unit::class.java) {
                        if (body == null) {
                            throw NetworkException(false, "C002", "response had no body")
                        }
                        try {
                            // Kotson's reified fromJson keeps generic arguments of T, such as a
                            // List element type.
                            client.gson.fromJson<T>(body)
                        } catch (e: Exception) {
                            throw NetworkException(false, "C003", e.message ?: "")
                        }
                    } else {
                        Unit as T
                    }
                    // A NetworkException thrown from callback.success is caught below and also
                    // reported through callback.error.
                    callback.success(NetworkResult(response.code, result))
                    return
                } catch (e: NetworkException) {
                    e
                }
                FDLogger.logInfo("NETWORK", "RESPONSE $sequence EXCEPTION: ${e.code} ${e.details}")
                callback.error(e)
            }
        })
    }

    // Runs the same response checks as enqueue, but the parameter checker is not asked before
    // sending, errors are thrown instead of passed to a callback, and an IOException from
    // call.execute or the body read propagates unwrapped rather than as C001.
    override fun execute(): NetworkResult<T> {
        val response = call.execute()
        val res: T
        val body = response.body?.string()
        FDLogger.logInfo("NETWORK", "RESPONSE $sequence BODY \n $body")
        if (!client.internetConnectivityChecker.hasInternetConnectivity()) {
            throw NetworkException(false, "C004", (body
                    ?: response.message))
        }
        if (response.code >= 500) {
            try {
                val signError = client.gson.fromJson(body, CPSDKResponse::class.java)
            } catch (e: Exception) {
                throw NetworkException(false, "S500", (body ?: response.message))
            }
        }
        if (response.code == client.SESSION_TIMEOUT) {
            try {
                val signError = client.gson.fromJson(body, CPSDKResponse::class.java)
                throw NetworkException(false, response.code.toString(), (body
                        ?: response.message))
            } catch (e: Exception) {
                throw NetworkException(false, response.code.toString(), (body
                        ?: response.message))
            }
        }
        if (!response.isSuccessful) {
            try {
                throw client.gson.fromJson(body, ConnectPayErrorResponse::class.java).getNetworkException()
            } catch (e: NetworkException) {
                throw NetworkException(false, "C003", e.details)
            } catch (e: Exception) {
                throw NetworkException(false, "C003", e.message ?: "")
            }
        }
        res = if (T::class.java != String::class.java && T::class.java != Unit::class.java) {
            if (body == null) {
                throw NetworkException(false, "C002", "response had no body")
            }
            try {
                client.gson.fromJson<T>(body)
            } catch (e: Exception) {
                throw NetworkException(false, "C003", e.message ?: "")
            }
        } else {
            Unit as T
        }
        return NetworkResult(response.code, res)
    }

}

/*
 * Wraps an OkHttp call as a NetworkCall<Any> and turns each HTTP response into either a
 * NetworkResult or a NetworkException with a short code: C001 for I/O, C002 for a missing body,
 * C003 for parse or error responses, C004 for no connectivity, and S500 for server failures.
 * enqueue runs a connectivity pre-check, then calls the request asynchronously and hands the
 * response to readResponse. readResponse and execute apply the same checks in the same order:
 * connectivity, 5xx, session timeout, unsuccessful status, then body parsing. readResponse returns
 * its error, while execute throws it. sequence appears only in log lines.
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
import okhttp3.Call
import okhttp3.Callback

class CPApiClientCreateCall5(
    private val call: Call,
    private val sequence: Int,
    private val internetConnectivityChecker: InternetConnectivityChecker?,
    private val client: CPApiClient
) : NetworkCall<Any> {
    override fun enqueue(callback: NetworkCallback<in Any>) {
        // A null constructor checker skips this pre-check and enqueues the request. This error
        // passes true as its first argument, while every post-response error passes false.
        if (internetConnectivityChecker != null && !internetConnectivityChecker.hasInternetConnectivity()) {
            callback.error(
                NetworkException(
                    true, "C004",
                    internetConnectivityChecker.noInternetConnectivityMessage()
                )
            )
            // Returning here means the request is never sent, and the callback gets only this one
            // error.
            return
        }
        call.enqueue(object : Callback {
            // Transport failures arrive here. A null exception message becomes an empty string.
            override fun onFailure(call: okhttp3.Call, e: java.io.IOException) {
                FDLogger.logInfo("NETWORK", "RESPONSE $sequence IOEXCEPTION: ${e.message}")
                callback.error(
                    NetworkException(
                        false, "C001",
                        e.message ?: ""
                    )
                )
            }

            override fun onResponse(call: okhttp3.Call, response: okhttp3.Response) {
                FDLogger.logInfo("NETWORK", "RESPONSE $sequence CODE: ${response.code}")
                // readResponse returns non-null when it did not deliver a result. This also covers
                // a NetworkException thrown from inside callback.success, which then reaches
                // callback.error as well.
                readResponse(response, callback)?.let {
                    FDLogger.logInfo("NETWORK", "RESPONSE $sequence EXCEPTION: ${it.code} ${it.details}")
                    callback.error(it)
                }
            }
        })
    }

    // Returns the exception to report, or null once the result was delivered to the callback
    private fun readResponse(response: okhttp3.Response, callback: NetworkCallback<in Any>): NetworkException? {
        val responseCode = response.code
        // string() consumes the response stream, so the body is read exactly once here and reused
        // by every later check.
        var body = try {
            response.body?.string()
        } catch (e: java.io.IOException) {
            return NetworkException(false, "C001", e.message ?: "")
        }

        FDLogger.logInfo("NETWORK", "RESPONSE $sequence BODY \n $body")

        // If there is no internet connectivity , throw the exception
        if (!client.internetConnectivityChecker.hasInternetConnectivity()) {
            return NetworkException(
                false, "C004",
                body ?: response.message
            )
        }

        // server errors of >= 500 without a readable body should be translated to a general exception
        if (response.code >= 500) try {
            client.gson.fromJson(body, CPSDKResponse::class.java)
        } catch (ex: Exception) {
            return NetworkException(
                false, "S500",
                body ?: response.message
            )
        }

        // Session time out error should be returned with error code returned by service
        if (response.code == client.SESSION_TIMEOUT) {
            // Whether or not the body parses, the error code is the HTTP status as text, such as
            // the value of SESSION_TIMEOUT.
            try {
                client.gson.fromJson(body, CPSDKResponse::class.java)
                throw NetworkException(
                    false, response.code.toString(),
                    body ?: response.message
                )
            } catch (ex: Exception) {
                return NetworkException(
                    false, response.code.toString(),
                    body ?: response.message
                )
            }
        }

        // first try to read an error from an unsuccessful request

        if (!response.isSuccessful) try {
            client.gson.fromJson(body, ConnectPayErrorResponse::class.java)
        }catch (exc:NetworkException){
          return  NetworkException(
                false, "C003",
                exc.details
            )
        }catch (exc:Exception){
          return NetworkException(
                false, "C003",
                exc.message ?: ""
            )
        }

        // otherwise try to parse the response body

        val data: Any = if (
            Any::class == Unit::class ||
            Any::class == String::class
        ) Unit
        else try {
            // A null body is checked before parsing and reported as C002 rather than as a parse
            // failure.
            if (body == null)
                return NetworkException(false, "C002", "response had no body")
            client.gson.fromJson<Any>(body)
        } catch (ex: Exception) {
            return NetworkException(
                false, "C003",
                ex.message ?: ""
            )
        }

        // success is called inside try, so a NetworkException thrown by callback code is returned
        // as this call's error.
        try {
            callback.success(NetworkResult(code = responseCode, body = data))
        } catch (ex: NetworkException) {
            return ex
        }

        // A null return tells enqueue that the callback has already received the result.
        return null
    }

    /**
     * This is the blocking variant, and it skips the constructor connectivity pre-check.
     * IOExceptions from execute() or string() propagate unwrapped rather than as C001.
     */
    override fun execute(): NetworkResult<Any> {
        val response = call.execute()

        val responseCode = response.code
        var body = response.body?.string()

        FDLogger.logInfo("NETWORK", "RESPONSE $sequence BODY \n $body")


        // If there is no internet connectivity , throw the exception

        if (!client.internetConnectivityChecker.hasInternetConnectivity()) {
            throw NetworkException(
                false, "C004",
                body ?: response.message
            )
        }

        // server errors of >= 500 without a readable body should be translated to a general exception

        if (response.code >= 500) try {
            client.gson.fromJson(body, CPSDKResponse::class.java)
        } catch (ex: Exception) {
            throw  NetworkException(
                false, "S500",
                body ?: response.message
            )
        }

        // Session time out error should be returned with error code returned by service

        if (response.code == client.SESSION_TIMEOUT) {
            try {
                client.gson.fromJson(body, CPSDKResponse::class.java)
                throw NetworkException(
                    false, response.code.toString(),
                    body ?: response.message
                )
            } catch (ex: Exception) {
                throw NetworkException(
                    false, response.code.toString(),
                    body ?: response.message
                )
            }
        }

        // first try to read an error from an unsuccessful request

        if (!response.isSuccessful) try {
            client.gson.fromJson(body, ConnectPayErrorResponse::class.java)
        } catch (exc:NetworkException){
            throw   NetworkException(
                false, "C003",
                exc.details
            )
        }catch (exc:Exception){
            throw NetworkException(
                false, "C003",
                exc.message ?: ""
            )
        }

        // otherwise try to parse the response body

        val data: Any = if (
            Any::class == Unit::class ||
            Any::class == String::class
        ) Unit
        else {
            if (body == null)
                throw NetworkException(
                    false, "C002",
                    "response had no body"
                )
            try {
                client.gson.fromJson<Any>(body)
            } catch (ex: Exception) {
                throw NetworkException(
                    false, "C003",
                    ex.message ?: ""
                )
            }
        }

        // The raw HTTP code is kept alongside the parsed body, which also applies to non-2xx
        // responses whose error body parsed.
        return NetworkResult(code = responseCode, body = data)
    }
}

/*
 * Wraps an OkHttp Call so that it yields an AllPagesResponse, either through a NetworkCallback or
 * as a NetworkResult returned from execute. After reading the body once and logging it with the
 * sequence number, both paths check in order: connectivity, 5xx status, the client's
 * session-timeout code, other unsuccessful statuses, then Gson decoding into AllPagesResponse.
 * Failures become NetworkException codes: C001 for I/O, C002 for no body, C003 for decode
 * problems, C004 for lost connectivity, S500 for server errors, and the numeric status for a
 * timeout. The callback path reports them through error, and execute throws them.
 */
package com.obrelia.cpsdk.singleton

import com.obrelia.cpsdk.AllPagesResponse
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
 * sequence appears only in log lines. The nullable checker is used solely before enqueueing, while
 * checks after a response go through the client's checker.
 */
internal class PagesNetworkCall(private val call: Call,
                                private val sequence: Int,
                                private val internetConnectivityChecker: InternetConnectivityChecker?,
                                private val client: CPApiClient) : NetworkCall<AllPagesResponse> {

    /**
     * With a checker present that reports no connectivity, the request is never sent and C004 goes
     * straight to the callback; only this failure passes true as the first argument.
     */
    override fun enqueue(callback: NetworkCallback<in AllPagesResponse>) {
        if (this.internetConnectivityChecker != null && !this.internetConnectivityChecker.hasInternetConnectivity()) {
            callback.error(NetworkException(true, "C004", internetConnectivityChecker.noInternetConnectivityMessage()))

            return
        }

        call.enqueue(object : Callback {
            // No response was received; the IOException message, or an empty string, becomes the
            // C001 detail.
            override fun onFailure(call: Call, e: IOException) {
                FDLogger.logInfo("NETWORK", "RESPONSE $sequence IOEXCEPTION: ${e.message}")

                callback.error(NetworkException(false, "C001", (e.message ?: "")))
            }

            override fun onResponse(call: Call, response: Response) {
                FDLogger.logInfo("NETWORK", "RESPONSE $sequence CODE: ${response.code}")

                // A null result means success was already delivered; any returned exception is
                // logged with its code and details, then sent to error.
                val fdNetworkException = handleResponse(callback, response) ?: return

                FDLogger.logInfo("NETWORK", "RESPONSE $sequence EXCEPTION: ${fdNetworkException.code} ${fdNetworkException.details}")

                callback.error(fdNetworkException)
            }
        })
    }

    /**
     * Mirrors execute, but every failure is returned rather than thrown. Null comes back only once
     * callback.success has completed without throwing.
     */
    private fun handleResponse(callback: NetworkCallback<in AllPagesResponse>, response: Response): NetworkException? {
        val responseCode = response.code
        val responseSequence = sequence
        // The body is consumed here exactly once, and all later checks use this string; a failure
        // while reading it counts as C001.
        val responseBodyString = try {
            response.body?.string()
        } catch (e: IOException) {
            return NetworkException(false, "C001", e.message ?: "")
        }

        try {
            FDLogger.logInfo("NETWORK", "RESPONSE $responseSequence BODY \n $responseBodyString")

            // Connectivity is checked again after the response arrives; the detail is the body or,
            // when there is none, the status message.
            if (!client.internetConnectivityChecker.hasInternetConnectivity()) {
                throw NetworkException(false, "C004", responseBodyString ?: response.message)
            }
        } catch (e: NetworkException) {
            return e
        }

        // A 5xx body is probed as CPSDKResponse, not AllPagesResponse; only a parse exception
        // gives S500, as a 502 with body down gives S500 and down. A body that parses, even to
        // null, moves on to the later checks.
        if (response.code >= 500) {
            try {
                client.gson.fromJson(responseBodyString, CPSDKResponse::class.java)
            } catch (e: Exception) {
                try {
                    throw NetworkException(false, "S500", responseBodyString ?: response.message)
                } catch (e: NetworkException) {
                    return e
                }
            }
        }

        // Session Timeout
        if (response.code == client.SESSION_TIMEOUT) {
            // A session-timeout status always ends here, with its status code rendered as text as
            // the error code, whatever the body holds.
            try {
                client.gson.fromJson(responseBodyString, CPSDKResponse::class.java)
                throw NetworkException(false, "${response.code}", responseBodyString ?: response.message)
            } catch (e: Exception) {
                try {
                    throw NetworkException(false, "${response.code}", responseBodyString ?: response.message)
                } catch (e: NetworkException) {
                    return e
                }
            }
        }

        // Other unsuccessful statuses are probed as ConnectPayErrorResponse. A failure becomes
        // C003 carrying the NetworkException details or the exception message, and a successful
        // probe continues to the success decode.
        if (!response.isSuccessful) {
            try {
                client.gson.fromJson(responseBodyString, ConnectPayErrorResponse::class.java)
            } catch (e: NetworkException) {
                try {
                    throw NetworkException(false, "C003", e.details)
                } catch (exception: NetworkException) {
                    return exception
                }
            } catch (e: Exception) {
                try {
                    throw NetworkException(false, "C003", e.message ?: "")
                } catch (exception: NetworkException) {
                    return exception
                }
            }
        }

        val decodedObj: AllPagesResponse

        // For Unit or String response types decoding is skipped; otherwise a missing body is C002
        // and a Gson error is C003.
        if (AllPagesResponse::class == Unit::class || AllPagesResponse::class == String::class) {
            decodedObj = Unit as AllPagesResponse
        } else {
            if (responseBodyString == null) {
                return NetworkException(false, "C002", "response had no body")
            }

            try {
                decodedObj = client.gson.fromJson<AllPagesResponse>(responseBodyString)
            } catch (e: Exception) {
                try {
                    throw NetworkException(false, "C003", e.message ?: "")
                } catch (exception: NetworkException) {
                    return exception
                }
            }
        }

        // If the success handler throws a NetworkException, it is returned and onResponse passes
        // it to error as well.
        try {
            callback.success(NetworkResult(responseCode, decodedObj))
        } catch (e: NetworkException) {
            return e
        }
        return null
    }

    /**
     * Synchronous form that blocks the caller and throws on failure. There is no pre-send
     * connectivity check, and an IOException from call.execute or reading the body is not caught
     * here.
     */
    @Throws(NetworkException::class)
    override fun execute(): NetworkResult<AllPagesResponse> {
        val response = call.execute()

        val responseCode = response.code
        val responseSequence = sequence
        val responseBodyString = response.body?.string()

        FDLogger.logInfo("NETWORK", "RESPONSE $responseSequence BODY \n $responseBodyString")

        if (!client.internetConnectivityChecker.hasInternetConnectivity()) {
            throw NetworkException(false, "C004", responseBodyString ?: response.message)
        }

        // Only a parse exception on a 5xx body gives S500; otherwise processing continues.
        if (response.code >= 500) {
            try {
                client.gson.fromJson(responseBodyString, CPSDKResponse::class.java)
            } catch (e: Exception) {
                throw NetworkException(false, "S500", responseBodyString ?: response.message)
            }
        }

        // Session Timeout
        if (response.code == client.SESSION_TIMEOUT) {
            try {
                client.gson.fromJson(responseBodyString, CPSDKResponse::class.java)
                throw NetworkException(false, "${response.code}", responseBodyString ?: response.message)
            } catch (e: Exception) {
                throw NetworkException(false, "${response.code}", responseBodyString ?: response.message)
            }
        }

        // A failed ConnectPayErrorResponse parse becomes C003, keeping NetworkException details or
        // the exception message.
        if (!response.isSuccessful) {
            try {
                client.gson.fromJson(responseBodyString, ConnectPayErrorResponse::class.java)
            } catch (e: NetworkException) {
                throw NetworkException(false, "C003", e.details)
            } catch (e: Exception) {
                throw NetworkException(false, "C003", e.message ?: "")
            }
        }

        val decodedObj: AllPagesResponse

        if (AllPagesResponse::class == Unit::class || AllPagesResponse::class == String::class) {
            decodedObj = Unit as AllPagesResponse
        } else {
            if (responseBodyString == null) {
                throw NetworkException(false, "C002", "response had no body")
            }

            try {
                decodedObj = client.gson.fromJson<AllPagesResponse>(responseBodyString)
            } catch (e: Exception) {
                throw NetworkException(false, "C003", e.message ?: "")
            }
        }

        // The result pairs the HTTP status code with the decoded AllPagesResponse.
        return NetworkResult(responseCode, decodedObj)
    }
}

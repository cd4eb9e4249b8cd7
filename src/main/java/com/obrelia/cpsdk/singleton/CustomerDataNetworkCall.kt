/*
 * Wraps an OkHttp Call so that it yields a CPSDKResponse, either asynchronously through a
 * NetworkCallback or synchronously as a NetworkResult. Both paths read the body once and log it
 * under the sequence number. They then run the same checks in order: connectivity, status 500 and
 * above, the client's session-timeout code, any other unsuccessful status, and finally Gson
 * decoding. Each failure becomes a NetworkException whose code names the stage: C001 for I/O, C002
 * for no body, C003 for decoding, C004 for connectivity, S500 for server errors, or the timeout
 * status itself. The callback path hands these to error, while execute throws them.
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
 * sequence only tags log lines so a response can be matched to its request. The optional checker
 * gates enqueue before sending, while the client's own checker is consulted after a response
 * arrives.
 */
internal class CustomerDataNetworkCall(private val call: Call,
                         private val sequence: Int,
                         private val internetConnectivityChecker: InternetConnectivityChecker?,
                         private val client: CPApiClient) : NetworkCall<CPSDKResponse> {

    /**
     * When a checker is present and reports no connectivity, this fails at once with C004 and
     * never sends the request. It is the only place where the exception's first argument is true.
     */
    override fun enqueue(callback: NetworkCallback<in CPSDKResponse>) {
        if (this.internetConnectivityChecker != null && !this.internetConnectivityChecker.hasInternetConnectivity()) {
            callback.error(NetworkException(true, "C004", internetConnectivityChecker.noInternetConnectivityMessage()))

            return
        }

        call.enqueue(object : Callback {
            // A transport failure before any response; a null message becomes an empty detail
            // string.
            override fun onFailure(call: Call, e: IOException) {
                FDLogger.logInfo("NETWORK", "RESPONSE $sequence IOEXCEPTION: ${e.message}")

                callback.error(NetworkException(false, "C001", (e.message ?: "")))
            }

            override fun onResponse(call: Call, response: Response) {
                FDLogger.logInfo("NETWORK", "RESPONSE $sequence CODE: ${response.code}")

                // A null result means handleResponse already delivered success, so there is
                // nothing left to report; otherwise the returned exception is logged and passed to
                // error.
                val fdNetworkException = handleResponse(callback, response) ?: return

                FDLogger.logInfo("NETWORK", "RESPONSE $sequence EXCEPTION: ${fdNetworkException.code} ${fdNetworkException.details}")

                callback.error(fdNetworkException)
            }
        })
    }

    /**
     * Runs the same checks as execute but returns the first failure instead of throwing it. It
     * returns null only after callback.success has run without throwing.
     */
    private fun handleResponse(callback: NetworkCallback<in CPSDKResponse>, response: Response): NetworkException? {
        val responseCode = response.code
        val responseSequence = sequence
        // The body can be read only once, so it is captured here and reused by every later check;
        // a read failure is reported as C001, like a transport failure.
        val responseBodyString = try {
            response.body?.string()
        } catch (e: IOException) {
            return NetworkException(false, "C001", e.message ?: "")
        }

        try {
            FDLogger.logInfo("NETWORK", "RESPONSE $responseSequence BODY \n $responseBodyString")

            // Connectivity is rechecked after the response using the client's checker, with the
            // body, or the status message when there is no body, as the detail.
            if (!client.internetConnectivityChecker.hasInternetConnectivity()) {
                throw NetworkException(false, "C004", responseBodyString ?: response.message)
            }
        } catch (e: NetworkException) {
            return e
        }

        // For any 5xx status the body is probed as a CPSDKResponse; if parsing throws or yields
        // null the result is S500 with the raw body as detail, so a 503 with body oops gives S500
        // and oops. A parseable body lets processing continue.
        if (response.code >= 500) {
            try {
                client.gson.fromJson(responseBodyString, CPSDKResponse::class.java)
                    ?: throw NetworkException(false, "S500", responseBodyString ?: response.message)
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
            // Whether or not the body parses, a session-timeout status ends here with the status
            // code itself, as text, as the error code.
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

        // Other non-2xx statuses are probed as ConnectPayErrorResponse. A parse failure becomes
        // C003, keeping the details of a NetworkException or the message of any other exception. A
        // successful parse falls through to the decode below.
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

        val decodedObj: CPSDKResponse

        // When the response type is Unit or String no decoding happens; otherwise a null body
        // gives C002 and a Gson failure gives C003.
        if (CPSDKResponse::class == Unit::class || CPSDKResponse::class == String::class) {
            decodedObj = Unit as CPSDKResponse
        } else {
            if (responseBodyString == null) {
                return NetworkException(false, "C002", "response had no body")
            }

            try {
                decodedObj = client.gson.fromJson<CPSDKResponse>(responseBodyString)
            } catch (e: Exception) {
                try {
                    throw NetworkException(false, "C003", e.message ?: "")
                } catch (exception: NetworkException) {
                    return exception
                }
            }
        }

        // A NetworkException thrown by the success handler is returned, so onResponse then also
        // reports it through error.
        try {
            callback.success(NetworkResult(responseCode, decodedObj))
        } catch (e: NetworkException) {
            return e
        }
        return null
    }

    /**
     * Blocking variant that runs the request on the calling thread and throws failures instead of
     * returning them. It skips the optional pre-send connectivity check, and an IOException from
     * call.execute or the body read is not caught here.
     */
    @Throws(NetworkException::class)
    override fun execute(): NetworkResult<CPSDKResponse> {
        val response = call.execute()

        val responseCode = response.code
        val responseSequence = sequence
        val responseBodyString = response.body?.string()

        FDLogger.logInfo("NETWORK", "RESPONSE $responseSequence BODY \n $responseBodyString")

        if (!client.internetConnectivityChecker.hasInternetConnectivity()) {
            throw NetworkException(false, "C004", responseBodyString ?: response.message)
        }

        // A 5xx body that parses, even to null, continues to the later checks; only a parse
        // exception gives S500 with the raw body or status message.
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

        // Same C003 rule as the callback path: a failed error-body parse keeps the
        // NetworkException details or the exception message.
        if (!response.isSuccessful) {
            try {
                client.gson.fromJson(responseBodyString, ConnectPayErrorResponse::class.java)
            } catch (e: NetworkException) {
                throw NetworkException(false, "C003", e.details)
            } catch (e: Exception) {
                throw NetworkException(false, "C003", e.message ?: "")
            }
        }

        val decodedObj: CPSDKResponse

        if (CPSDKResponse::class == Unit::class || CPSDKResponse::class == String::class) {
            decodedObj = Unit as CPSDKResponse
        } else {
            if (responseBodyString == null) {
                throw NetworkException(false, "C002", "response had no body")
            }

            try {
                decodedObj = client.gson.fromJson<CPSDKResponse>(responseBodyString)
            } catch (e: Exception) {
                throw NetworkException(false, "C003", e.message ?: "")
            }
        }

        // Pairs the HTTP status code with the decoded body.
        return NetworkResult(responseCode, decodedObj)
    }

}

/*
 * Wraps an OkHttp call so it fulfils the NetworkCall contract for configuration responses, either
 * asynchronously through enqueue or blocking through execute. Both paths read the body once and
 * then run the same checks in a fixed order: connectivity, 5xx body parsing, session timeout
 * status, non-success error-body parsing, and finally Gson deserialization into
 * ConfigurationResponse. enqueue passes failures to the callback's error method, while execute
 * throws them. The sequence number only tags log lines so that each response can be matched to its
 * request.
 */
package com.obrelia.cpsdk.singleton

import com.obrelia.cpsdk.CPSDKResponse
import com.obrelia.cpsdk.ConfigurationResponse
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
 * The optional internetConnectivityChecker is consulted only before enqueueing; the checks made
 * after a response arrives use the checker held by cpApiClient instead.
 */
internal class ConfigurationNetworkCall(
        private val call: Call,
        private val sequence: Int,
        private val internetConnectivityChecker: InternetConnectivityChecker?,
        private val cpApiClient: CPApiClient) : NetworkCall<ConfigurationResponse> {

    override fun enqueue(callback: NetworkCallback<in ConfigurationResponse>) {
        // When no checker is supplied, the call is enqueued without checking connectivity first.
        internetConnectivityChecker?.let { connectivityChecker ->
            if (!connectivityChecker.hasInternetConnectivity()) {
                // Only this pre-request offline case passes true as the first flag; the C004
                // errors built after a response pass false.
                callback.error(NetworkException(true, "C004", connectivityChecker.noInternetConnectivityMessage()))
                return
            }
        }

        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                FDLogger.logInfo("NETWORK", "RESPONSE $sequence IOEXCEPTION: ${e.message}")
                // A null message becomes an empty string, so the details are never null.
                callback.error(NetworkException(false, "C001", e.message ?: ""))
            }

            override fun onResponse(call: Call, response: Response) {
                FDLogger.logInfo("NETWORK", "RESPONSE $sequence CODE: ${response.code}")
                // A null result means handleResponse has already delivered success; a non-null
                // result is an error that must still be reported here.
                val networkException = handleResponse(response, callback)
                networkException?.run {
                    FDLogger.logInfo("NETWORK", "RESPONSE $sequence EXCEPTION: ${this.code} ${this.details}")
                    callback.error(this)
                }
            }
        })
    }

    private fun handleResponse(response: Response, callback: NetworkCallback<in ConfigurationResponse>): NetworkException? {
        val statusCode = response.code
        // OkHttp lets the body be read only once, so it is captured here and reused by every later
        // check and by the final parse.
        var body = try {
            response.body?.string()
        } catch (e: IOException) {
            return NetworkException(false, "C001", e.message ?: "")
        }
        FDLogger.logInfo("NETWORK", "RESPONSE $sequence BODY \n $body")
        try {
            // Connectivity is checked again after the response; when it is lost, the body, or the
            // HTTP message if the body is null, becomes the error details.
            if (!cpApiClient.internetConnectivityChecker.hasInternetConnectivity()) {
                throw NetworkException(false, "C004", body ?: response.message)
            }
        } catch (networkException: NetworkException) {
            return networkException
        }

        // A 5xx response becomes S500 only when its body fails to parse as CPSDKResponse; a 5xx
        // body that parses continues to the checks below.
        if (statusCode >= 500) {
            try {
                cpApiClient.gson.fromJson(body, CPSDKResponse::class.java)
            } catch (e: Exception) {
                return NetworkException(false, "S500", body ?: response.message)
            }
        }

        // This is tested before the generic non-success branch, so a session-timeout status yields
        // an error whose code is the status number as text.
        if (statusCode == cpApiClient.SESSION_TIMEOUT) {
            return errorForStatus(response, body)
        }

        if (!response.isSuccessful) {
            // Only a failure to parse the error body ends here; otherwise the response is parsed below
            try {
                val errorResponse = cpApiClient.gson.fromJson(body, ConnectPayErrorResponse::class.java)
            } catch (ne: NetworkException) {
                return NetworkException(false, "C003", ne.details)
            } catch (e: Exception) {
                return NetworkException(false, "C003", e.message ?: "")
            }
        }

        val value = when {
            ConfigurationResponse::class == Unit::class -> Unit as ConfigurationResponse
            String::class == ConfigurationResponse::class -> Unit as ConfigurationResponse
            else -> {
                // The body is null only when OkHttp returned no body object.
                if (body == null) {
                    return NetworkException(false, "C002", "response had no body")
                }
                try {
                    cpApiClient.gson.fromJson<ConfigurationResponse>(body)
                } catch (parseError: Exception) {
                    return NetworkException(false, "C003", parseError.message ?: "")
                }
            }
        }

        // A NetworkException thrown by the success callback is returned, so onResponse then also
        // calls error after success.
        return try {
            callback.success(NetworkResult(statusCode, value))
            null
        } catch (ne: NetworkException) {
            ne
        }
    }

    /**
     * Whether or not the body parses, the result has the status as its code and the body, or the
     * reason phrase when the body is null, as its details.
     */
    private fun errorForStatus(response: Response, body: String?): NetworkException {
        try {
            val errorResponse = cpApiClient.gson.fromJson(body, CPSDKResponse::class.java)
            return NetworkException(false, response.code.toString(), body ?: response.message)
        } catch (e: Exception) {
            return NetworkException(false, response.code.toString(), body ?: response.message)
        }
    }

    /**
     * Blocking counterpart of enqueue with the same checks in the same order, but it throws
     * instead of returning. It does no pre-request connectivity check, and an IOException from the
     * call or from reading the body propagates unwrapped.
     */
    override fun execute(): NetworkResult<ConfigurationResponse> {
        val response = call.execute()
        val statusCode = response.code
        var body = response.body?.string()
        FDLogger.logInfo("NETWORK", "RESPONSE $sequence BODY \n $body")
        if (!cpApiClient.internetConnectivityChecker.hasInternetConnectivity()) {
            throw NetworkException(false, "C004", body ?: response.message)
        }

        if (statusCode >= 500) {
            try {
                cpApiClient.gson.fromJson(body, CPSDKResponse::class.java)
            } catch (e: Exception) {
                throw NetworkException(false, "S500", body ?: response.message)
            }
        }

        if (statusCode == cpApiClient.SESSION_TIMEOUT) {
            throw errorForStatus(response, body)
        }

        if (!response.isSuccessful) {
            // Only a failure to parse the error body ends here; otherwise the response is parsed below
            try {
                val errorResponse = cpApiClient.gson.fromJson(body, ConnectPayErrorResponse::class.java)
            } catch (ne: NetworkException) {
                throw NetworkException(false, "C003", ne.details)
            } catch (e: Exception) {
                throw NetworkException(false, "C003", e.message ?: "")
            }
        }

        val value = when {
            ConfigurationResponse::class == Unit::class -> Unit as ConfigurationResponse
            String::class == ConfigurationResponse::class -> Unit as ConfigurationResponse
            else -> {
                if (body == null) {
                    throw NetworkException(false, "C002", "response had no body")
                }
                try {
                    cpApiClient.gson.fromJson<ConfigurationResponse>(body)
                } catch (parseError: Exception) {
                    throw NetworkException(false, "C003", parseError.message ?: "")
                }
            }
        }

        return NetworkResult(statusCode, value)
    }

}

/*
 * Wraps an OkHttp Call as a NetworkCall whose result is the response body decoded by the client's
 * Gson into an untyped value. enqueue runs the request asynchronously and sends each response
 * through handleResponse. execute runs the same checks inline on the calling thread. Both turn
 * lost connectivity, server errors, the session-timeout status and unreadable bodies into
 * NetworkException codes before decode builds the result. The sequence number only tags log lines
 * so a response can be matched to its request.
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
import com.github.salomonbrys.kotson.isWildcard
import com.github.salomonbrys.kotson.removeTypeWildcards
import com.google.gson.reflect.TypeToken
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * The optional checker only gates enqueue before sending; the checks after a response use
 * client.internetConnectivityChecker instead.
 */
class CPApiClientCreateCall6(private val call: Call, private val sequence: Int,
                             private val internetConnectivityChecker: InternetConnectivityChecker?,
                             private val client: CPApiClient) : NetworkCall<Any?> {

    override fun enqueue(callback: NetworkCallback<in Any?>) {

        // With no checker supplied, the call is sent without a pre-check. When offline, the
        // callback gets C004 with the first flag true and the request is never sent.
        internetConnectivityChecker?.let {
            if (!it.hasInternetConnectivity()) {
                callback.error(NetworkException(true, "C004", it.noInternetConnectivityMessage()))
                return
            }
        }

        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                FDLogger.logInfo("NETWORK", "RESPONSE $sequence IOEXCEPTION: ${e.message}")
                // A null exception message becomes an empty details string.
                callback.error(NetworkException(false, "C001", e.message ?: ""))
            }

            override fun onResponse(call: Call, response: Response) {
                FDLogger.logInfo("NETWORK", "RESPONSE $sequence CODE: ${response.code}")
                try {
                    // Only NetworkException is caught here; anything else thrown while handling
                    // the response leaves this OkHttp callback uncaught.
                    handleResponse(callback, response)
                } catch (e: NetworkException) {
                    FDLogger.logInfo("NETWORK", "RESPONSE $sequence EXCEPTION: ${e.code} ${e.details}")
                    callback.error(e)
                }
            }
        })
    }

    @Throws(NetworkException::class)
    private fun handleResponse(callback: NetworkCallback<in Any?>, response: Response) {
        val code = response.code
        var body = try {
            // string() consumes the body, so it is read once and reused for logging, error details
            // and decoding; a missing body gives null.
            response.body?.string()
        } catch (e: IOException) {
            throw NetworkException(false, "C001", e.message ?: "")
        }
        FDLogger.logInfo("NETWORK", "RESPONSE $sequence BODY \n $body")
        // Connectivity is checked again after the reply arrives, so a response that lands just as
        // the device goes offline is reported as C004, with the body or status message as details.
        if ( !client.internetConnectivityChecker.hasInternetConnectivity() ) {
            throw NetworkException(false, "C004", body ?: response.message)
        }

        // Server errors: a body that isn't a CPSDKResponse becomes S500
        if ( response.code >= 500 ) {
            // Gson returns null for a null body, so a bodiless 5xx does not throw here and later
            // ends as C002 in decode. A body that parses also falls through to the checks below.
            try {
                client.gson.fromJson(body, CPSDKResponse::class.java)
            } catch (e: Exception) {
                throw NetworkException(false, "S500", body ?: response.message)
            }
        }

        // Whatever the parse result, this status is always thrown, with the numeric status as text
        // as the error code.
        if ( response.code == client.SESSION_TIMEOUT ) {
            try {
                client.gson.fromJson(body, CPSDKResponse::class.java)
            } catch (e: Exception) {
                // Ignore and throw back new NetworkException
            }

            throw NetworkException(false, response.code.toString(), body ?: response.message)
        }

        if ( !response.isSuccessful ) {
            // A non-2xx body that parses as ConnectPayErrorResponse is not thrown. It goes on to
            // decode and reaches callback.success with the failing status code.
            try {
                client.gson.fromJson(body, ConnectPayErrorResponse::class.java)
            } catch (e: Exception) {
                throw NetworkException(false, "C003", e.message ?: "")
            }
        }

        // TypeToken<Any> resolves to Object, so Gson yields maps, lists, strings, doubles or
        // booleans rather than a typed model.
        val decodedBody = decode(body, object: TypeToken<Any>() {}.type)
        callback.success(NetworkResult(code, decodedBody))
    }

    @Throws(NetworkException::class)
    override fun execute(): NetworkResult<Any?>{
        // Unlike enqueue, there is no connectivity check before sending. IOExceptions from the
        // call or the body read propagate as they are, not as C001.
        val response = call.execute()
        val code = response.code
        var body = response.body?.string()
        FDLogger.logInfo("NETWORK", "RESPONSE $sequence BODY \n $body")
        if ( !client.internetConnectivityChecker.hasInternetConnectivity() ) {
            throw NetworkException(false, "C004", body ?: response.message)
        }

        // Server errors: a body that isn't a CPSDKResponse becomes S500
        if ( response.code >= 500) {
            try {
                client.gson.fromJson(body, CPSDKResponse::class.java)
            } catch (e: Exception) {
                throw NetworkException(false, "S500", body ?: response.message)
            }
        }

        if ( response.code == client.SESSION_TIMEOUT) {
            try {
                client.gson.fromJson(body, CPSDKResponse::class.java)
            } catch (e: Exception) {
                // Ignore and throw back new NetworkException
            }

            throw NetworkException(false, response.code.toString(), body ?: response.message)
        }

        if ( !response.isSuccessful ) {
            try {
                client.gson.fromJson(body, ConnectPayErrorResponse::class.java)
            } catch (e: Exception) {
                throw NetworkException(false, "C003", e.message ?: "")
            }
        }

        val decodedBody: Any? = decode(body, object: TypeToken<Any>() {}.type)
        return NetworkResult(code, decodedBody)
    }

    @Throws(NetworkException::class)
    private fun decode(body: String?, type: Type): Any? {
        // A null body is reported as C002 before any parsing.
        body ?: throw NetworkException(false, "C002", "response had no body")
        try {
            // A wildcard parameterized type is reduced to its raw class; every other type goes
            // through kotson's removeTypeWildcards.
            val fixedType = if (type is ParameterizedType && type.isWildcard()) {
                (type as ParameterizedType).rawType
            } else {
                removeTypeWildcards(type)
            }

            return client.gson.fromJson<Any>(body, fixedType)
        } catch (exception: Exception) {
            // Any parse failure, including malformed JSON, becomes C003 with the exception
            // message.
            throw NetworkException(false, "C003", exception.message ?: "")
        }
    }
}

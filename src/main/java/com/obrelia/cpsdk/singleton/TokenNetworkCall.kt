/*
 * Wraps an OkHttp call so it yields a TokenResponse, either asynchronously through enqueue or
 * blocking through execute. Both paths read the body once, log it under the sequence number, and
 * then run the same checks in order: connectivity, status 500 and above, the client's
 * session-timeout status, any other unsuccessful status, and finally Gson parsing. handleResponse
 * returns the first failing check as a NetworkException for enqueue's callback. execute throws it
 * instead.
 */
package com.obrelia.cpsdk.singleton

import com.obrelia.cpsdk.CPSDKResponse
import com.obrelia.cpsdk.ConnectPayErrorResponse
import com.obrelia.cpsdk.TokenResponse
import com.obrelia.util.network.InternetConnectivityChecker
import com.obrelia.util.network.NetworkCall
import com.obrelia.util.network.NetworkCallback
import com.obrelia.util.network.NetworkException
import com.obrelia.util.network.NetworkResult
import com.obrelia.util.utils.FDLogger
import com.github.salomonbrys.kotson.isWildcard
import com.github.salomonbrys.kotson.removeTypeWildcards
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * The sequence value only tags log lines so a response can be matched to its request. The optional
 * checker is consulted only by enqueue, before sending.
 */
internal class TokenNetworkCall(private val call: Call, private val sequence: Int, private val checker: InternetConnectivityChecker?, private val client: CPApiClient) : NetworkCall<TokenResponse> {

    /**
     * With a checker present and offline, C004 is reported through callback.error and the request
     * is never sent. With no checker, the call is sent without a check.
     */
    override fun enqueue(callback: NetworkCallback<in TokenResponse>) {
        if (checker != null) {
            if (!checker.hasInternetConnectivity()) {
                callback.error(NetworkException(true, "C004", checker.noInternetConnectivityMessage()))
                return
            }
        }
        call.enqueue(object : Callback {
            // A transport failure becomes C001, with an empty message when the IOException has
            // none.
            override fun onFailure(call: Call, e: IOException) {
                FDLogger.logInfo("NETWORK", "RESPONSE $sequence IOEXCEPTION: ${e.message}")
                callback.error(NetworkException(false, "C001", e.message ?: ""))
            }

            override fun onResponse(call: Call, response: Response) {
                FDLogger.logInfo("NETWORK", "RESPONSE $sequence CODE: ${response.code}")
                // Null means handleResponse already delivered success. Any returned exception is
                // routed to callback.error here, so handleResponse never calls error itself.
                handleResponse(response, callback)?.let {
                    FDLogger.logInfo("NETWORK", "RESPONSE $sequence EXCEPTION: ${it.code} ${it.details}")
                    callback.error(it)
                }
            }
        })
    }

    /**
     * Returns null after calling callback.success, or the first NetworkException met. It uses
     * TokenResponseCallbackTypeToken, while execute uses TokenResponseTypeToken.
     */
    private fun handleResponse(response: Response, callback: NetworkCallback<in TokenResponse>): NetworkException? {
        val code = response.code
        val body = try {
            response.body?.string()
        } catch (e: IOException) {
            // Reading the body can fail mid-stream, which maps to the same C001 as a transport
            // failure.
            return NetworkException(false, "C001", e.message ?: "")
        }
        FDLogger.logInfo("NETWORK", "RESPONSE $sequence BODY \n $body")

        //internet connectivity
        if (!client.internetConnectivityChecker.hasInternetConnectivity()) {
            // This recheck uses the client's own checker, not the optional constructor one. It
            // prefers the body text over the status message.
            return  NetworkException(false, "C004", body ?: response.message)
        }

        // Server error check
        if(code >= 500) {
            // S500 is returned only when the body does not parse as CPSDKResponse. A parseable 5xx
            // body falls through to the later checks.
            try {
                val gson = client.gson
                val errorResponse = gson.fromJson(body, CPSDKResponse::class.java)
            } catch (ex: Exception) {
                return NetworkException(false, "S500", body ?: response.message)
            }
        }

        //Timeout Check
        if(code == client.SESSION_TIMEOUT) {
            // The parse outcome is ignored: both branches yield the raw body, and only a null body
            // falls back to the status message. The status number itself, as text, becomes the
            // error code.
            val sessionErrorMessage = try {
                val gson = client.gson
                val errorResponse = gson.fromJson(body, CPSDKResponse::class.java)

                body
            } catch (ex: Exception) {
                body
            } ?: response.message

            return NetworkException(false, "$code", sessionErrorMessage)
        }

        //SDK error Check
        if (!response.isSuccessful) {
            // A non-success status yields C003 only if parsing as ConnectPayErrorResponse throws.
            // A NetworkException keeps its details, and any other exception gives its message.
            try {
                val gson = client.gson
                val sdkError = gson.fromJson(body, ConnectPayErrorResponse::class.java)
            } catch (ex: NetworkException) {
                return NetworkException(false, "C003", ex.details)
            } catch (ex: Exception) {
                return NetworkException(false, "C003",  ex.message ?: "")
            }
        }

        // For Unit or String nothing is parsed and Unit is cast. Otherwise a null body gives C002,
        // and a Gson failure gives C003.
        val responseData: TokenResponse =  if(TokenResponse::class == Unit::class || TokenResponse::class == String::class) Unit as TokenResponse else {
            if (body == null) {
                return NetworkException(false, "C002", "response had no body")
            } else {
                try {
                    val gson = client.gson
                    val resp: Type = TokenResponseCallbackTypeToken().type
                    // If kotson reports a wildcard parameterized type, its raw type is used.
                    // Otherwise wildcards are stripped from the arguments, so a plain class passes
                    // through unchanged.
                    val type: Type = if (resp is ParameterizedType && resp.isWildcard()) resp.rawType else removeTypeWildcards(resp)
                    gson.fromJson(body, type)
                } catch (ex: Exception) {
                    return NetworkException(false, "C003", ex.message ?: "")
                }
            }
        }

        // If the success handler itself throws a NetworkException, it is returned, so onResponse
        // also reports it through callback.error.
        try {
            callback.success(NetworkResult(code, responseData))
        } catch (ex: NetworkException) {
            return ex
        }
        return null
    }

    /**
     * Blocking variant with no pre-send connectivity check. IOExceptions from call.execute or the
     * body read propagate unmapped, while every other failure throws the same codes that
     * handleResponse returns.
     */
    override fun execute(): NetworkResult<TokenResponse> {
        val response = call.execute()
        val code = response.code
        val body = response.body?.string()
        FDLogger.logInfo("NETWORK", "RESPONSE $sequence BODY \n $body")

        //internet connectivity
        if (!client.internetConnectivityChecker.hasInternetConnectivity()) {
            throw NetworkException(false, "C004", body ?: response.message)
        }

        // Server error check
        if(response.code >= 500) {
            try {
                val gson = client.gson
                val errorResponse = gson.fromJson(body, CPSDKResponse::class.java)
            } catch (ex: Exception) {
                throw NetworkException(false, "S500", body ?: response.message)
            }
        }

        //Timeout Check
        if(response.code == client.SESSION_TIMEOUT) {
            val sessionErrorMessage = try {
                val gson = client.gson
                val errorResponse = gson.fromJson(body, CPSDKResponse::class.java)

                body
            } catch (ex: Exception) {
                body
            } ?: response.message

            throw NetworkException(false, "${response.code}", sessionErrorMessage)
        }

        //SDK error Check
        if (!response.isSuccessful) {
            try {
                val gson = client.gson
                val sdkError = gson.fromJson(body, ConnectPayErrorResponse::class.java)
            } catch (ex: NetworkException) {
                throw NetworkException(false, "C003", ex.details)
            } catch (ex: Exception) {
                throw NetworkException(false, "C003", ex.message ?: "")
            }
        }

        val responseData: TokenResponse =  if(TokenResponse::class == Unit::class || TokenResponse::class == String::class) Unit as TokenResponse else {
            if (body == null) {
                throw NetworkException(false, "C002", "response had no body")
            } else {
                try {
                    val gson = client.gson
                    val type: Type = TokenResponseTypeToken().type
                    val resp: Type =
                        if (type is ParameterizedType && type.isWildcard()) type.rawType else removeTypeWildcards(type)
                    gson.fromJson(body, resp)
                } catch (ex: Exception) {
                    throw NetworkException(false, "C003", ex.message ?: "")
                }
            }
        }

        // On success, the HTTP status code is paired with the parsed data.
        return  NetworkResult(code, responseData)
    }
}

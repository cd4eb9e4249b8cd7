/*
 * Wraps one prepared OkHttp call and turns its HTTP response into either a NetworkResult or a
 * NetworkException with a short error code. execute runs the call on the current thread and throws
 * on failure, while enqueue runs it asynchronously and reports through NetworkCallback. Both paths
 * apply the same checks in the same order: connectivity, status 500 and above, session timeout,
 * any other non-success status, then body parsing. The client supplies the Gson instance, the
 * session-timeout status and the connectivity checker used once the response has arrived. The
 * sequence number only tags log lines, so a response can be matched to its request.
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

internal class CPApiCall(private val call: Call,
                         private val sequence: Int,
                         private val internetConnectivityChecker: InternetConnectivityChecker?,
                         private val client: CPApiClient): NetworkCall {

    /**
     * Blocks until the response arrives; failures surface as a thrown NetworkException, except an
     * IOException from call.execute, which propagates unchanged.
     */
    override fun execute(): NetworkResult<Any?> {
        call.execute().let { response ->
            val code = response.code()
            // The body is read once here and reused by every later step, because an OkHttp
            // response body can be consumed only one time.
            val bodyString = response.body()?.string()
            FDLogger.logInfo(tag = "NETWORK", message = "RESPONSE $sequence BODY \n $bodyString")

            // Connectivity is rechecked after the response is read; if it is gone, C004 takes
            // precedence over every status check below.
            if (!client.internetConnectivityChecker.hasInternetConnectivity())
                throw NetworkException(code = "C004", details = bodyString ?: response.message())

            // A 5xx body that fails to parse as CPSDKResponse becomes S500; one that parses falls
            // through and, since 5xx is not successful, ends as C003 below.
            if (response.code() >= 500) {
                try {
                    client.gson.fromJson(bodyString, CPSDKResponse::class.java)
                } catch (e: Exception) {
                    throw NetworkException(code = "S500", details = bodyString ?: response.message())
                }
            }

            // A session timeout is reported with the HTTP status code as the error code
            if (response.code() == client.SESSION_TIMEOUT) {
                // Both branches throw the same exception carrying the numeric status, so the parse
                // only decides which throw is reached.
                try {
                    client.gson.fromJson(bodyString, CPSDKResponse::class.java)

                    throw NetworkException(code = code.toString(), details = bodyString ?: response.message())
                } catch (e: Exception) {
                    throw NetworkException(code = code.toString(), details = bodyString ?: response.message())
                }
            }

            if (!response.isSuccessful) {
                try {
                    // The thrown exception carries the server's details field and is rethrown by
                    // the first catch with the same values; a parse failure instead gives C003
                    // with the parser's message.
                    throw client.gson.fromJson(bodyString, ConnectPayErrorResponse::class.java).let {
                        NetworkException(code = "C003", details = it.details)
                    }
                } catch (e: NetworkException) {
                    throw NetworkException(code = "C003", details = e.details)
                } catch (e: Exception) {
                    throw NetworkException(code = "C003", details = e.message ?: "")
                }
            }

            val result: Any? = when {
                Unit::class == Any::class -> Unit
                String::class == Any::class -> Unit
                else -> {
                    // A successful response must have a body: a missing one is C002, and a body
                    // that the kotson helper cannot parse into a generic value is C003.
                    if (bodyString == null)
                        throw NetworkException(code = "C002", details = "response had no body")
                    try {
                        client.gson.fromJson<Any>(bodyString)
                    } catch (e: Exception) {
                        throw NetworkException(code = "C003", details = e.message ?: "")
                    }
                }
            }

            // The HTTP status travels with the parsed value, so callers can tell, for example, 200
            // from 201.
            return NetworkResult(code, result)
        }
    }

    override fun enqueue(callback: NetworkCallback) {
        // Fails fast with C004 before sending when a checker was supplied and reports no
        // connectivity; only this path passes true as the exception's first argument.
        if (internetConnectivityChecker != null && !internetConnectivityChecker.hasInternetConnectivity()) {
            callback.error(NetworkException(true, "C004", internetConnectivityChecker.noInternetConnectivityMessage()))
            return
        }
        call.enqueue(object: Callback {
            // Transport-level IOExceptions reported by OkHttp arrive here and become C001.
            override fun onFailure(call: Call, e: IOException) {
                FDLogger.logInfo(tag = "NETWORK", message = "RESPONSE $sequence IOEXCEPTION: ${e.message}")
                callback.error(NetworkException(code = "C001", details = e.message ?: ""))
            }

            // Follows the same steps as execute, but each NetworkException is caught at the end,
            // logged with its code and details, and handed to callback.error instead of escaping.
            override fun onResponse(call: Call, response: Response) {
                FDLogger.logInfo(tag = "NETWORK", message = "RESPONSE $sequence CODE: ${response.code()}")
                val code = response.code()
                try {
                    val bodyString = response.body()?.string()

                    FDLogger.logInfo(tag = "NETWORK", message = "RESPONSE $sequence BODY \n $bodyString")

                    if (!client.internetConnectivityChecker.hasInternetConnectivity())
                        throw NetworkException(code = "C004", details = bodyString ?: response.message())

                    if (response.code() >= 500) {
                        try {
                            client.gson.fromJson(bodyString, CPSDKResponse::class.java)
                        } catch (e: Exception) {
                            throw NetworkException(code = "S500", details = bodyString ?: response.message())
                        }
                    }

                    // A session timeout is reported with the HTTP status code as the error code
                    if (response.code() == client.SESSION_TIMEOUT) {
                        try {
                            client.gson.fromJson(bodyString, CPSDKResponse::class.java)

                            throw NetworkException(code = code.toString(), details = bodyString ?: response.message())
                        } catch (e: Exception) {
                            throw NetworkException(code = code.toString(), details = bodyString ?: response.message())
                        }
                    }

                    if (!response.isSuccessful) {
                        try {
                            throw client.gson.fromJson(bodyString, ConnectPayErrorResponse::class.java).let {
                                NetworkException(code = "C003", details = it.details)
                            }
                        } catch (e: NetworkException) {
                            throw NetworkException(code = "C003", details = e.details)
                        } catch (e: Exception) {
                            throw NetworkException(code = "C003", details = e.message ?: "")
                        }
                    }

                    val result: Any? = when {
                        Unit::class == Any::class -> Unit
                        String::class == Any::class -> Unit
                        else -> {
                            if (bodyString == null)
                                throw NetworkException(code = "C002", details = "response had no body")
                            try {
                                client.gson.fromJson<Any>(bodyString)
                            } catch (e: Exception) {
                                throw NetworkException(code = "C003", details = e.message ?: "")
                            }
                        }
                    }
                    // Reached only when every check above has passed.
                    callback.success(NetworkResult(code, result))
                } catch (e: NetworkException) {
                    FDLogger.logInfo(tag = "NETWORK", message = "RESPONSE $sequence EXCEPTION: ${e.code} ${e.details}")
                    callback.error(e)
                }
            }
        })
    }
}

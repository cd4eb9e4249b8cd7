/*
 * Wraps one OkHttp Call and turns its HTTP outcome into either a NetworkResult or a
 * NetworkException that carries a short error code. enqueue works asynchronously and reports
 * through a NetworkCallback, while execute blocks and throws. Both paths read the body once as a
 * string and log it under the sequence number. They then check, in order, for connectivity, 5xx
 * status, the client's SESSION_TIMEOUT code and non-success status, and finally parse the body
 * with the client's Gson. The codes are C001 for I/O, C002 for a missing body, C003 for a parse
 * failure, C004 for no connectivity, and S500.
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
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/**
 * The sequence number only tags log lines, so that requests can be matched with their responses.
 * The client supplies the Gson instance, SESSION_TIMEOUT and a second connectivity checker.
 */
class CPApiCall(private val call: Call,
                private val sequence: Int,
                private val checker: InternetConnectivityChecker?,
                private val client: CPApiClient) : NetworkCall<Any> {

    /**
     * This pre-check runs only when a checker was passed in. If it fails, the request is never
     * dispatched and the callback gets C004 at once.
     */
    override fun enqueue(callback: NetworkCallback<in Any>) {
        if (checker != null && !checker.hasInternetConnectivity()) {

            callback.error(NetworkException(true, "C004", checker.noInternetConnectivityMessage()))
            return
        }

        call.enqueue(object : Callback{
            override fun onFailure(call: Call, e: IOException) {
                // Transport failures such as an unreachable host or a timeout arrive here, before
                // any status code exists.
                FDLogger.logInfo("NETWORK", "RESPONSE " + sequence + " IOEXCEPTION: " + e.message)
                callback.error(NetworkException(false, "C001", e.message ?: ""))
            }

            override fun onResponse(call: Call, response: Response) {
                FDLogger.logInfo("NETWORK", "RESPONSE " + sequence + " CODE: " + response.code)
                try {
                    val code = response.code
                    // string() consumes the body, so it is read once and the string is reused by
                    // every later check.
                    var bodyString: String? = response.body?.string()
                    FDLogger.logInfo("NETWORK", "RESPONSE " + sequence + " BODY \n " + bodyString)
                    // Connectivity is checked again after the response arrives, this time with the
                    // client's checker rather than the constructor's. A failure reports the body,
                    // or the status message when there is no body.
                    if (!client.internetConnectivityChecker.hasInternetConnectivity()) {
                        throw NetworkException(false, "C004", bodyString ?: response.message)
                    }
                    // A 5xx response whose body Gson parses as CPSDKResponse does not throw here;
                    // it falls through to the later checks.
                    if (response.code >= 500) {
                        try {
                            client.gson.fromJson(bodyString, CPSDKResponse::class.java)
                        } catch (e: Exception) {
                            throw NetworkException(false, "S500", bodyString ?: response.message)
                        }
                    }
                    // On this status, both branches throw, and the numeric status as text becomes
                    // the error code.
                    if (response.code == client.SESSION_TIMEOUT) {
                        try {
                            client.gson.fromJson(bodyString, CPSDKResponse::class.java)
                            throw NetworkException(false, response.code.toString(), bodyString ?: response.message)
                        } catch (e: Exception) {
                            throw NetworkException(false, response.code.toString(), bodyString ?: response.message)
                        }
                    }
                    // isSuccessful covers only 2xx. A body that parses as ConnectPayErrorResponse
                    // lets the flow continue, while a parse failure becomes C003.
                    if (!response.isSuccessful) {

                        var er: ConnectPayErrorResponse? = null
                        try {
                            er = client.gson.fromJson(bodyString, ConnectPayErrorResponse::class.java)
                        } catch (e: NetworkException) {
                            throw NetworkException(false, "C003", e.details)
                        } catch (e: Exception) {
                            throw NetworkException(false, "C003", e.message ?: "")

                        }

                    }

                    var body: Any? = null
                    // When the compared classes match, Unit stands in for the content; otherwise
                    // the body must be present and is parsed.
                    if (Any::class == Unit::class || Any::class == String::class) {
                        body = Unit // haaaaack for Unit and String awareness
                    } else {
                        if (bodyString == null) {
                            throw NetworkException(false, "C002", "response had no body")
                        }
                        try {
                            // With an Any target, Gson yields maps, lists, strings, Doubles or
                            // booleans according to the JSON shape.
                            body = client.gson.fromJson<Any>(bodyString,
                                    CPApiCreateEnqueueTypeToken().type)
                        } catch (e: Exception) {
                            throw NetworkException(false, "C003", e.message ?: "")
                        }

                    }
                    callback.success(NetworkResult(code, body))
                } catch (e: NetworkException) {
                    FDLogger.logInfo("NETWORK", "RESPONSE " + sequence + " EXCEPTION: " + e.code + " " + e.details)
                    callback.error(e)
                    return
                } catch (e: IOException) {
                    FDLogger.logInfo("NETWORK", "RESPONSE " + sequence + " IOEXCEPTION: " + e.message)
                    callback.error(NetworkException(false, "C001", e.message ?: ""))
                }

            }
        })
    }

    /**
     * Runs the same checks as enqueue, but synchronously. An IOException from execute() or from
     * reading the body propagates without being wrapped.
     */
    override fun execute(): NetworkResult<Any> {
        val response = call.execute()

        val code = response.code
        var bodyString: String? = response.body?.string()
        FDLogger.logInfo("NETWORK", "RESPONSE " + sequence + " BODY \n " + bodyString)

        if (!client.internetConnectivityChecker.hasInternetConnectivity()) {
            throw NetworkException(false, "C004", bodyString ?: response.message)
        }
        if (response.code >= 500) {
            try {
                client.gson.fromJson(bodyString, CPSDKResponse::class.java)
            } catch (e: Exception) {
                throw NetworkException(false, "S500", bodyString ?: response.message)
            }
        }

        if (response.code == client.SESSION_TIMEOUT) {
            try {
                client.gson.fromJson(bodyString, CPSDKResponse::class.java)
                throw NetworkException(false, response.code.toString(), bodyString ?: response.message)
            } catch (e: Exception) {
                throw NetworkException(false, response.code.toString(), bodyString ?: response.message)
            }
        }

        if (!response.isSuccessful) {

            var er: ConnectPayErrorResponse? = null
            try {
                er = client.gson.fromJson(bodyString, ConnectPayErrorResponse::class.java)
            } catch (e: NetworkException) {
                throw NetworkException(false, "C003", e.details)
            } catch (e: Exception) {
                throw NetworkException(false, "C003", e.message ?: "")

            }

        }

        var body: Any? = null
        if (Any::class == Unit::class || Any::class == String::class) {
            body = Unit // haaaaack for Unit and String awareness
        } else {
            if (bodyString == null) {
                throw NetworkException(false, "C002", "response had no body")
            }
            try {
                body = client.gson.fromJson<Any>(bodyString,
                        CPApiCreateExecuteTypeToken().type)
            } catch (e: Exception) {
                throw NetworkException(false, "C003", e.message ?: "")
            }

        }
        return NetworkResult(code, body)
    }
}

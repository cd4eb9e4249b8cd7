/*
 * Adapts an OkHttp Call into the SDK's NetworkCall, with an asynchronous enqueue and a blocking
 * execute that run the same response checks. Both paths log the body under the sequence number,
 * then turn lost connectivity, statuses of 500 or above, the client's SESSION_TIMEOUT status and
 * other unsuccessful statuses into NetworkExceptions with short code strings. Only after these
 * checks is the body deserialized into T with the client's Gson, except that Unit and String
 * targets resolve to Unit. enqueue reports every outcome through the callback, while execute
 * returns the result or throws.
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
import okhttp3.Response
import java.io.IOException

/**
 * Wraps an OkHttp [Call] as a [NetworkCall] whose response body is deserialized into [T].
 */
inline fun <reified T : Any> createCall(call: Call, sequence: Int, internetConnectivityChecker: InternetConnectivityChecker?, client: CPApiClient): NetworkCall<T> = object : NetworkCall<T> {
    override fun enqueue(callback: NetworkCallback<in T>) {
        // A null checker counts as connected, so the pre-send check is skipped rather than failing
        // the call.
        val hasInternetConnection = internetConnectivityChecker?.hasInternetConnectivity() ?: true

        if (!hasInternetConnection) {
            // Returning before call.enqueue means no request is sent at all when the checker
            // reports no connectivity.
            callback.error(NetworkException(true, "C004", internetConnectivityChecker?.noInternetConnectivityMessage() ?: ""))
            return
        }
        call.enqueue(object : Callback {
            override fun onFailure(call: okhttp3.Call, e: IOException) {
                FDLogger.logInfo("NETWORK", "RESPONSE " + sequence + " IOEXCEPTION: " + e.message)
                // Transport failures such as timeouts or refused connections are reported as code
                // C001.
                callback.error(NetworkException(false, "C001", e.message.orEmpty()))
                return
            }

            override fun onResponse(call: Call, response: Response) {
                FDLogger.logInfo("NETWORK", "RESPONSE " + sequence + " CODE: " + response.code)
                val rcode = response.code
                val rbody: String?
                try {
                    // The body is read once into rbody because an OkHttp body can be consumed only
                    // once; logging, error details and parsing all reuse this string.
                    rbody = response.body?.string()
                    FDLogger.logInfo("NETWORK", "RESPONSE " + sequence + " BODY " + "\n " + rbody)
                    // This check uses the client's own checker, not the optional parameter, and
                    // runs after a response has already arrived.
                    if (!client.internetConnectivityChecker.hasInternetConnectivity()) {
                        throw  NetworkException(false, "C004",
                                rbody ?: response.message
                        )
                    }
                    // A 5xx body that is missing or fails to parse as CPSDKResponse becomes S500.
                    // If it parses to a non-null value, processing falls through to the checks
                    // below.
                    if (response.code >= 500) {
                        try {
                            client.gson.fromJson(rbody, CPSDKResponse::class.java)
                                    ?: throw NetworkException(false, "S500", rbody ?: response.message)
                        } catch (e: Exception) {
                            throw NetworkException(false, "S500",
                                    rbody ?: response.message)
                        }
                    }
                    // Every response with this status throws, because the inner throw is caught
                    // and rethrown identically. The exception code is the numeric status as text,
                    // for example "401" if SESSION_TIMEOUT is 401.
                    if (response.code == client.SESSION_TIMEOUT) {
                        try {
                            client.gson.fromJson(rbody, CPSDKResponse::class.java)

                            throw  NetworkException(false, response.code.toString() ,
                                    rbody ?: response.message)
                        } catch (e: Exception) {
                            throw  NetworkException(false, response.code.toString() ,
                                    rbody ?: response.message)
                        }
                    }
                    // For other unsuccessful statuses, only a parse failure raises C003. A body
                    // that parses as ConnectPayErrorResponse lets processing continue to the
                    // result step.
                    if (!response.isSuccessful) {
                        try {
                            client.gson.fromJson<ConnectPayErrorResponse>(rbody, ConnectPayErrorResponse::class.java)

                        }catch (nete: NetworkException) {
                            throw NetworkException(false, "C003", nete.details)
                        } catch (pe: Exception) {
                            throw NetworkException(false, "C003", pe.message.orEmpty())
                        }
                    }
                } catch (ne: NetworkException) {
                    // Any NetworkException from the checks above is logged and delivered once
                    // through callback.error, and the return prevents a success callback.
                    FDLogger.logInfo("NETWORK", "RESPONSE " + sequence + " EXCEPTION: " + ne.code + " " + ne.details)
                    callback.error(ne)
                    return
                } catch (e: IOException) {
                    // An IOException here comes from reading the body and is reported as C001, the
                    // same as a transport failure.
                    FDLogger.logInfo("NETWORK", "RESPONSE " + sequence + " IOEXCEPTION: " + e.message)
                    callback.error(NetworkException(false, "C001", e.message.orEmpty()))
                    return
                }

                val result: Any = try {
                    // T::class can be inspected at runtime only because the function is inline
                    // with a reified T.
                    when (T::class) {
                        Unit::class -> {
                            Unit
                        }
                        // A String target resolves to Unit, as a Unit target does, without parsing
                        // the body.
                        String::class -> {
                            Unit
                        }
                        else -> {
                            // Only typed targets need a body, so a missing body fails here with
                            // C002.
                            if (rbody == null) {
                                throw NetworkException(false, "C002", "response had no body")
                            }
                            // Kotson's reified fromJson builds a type token from T, so generic
                            // targets keep their type arguments.
                            client.gson.fromJson<T>(rbody)
                        }
                    }
                } catch (ne: NetworkException) {
                    FDLogger.logInfo("NETWORK", "RESPONSE " + sequence + " EXCEPTION: " + ne.code + " " + ne.details)
                    callback.error(ne)
                    return
                } catch (pe: Exception) {
                    // Any other parsing error becomes C003 carrying the exception message, or an
                    // empty string when there is none.
                    val ne = NetworkException(false, "C003", pe.message.orEmpty())
                    FDLogger.logInfo("NETWORK", "RESPONSE " + sequence + " EXCEPTION: " + ne.code + " " + ne.details)
                    callback.error(ne)
                    return
                }

                // rcode carries the HTTP status alongside the parsed value on success.
                callback.success(NetworkResult(rcode, result as T))
            }
        })
    }

    // Blocks the calling thread. Unlike enqueue, it does not check the optional checker before
    // sending, and an IOException from call.execute or from reading the body propagates unchanged
    // instead of becoming C001.
    override fun execute(): NetworkResult<T> {
        (call.execute()).run {
            val rcode = this.code
            val rbody: String?

            rbody = this.body?.string()
            FDLogger.logInfo("NETWORK", "RESPONSE " + sequence + " BODY " + "\n " + rbody)
            if (!client.internetConnectivityChecker.hasInternetConnectivity()) {
                throw NetworkException(false, "C004",
                        rbody ?: this.message
                )
            }
            // Same rule as in enqueue: a non-null CPSDKResponse parse lets a 5xx continue to the
            // unsuccessful-status check.
            if (this.code >= 500) {
                try {
                    client.gson.fromJson(rbody, CPSDKResponse::class.java)
                            ?: throw NetworkException(false, "S500", rbody ?: this.message)
                } catch (e: Exception) {
                    throw NetworkException(false, "S500",
                            rbody ?: this.message)
                }
            }
            // This always throws with the status text as the code, because the inner throw is
            // caught and rethrown.
            if (this.code == client.SESSION_TIMEOUT) {
                try {
                    client.gson.fromJson(rbody, CPSDKResponse::class.java)
                    throw NetworkException(false, this.code.toString() ,
                            rbody ?: this.message)
                } catch (e: Exception) {
                    throw NetworkException(false, this.code.toString() ,
                            rbody ?: this.message)
                }
            }
            if (!this.isSuccessful) {
                try {
                    client.gson.fromJson(rbody, ConnectPayErrorResponse::class.java)

                }catch (nete: NetworkException) {
                    throw NetworkException(false, "C003",  nete.details)
                } catch (nwe: Exception) {
                    throw NetworkException(false, "C003", nwe.message.orEmpty())
                }
            }
            val result: Any = try {
                when (T::class) {
                    Unit::class -> {
                        Unit
                    }
                    String::class -> {
                        Unit
                    }
                    else -> {
                        if (rbody == null) {
                            throw NetworkException(false, "C002", "response had no body")
                        }
                        client.gson.fromJson<T>(rbody)
                    }
                }
            } catch (ne: NetworkException) {
                // Rethrown unchanged so that C002 keeps its code instead of being wrapped as C003
                // by the next catch.
                throw ne
            } catch (pe: Exception) {
                throw NetworkException(false, "C003", pe.message.orEmpty())
            }

            return NetworkResult<T>(rcode, result as T)
        }
    }

}

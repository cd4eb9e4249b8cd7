/*
 * Runs an OkHttp Call either asynchronously (enqueue, results go to a NetworkCallback) or blocking
 * (execute, results are returned or thrown), and turns each HTTP response into a NetworkResult or
 * a NetworkException. Both paths read the body into a string once, log it tagged with sequence,
 * and then apply the same ordered checks: connectivity via the client's checker, status 500 or
 * above, status equal to client.SESSION_TIMEOUT, any other unsuccessful status, and finally Gson
 * parsing of the body into Any. Only enqueue consults the optional constructor checker before
 * sending, and only enqueue wraps body-read IOExceptions. Gson and the post-response connectivity
 * checker both come from client.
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
import com.github.salomonbrys.kotson.typeToken
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

/**
 * sequence only tags log lines so a response can be matched to its request.
 * internetConnectivityChecker may be null, in which case the pre-send check in enqueue is skipped.
 */
class CreateCallNetworkCall(
    private val call: Call,
    private val sequence: Int,
    private val internetConnectivityChecker: InternetConnectivityChecker?,
    private val client: CPApiClient
) : NetworkCall<Any> {
    /**
     * Reports through callback rather than throwing. When the optional checker says there is no
     * connection, it fails with C004 and showDetailsToUser true, and call is never enqueued.
     */
    override fun enqueue(callback: NetworkCallback<in Any>) {

        if (internetConnectivityChecker != null && !internetConnectivityChecker.hasInternetConnectivity()) {
            callback.error(
                NetworkException(
                    details = internetConnectivityChecker.noInternetConnectivityMessage(),
                    showDetailsToUser = true,
                    code = "C004"
                )
            )
            return
        }

        // OkHttp invokes these methods on its own dispatcher thread, so the callback methods run
        // off the caller's thread.
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                FDLogger.logInfo("NETWORK", "RESPONSE ${sequence} IOEXCEPTION: ${e.message}")
                // This is a transport failure with no HTTP response. It maps to C001 with details
                // hidden from the user, and a null message becomes an empty string.
                callback.error(
                    NetworkException(
                        details = e.message ?: "",
                        showDetailsToUser = false,
                        code = "C001"
                    )
                )
            }

            override fun onResponse(call: Call, response: Response) {
                FDLogger.logInfo("NETWORK", "RESPONSE ${sequence} CODE: ${response.code}")

                // deliver calls callback.success itself. Only a NetworkException or an IOException
                // thrown from it is turned into callback.error here; any other exception leaves
                // onResponse uncaught.
                try {
                    deliver(
                        callback,
                        response
                    )
                } catch (e: NetworkException) {
                    FDLogger.logInfo(
                        "NETWORK",
                        "RESPONSE ${sequence} EXCEPTION: ${e.code} ${e.details}"
                    )
                    callback.error(
                        e
                    )
                } catch (e: IOException) {
                    // An IOException here comes from reading the body in deliver. It is reported
                    // with code C001, like a transport failure.
                    callback.error(NetworkException(false, "C001", e.message ?: ""))
                }
            }
        })


    }

    /**
     * The checks run in a fixed order and the first matching throw wins. For example, a 503 whose
     * body Gson cannot read as CPSDKResponse yields S500 and never reaches the later checks.
     */
    private fun deliver(callback: NetworkCallback<in Any>, response: Response) {
        // first check for an error
        var bodyString: String? = response.body?.string() ?: null
        FDLogger.logInfo(
            "NETWORK",
            "RESPONSE ${sequence} BODY \n ${bodyString ?: null}"
        )

        // This check runs after the response has arrived and uses the client's checker. Unlike the
        // pre-send check, it hides details from the user and puts the body, or the status message
        // when the body is null, in details.
        if (!client.internetConnectivityChecker.hasInternetConnectivity()) {
            throw NetworkException(
                code = "C004",
                showDetailsToUser = false,
                details = bodyString ?: response.message
            )
        }

        // The parsed value is discarded; only a parse failure matters here. A body that does parse
        // falls through to the checks below.
        if (response.code >= 500) {
            try {
                val errorResponse = client.gson.fromJson(
                    bodyString,
                    CPSDKResponse::class.java
                )
            } catch (e: Exception) {
                throw NetworkException(
                    code = "S500",
                    showDetailsToUser = false,
                    details = bodyString ?: response.message
                )
            }
        }

        // Both branches produce the same exception: the NetworkException thrown inside try is
        // caught by the catch and replaced with an equivalent one. Its code is the numeric status
        // turned into a string.
        if (response.code == client.SESSION_TIMEOUT) {
            try {
                val errorResponse = client.gson.fromJson(
                    bodyString,
                    CPSDKResponse::class.java
                )
                throw NetworkException(
                    code = response.code.toString(),
                    showDetailsToUser = false,
                    details = bodyString ?: response.message
                )
            } catch (e: Exception) {
                throw NetworkException(
                    code = response.code.toString(),
                    showDetailsToUser = false,
                    details = bodyString ?: response.message
                )
            }
        }


        // For any other non-2xx status, only a Gson failure on ConnectPayErrorResponse throws, as
        // C003 with the parser's message; the parsed object itself is not used.
        if (!response.isSuccessful) {
            try {
                val errorResponse = client.gson.fromJson(bodyString, ConnectPayErrorResponse::class.java)
            } catch (e: NetworkException) {
                throw NetworkException(
                    code = "C003",
                    showDetailsToUser = false,
                    details = e.details
                )
            } catch (e: Exception) {
                throw NetworkException(
                    code = "C003",
                    showDetailsToUser = false,
                    details = e.message ?: ""
                )
            }
        }

        // Any is neither Unit nor String, so this branch is the one taken. A null body gives C002;
        // otherwise Gson reads it as Any (maps, lists, strings, doubles or booleans), and a parse
        // failure gives C003.
        val responseBody: Any = if (Any::class != Unit::class && Any::class != String::class) {
            if (bodyString == null) {
                throw NetworkException(
                    code = "C002",
                    showDetailsToUser = false,
                    details = "response had no body"
                )
            } else {
                try {
                    val yourType = typeToken<Any>()

                    client.gson.fromJson<Any>(bodyString, yourType)
                } catch (e: Exception) {
                    throw NetworkException(
                        code = "C003",
                        showDetailsToUser = false,
                        details = e.message ?: ""
                    )
                }
            }
        } else {
            Unit
        }

        // The HTTP status code travels with the parsed body.
        callback.success(NetworkResult(response.code, responseBody))
    }

    /**
     * Blocking counterpart of enqueue plus deliver. It does no pre-send connectivity check, and an
     * IOException from call.execute() or from reading the body reaches the caller unwrapped.
     */
    @Throws(NetworkException::class)
    override fun execute(): NetworkResult<Any> {

        // This blocks the current thread until the response arrives. An OkHttp Call runs only
        // once, so one instance cannot serve both execute and enqueue.
        val response: Response = call.execute()

        var bodyString: String? = response.body?.string() ?: null
        FDLogger.logInfo(
            "NETWORK",
            "RESPONSE ${sequence} BODY \n ${bodyString ?: null}"
        )

        // Same order and codes as in deliver from here on, but the exceptions go to the caller
        // instead of a callback.
        if (!client.internetConnectivityChecker.hasInternetConnectivity()) {
            throw NetworkException(
                code = "C004",
                showDetailsToUser = false,
                details = bodyString ?: response.message
            )
        }

        if (response.code >= 500) {
            try {
                val errorResponse = client.gson.fromJson(
                    bodyString,
                    CPSDKResponse::class.java
                )

            } catch (e: Exception) {
                throw NetworkException(
                    code = "S500",
                    showDetailsToUser = false,
                    details = bodyString ?: response.message
                )
            }

        }

        // The numeric status becomes the error code, as in deliver.
        if (response.code == client.SESSION_TIMEOUT) {
            try {
                val errorResponse = client.gson.fromJson(
                    bodyString,
                    CPSDKResponse::class.java
                )

                throw NetworkException(
                    code = response.code.toString(),
                    showDetailsToUser = false,
                    details = bodyString ?: response.message
                )

            } catch (e: Exception) {
                throw NetworkException(
                    code = response.code.toString(),
                    showDetailsToUser = false,
                    details = bodyString ?: response.message
                )
            }
        }


        if (!response.isSuccessful) {
            try {
                val errorResponse = client.gson.fromJson(bodyString, ConnectPayErrorResponse::class.java)
            } catch (e: NetworkException) {
                throw NetworkException(
                    code = "C003",
                    showDetailsToUser = false,
                    details = e.details
                )
            } catch (e: Exception) {
                throw NetworkException(
                    code = "C003",
                    showDetailsToUser = false,
                    details = e.message ?: ""
                )
            }
        }

        // A null body here throws C002 straight to the caller rather than returning an empty
        // result.
        val responseBody: Any = if (Any::class != Unit::class && Any::class != String::class) {
            if (bodyString == null) {
                throw NetworkException(
                    code = "C002",
                    showDetailsToUser = false,
                    details = "response had no body"
                )
            } else {
                try {
                    val yourType = typeToken<Any>()

                    client.gson.fromJson<Any>(bodyString, yourType)
                } catch (e: Exception) {
                    throw NetworkException(
                        code = "C003",
                        showDetailsToUser = false,
                        details = e.message ?: ""
                    )
                }
            }
        } else {
            Unit
        }

        // The status code is returned alongside the parsed body, as in deliver.
        return NetworkResult(response.code, responseBody)
    }
}

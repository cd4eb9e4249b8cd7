/*
 * Wraps one prepared OkHttp call so it yields a NetworkResult holding a CPSDKResponse, either
 * through enqueue and a NetworkCallback or synchronously through execute. Both paths read the body
 * once, then apply the same ordered checks: connectivity, 5xx, session timeout, other non-success
 * codes, and finally Gson decoding with the CPApiClient's instance. Each failed check becomes a
 * NetworkException with a short code, which enqueue passes to callback.error and execute throws.
 * The sequence value only tags log lines so a response can be matched to its request.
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

class CPApiUpdateCPApiCall(private val call: Call, private val sequence: Int, private val internetConnectivityChecker: InternetConnectivityChecker?, private val client: CPApiClient): NetworkCall<CPSDKResponse> {
    override fun enqueue(callback: NetworkCallback<in CPSDKResponse>) {
        // A null checker skips this pre-check. In this file, this is the only NetworkException
        // built with true as its first argument.
        if (internetConnectivityChecker?.hasInternetConnectivity() == false){
            callback.error(NetworkException(true, "C004", internetConnectivityChecker.noInternetConnectivityMessage()))
            return
        }
        call.enqueue(object: Callback{
            // Transport failures with no response map to C001, using an empty string when the
            // exception has no message.
            override fun onFailure(call: Call, e: IOException) {
                FDLogger.logInfo("NETWORK", "RESPONSE $sequence IOEXCEPTION: ${e.message}")
                callback.error(NetworkException(false, "C001", e.message ?: ""))
            }

            override fun onResponse(call: Call, response: Response) {
                FDLogger.logInfo("NETWORK", "RESPONSE $sequence CODE: ${response.code}")
                try {
                    // OkHttp lets a body be consumed only once, so it is read into s and every
                    // later check reuses s. A read failure is caught below as an IOException and
                    // becomes C001.
                    val s = response.body?.string()
                    FDLogger.logInfo("NETWORK", "RESPONSE $sequence BODY \n $s")
                    // Connectivity is re-checked through the client's checker, not the
                    // constructor's. A response that arrives while offline becomes C004 carrying
                    // the body, or the HTTP message if there is no body.
                    if (!client.internetConnectivityChecker.hasInternetConnectivity()){
                        throw NetworkException(false, "C004", s ?: response.message)
                    }
                    // A status of 500 or above is test-parsed as CPSDKResponse. If the parse
                    // fails, for example on an HTML error page, the call ends with S500 and the
                    // raw body. If it succeeds, control falls through to the later checks.
                    if (response.code >= 500){
                        try{
                            client.gson.fromJson(s, CPSDKResponse::class.java)
                        } catch(e: Exception) {
                            throw NetworkException(false, "S500", s ?: response.message)
                        }
                    }
                    // The throw in the try is caught by its own catch and rethrown the same way. A
                    // status equal to SESSION_TIMEOUT therefore always ends here, with the status
                    // written as text for the code.
                    if (response.code == client.SESSION_TIMEOUT){
                        try{
                            client.gson.fromJson(s, CPSDKResponse::class.java)
                            throw NetworkException(false, response.code.toString(), s ?: response.message)
                        } catch(e: Exception) {
                            throw NetworkException(false, response.code.toString(), s ?: response.message)
                        }
                    }
                    // A parse failure on the remaining non-2xx codes becomes C003. It keeps a
                    // NetworkException's details, or else the exception message. A successful
                    // parse lets control continue to the success decoding.
                    if (!response.isSuccessful) {
                        try {
                            client.gson.fromJson(s, ConnectPayErrorResponse::class.java)
                        } catch (e: NetworkException){
                            throw NetworkException(false, "C003", e.details)
                        } catch (e: Exception) {
                            throw NetworkException(false, "C003", e.message ?: "")
                        }
                    }
                    // Unless the response type is Unit or String, a null body gives C002 and a
                    // body Gson cannot decode gives C003.
                    callback.success(NetworkResult(response.code, if (CPSDKResponse::class == Unit::class || CPSDKResponse::class == String::class) {
                        @Suppress("UNCHECKED_CAST")
                        Unit as CPSDKResponse
                    } else {
                        if (s == null) throw NetworkException(false, "C002", "response had no body")
                        try{
                            val type = typeToken<CPSDKResponse>()
                            client.gson.fromJson<CPSDKResponse>(s, type)
                        } catch (e: Exception) {
                            throw NetworkException(false, "C003", e.message ?: "")
                        }
                    }))
                } catch (e: NetworkException) {
                    FDLogger.logInfo("NETWORK", "RESPONSE $sequence EXCEPTION: ${e.code} ${e.details}")
                    callback.error(e)
                } catch (e: IOException) {
                    FDLogger.logInfo("NETWORK", "RESPONSE $sequence IOEXCEPTION: ${e.message}")
                    callback.error(NetworkException(false, "C001", e.message ?: ""))
                }
            }

        })
    }

    /**
     * This runs the same checks without the pre-request connectivity check or the status log line.
     * Because it catches no IOException, failures from call.execute or from reading the body reach
     * the caller as they are instead of as C001.
     */
    @Throws(NetworkException::class)
    override fun execute(): NetworkResult<CPSDKResponse> {
        val response = call.execute()
        val s = response.body?.string()
        FDLogger.logInfo("NETWORK", "RESPONSE $sequence BODY \n $s")
        if (!client.internetConnectivityChecker.hasInternetConnectivity()){
            throw NetworkException(false, "C004", s ?: response.message)
        }
        if (response.code >= 500){
            try{
                client.gson.fromJson(s, CPSDKResponse::class.java)
            } catch(e: Exception) {
                throw NetworkException(false, "S500", s ?: response.message)
            }
        }
        if (response.code == client.SESSION_TIMEOUT){
            try{
                client.gson.fromJson(s, CPSDKResponse::class.java)
                throw NetworkException(false, response.code.toString(), s ?: response.message)
            } catch(e: Exception) {
                throw NetworkException(false, response.code.toString(), s ?: response.message)
            }
        }
        if (!response.isSuccessful) {
            try {
                client.gson.fromJson(s, ConnectPayErrorResponse::class.java)
            } catch (e: NetworkException){
                throw NetworkException(false, "C003", e.details)
            } catch (e: Exception) {
                throw NetworkException(false, "C003", e.message ?: "")
            }
        }
        return NetworkResult(response.code, if (CPSDKResponse::class == Unit::class || CPSDKResponse::class == String::class) {
            @Suppress("UNCHECKED_CAST")
            Unit as CPSDKResponse
        } else {
            if (s == null) throw NetworkException(false, "C002", "response had no body")
            try{
                val type = typeToken<CPSDKResponse>()
                client.gson.fromJson<CPSDKResponse>(s, type)
            } catch (e: Exception) {
                throw NetworkException(false, "C003", e.message ?: "")
            }
        })
    }
}

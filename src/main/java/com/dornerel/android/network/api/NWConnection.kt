/*
 * Runs one NWHandler request in a new IO-dispatcher scope: headers are copied, a protection token
 * is added on request, the request goes through APIHandler, and both it and its outcome are logged
 * when logging is on; only the final callback switches to the main dispatcher. The returned Job is
 * the caller's handle for cancelling.
 */
package com.dornerel.android.network.api

import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.utils.DomainEngine
import com.dornerel.android.network.utils.NetworkConfiguration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Header under which a domain-protection token travels. */
private const val PROTECTION_TOKEN_HEADER = "X-D-Token"

/**
 * Sends the handler's request on the IO dispatcher and hands the outcome to returnResult or
 * returnError on the main thread. An error keeps the raw error body in errorString and the HTTP
 * status in httpStatus.
 */
fun <T> connect(handler: NWHandler<T>, logging: Boolean): Job = CoroutineScope(Dispatchers.IO).launch {
    val tag = handler.errorLabelName ?: handler.javaClass.simpleName
    val headers = LinkedHashMap<String, String>()
    // A later pair with the same name overwrites an earlier one, and the token below overwrites a
    // handler header of that name.
    handler.headers?.forEach { headers[it.first] = it.second }
    if (handler.enableDomainProtection()) {
        val token = DomainEngine.getImpervaToken(handler.domainKey, tag, logging)
        // A token that is not a String, null included, is dropped and the request goes out without
        // it.
        if (token is String) headers[PROTECTION_TOKEN_HEADER] = token
    }
    if (logging) {
        // Example: a POST with isPIURL true and body {} logs POST <url withheld> {}; a null body
        // adds nothing.
        handler.log(tag, "${handler.httpMethod} ${if (handler.isPIURL) "<url withheld>" else handler.url}" +
            (handler.requestData?.let { " " + if (handler.isPIRequestData) "<body withheld>" else it } ?: ""))
    }
    val configuration = NetworkConfiguration().apply { isEnabled = logging; clientName = tag }
    val result = APIHandler<T>(configuration).executeJsonRequest(
        handler.httpMethod, handler.url, headers, null, handler.responseType,
        handler.requestData, tag, null
    )
    // A non-null networkError wins over statusCode, both in the logged line and in which callback
    // runs.
    val error: BaseNetworkError? = result.networkError
    if (logging) handler.log(tag, error?.let { "failed ${it.httpStatus}" } ?: "ok ${result.statusCode}")
    withContext(Dispatchers.Main) {
        @Suppress("UNCHECKED_CAST")
        if (error == null) handler.returnResult(result as com.dornerel.android.network.model.BaseNetworkResult<T>)
        else handler.returnError(error)
    }
}

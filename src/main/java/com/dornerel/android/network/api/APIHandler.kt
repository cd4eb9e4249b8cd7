/*
 * Sends HTTP requests through a Retrofit-built ServiceEndpoints and turns the responses into
 * BaseNetworkResult objects, in two styles. As a Retrofit Callback, onResponse and onFailure push
 * each result or error to the stored callback, using Gson to parse into modelClass or responseType
 * when either is set. The suspend executeJsonRequest returns a result directly instead, turning a
 * missing method, a bad response type, multipart, an empty body, HTTP errors and thrown exceptions
 * into error results. Each constructor ends up building its own Retrofit instance; only some store
 * the callback and tag that the callback path reads.
 */
package com.dornerel.android.network.api

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.android.network.retrofit.NetworkInstance
import com.dornerel.android.network.retrofit.ServiceEndpoints
import com.dornerel.android.network.utils.NetworkConfiguration
import java.io.IOException
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

class APIHandler<T> : BaseAPIHandler<T>, Callback<JsonElement> {
    /**
     * Receives results on the callback path and is dereferenced with !!, so it must be set by a
     * callback-taking constructor before Retrofit calls back.
     */
    private var callback: com.dornerel.android.network.utils.Callback<T>? = null
    /**
     * When non-null, onResponse parses successful bodies into this class, and it takes precedence
     * over responseType.
     */
    private var modelClass: Class<T>? = null

    private var responseType: Type? = null

    private var serviceEndpoints: ServiceEndpoints? = null
    private lateinit var retrofit: Retrofit

    /**
     * Copied onto every result and error from the callback path; only the five-argument
     * constructor sets it.
     */
    private var tag: String? = null

    /**
     * Leaves callback and tag null, so an instance built this way fits executeJsonRequest, which
     * takes its tag per call.
     */
    constructor(configuration: NetworkConfiguration): super() {
        val builder = NetworkInstance.Builder(null)
            .setConnectTimeout(configuration.connectTimeout)
            .setTimeout(configuration.readTimeout)
            .setLoggingEnabled(configuration.isEnabled)
            .setUserAgent(configuration.clientName)
        retrofit = builder.build()
        serviceEndpoints = retrofit.create(ServiceEndpoints::class.java)
    }

    /**
     * Used when reading an HTTP error body throws, so the IOException itself becomes the error's
     * cause and the data is null.
     */
    private fun toErrorResult(e: Exception, tag: String): BaseNetworkResult<T> {
        val networkError = BaseNetworkError(e)
        networkError.setTag(tag)
        val baseNetworkResult: BaseNetworkResult<T> = BaseNetworkResult(null)
        baseNetworkResult.setError(networkError)
        return baseNetworkResult
    }

    override fun onFailure(call: Call<JsonElement>, t: Throwable) {
        val error: BaseNetworkError
        // Exceptions are wrapped whole; other Throwables keep only their message, with code 1001.
        if (t is java.lang.Exception) {
            error = BaseNetworkError(t)
            error.setTag(tag)
        } else {
            error = BaseNetworkError(t.message, 1001)
            error.setTag(tag)
        }
        callback!!.onError(error)
    }

    override fun onResponse(call: Call<JsonElement>, response: Response<JsonElement>) {
        // Three cases: success with a parse target is decoded by Gson, success without one passes
        // the raw body through, and anything else becomes an error built from the error body and
        // HTTP status.
        if (response.isSuccessful() && (modelClass != null || responseType != null)) {
            val result: BaseNetworkResult<T>
            if (modelClass != null) {
                val obj = Gson().fromJson<T>(response.body(), modelClass!!)
                result = BaseNetworkResult(obj)
            } else {
                val obj = Gson().fromJson<T>(response.body(), responseType)
                result = BaseNetworkResult(obj)
            }
            result.statusCode = response.code()
            result.headers = response.headers().toMultimap()
            result.tag = tag
            callback!!.onSuccess(result)
        } else if (response.isSuccessful && modelClass == null && responseType == null) {
            // Unchecked cast of the raw JsonElement, so a T that is not a JsonElement type fails
            // only where the value is used; the status code is not copied in this case.
            val obj = response.body() as T?
            val result = BaseNetworkResult(obj)
            result.headers = response.headers().toMultimap()
            result.tag = tag
            callback!!.onSuccess(result)
        } else {
            try {
                // Reading the error body can throw an IOException, which the catch below reports
                // instead.
                val error = BaseNetworkError(response.errorBody()!!.string(), response.code())
                error.setTag(tag)
                callback!!.onError(error)
            } catch (e: IOException) {
                val error = BaseNetworkError(e)
                error.setTag(tag)
                callback!!.onError(error)
            }
        }
    }

    /**
     * Returns the outcome instead of calling back, and takes the tag per call rather than from the
     * field.
     */
    suspend fun executeJsonRequest(
        method: NetworkModuleHttpMethods?,
        endPoint: String?,
        headers: Map<String, String>?,
        params: Map<String, String>?,
        responseType: Any?,
        requestJson: String?,
        tag: String,
        multiPartList: List<Pair<String, Any>>?
    ): BaseNetworkResult<T?> {
        if (method == null) {
            return createErrorResult(
                BaseNetworkError.invalidRequestMessage(),
                BaseNetworkError.invalidRequestCode(),
                tag
            ) as BaseNetworkResult<T?>
        }

        // responseType is declared as Any?, so it must be a reflect Type, such as a Class or a
        // TypeToken's type, before Gson can use it.
        if (responseType !is Type) {
            return createErrorResult(
                BaseNetworkError.invalidRequestMessage(),
                BaseNetworkError.invalidRequestCode(),
                tag
            ) as BaseNetworkResult<T?>
        }

        var baseNetworkResult: BaseNetworkResult<T?>? = null

        try {
            val response: Response<JsonElement>? = if (method == NetworkModuleHttpMethods.MULTIPARTPOST) {
                // Multipart is not sent from here; the null response below replaces this with the default error
                baseNetworkResult = createErrorResult(
                    BaseNetworkError.invalidRequestMessage()!!,
                    BaseNetworkError.invalidRequestCode(),
                    tag
                ) as BaseNetworkResult<T?>?
                null
            } else {
                // A null response from here falls through to the default error below.
                method.execute(serviceEndpoints!!, endPoint, headers, params, requestJson)
            }

            if (response == null) {
                baseNetworkResult = createErrorResult(
                    BaseNetworkError.defaultMessage()!!,
                    BaseNetworkError.defaultCode(),
                    tag
                ) as BaseNetworkResult<T?>?
            } else if (response.isSuccessful && response.body() != null) {
                // Gson decodes the body into responseType; a malformed body throws and is handled
                // by the outer catch.
                baseNetworkResult = BaseNetworkResult<T?>(Gson().fromJson<T>(response.body(), responseType))
                baseNetworkResult.setStatusCode(response.code())
                // The cast adapts the header multimap to the setter's nullable-key map type.
                baseNetworkResult.setHeaders(response.headers().toMultimap() as Map<String?, List<String>>)
                baseNetworkResult.setTag(tag)
            } else if (response.isSuccessful && response.body() == null) {
                // A successful status with no body, for example 204, still gives an error result,
                // but it keeps the real status code.
                baseNetworkResult = createErrorResult(
                    BaseNetworkError.defaultMessage()!!,
                    response.code(),
                    tag
                ) as BaseNetworkResult<T?>?
            } else {
                try {
                    // Falls back to the null-body message when the error body is absent; string()
                    // may throw an IOException, which is caught below.
                    val error = response.errorBody()?.string()?: BaseNetworkError.nullBodyMessage()
                    baseNetworkResult = createErrorResult(
                        error!!,
                        response.code(),
                        tag
                    ) as BaseNetworkResult<T?>?
                } catch (e: IOException) {
                    baseNetworkResult = toErrorResult(e, tag) as BaseNetworkResult<T?>
                }
            }
        } catch (e: Exception) {
            // Any exception here, including network or parse failures, becomes a default-coded
            // error with the exception attached as its cause.
            baseNetworkResult = createErrorResult(
                e.message ?: BaseNetworkError.defaultMessage()!!,
                BaseNetworkError.defaultCode(), tag
            ) as BaseNetworkResult<T?>?
            baseNetworkResult?.networkError?.cause = e
        }

        // Makes sure a result is always returned even if no branch above assigned one.
        if (baseNetworkResult == null) {
            baseNetworkResult = createErrorResult(
                BaseNetworkError.nullBodyMessage()!!,
                BaseNetworkError.nullBodyCode(), tag
            ) as BaseNetworkResult<T?>?
        }

        return baseNetworkResult as BaseNetworkResult<T?>
    }


    /**
     * Fills in the default connect and read timeouts, then delegates.
     */
    constructor(
        callback: com.dornerel.android.network.utils.Callback<T>,
        withLogging: Boolean
    ) : this(
        callback,
        NetworkConfiguration.defaultConnectTimeout,
        NetworkConfiguration.defaultReadTimeout,
        withLogging
    )


    constructor(
        callback: com.dornerel.android.network.utils.Callback<T>,
        withLogging: Boolean,
        tag: String
    ) : this(
        callback,
        NetworkConfiguration.defaultConnectTimeout,
        NetworkConfiguration.defaultReadTimeout,
        withLogging,
        tag
    )

    /**
     * Sets no logging option, so the builder's default applies, and the tag stays null.
     */
    constructor(
        callback: com.dornerel.android.network.utils.Callback<T>,
        connectTimeout: Long,
        readTimeout: Long
    ) : super() {
        val builder =
            NetworkInstance.Builder(null).setConnectTimeout(connectTimeout).setTimeout(readTimeout)

        retrofit = builder.build()

        serviceEndpoints = retrofit.create<ServiceEndpoints>(ServiceEndpoints::class.java)

        this.callback = callback
    }

    constructor(
        callback: com.dornerel.android.network.utils.Callback<T>,
        connectTimeout: Long,
        readTimeout: Long,
        withLogging: Boolean
    ) : super() {
        val builder =
            NetworkInstance.Builder(null).setConnectTimeout(connectTimeout).setTimeout(readTimeout)
                .setLoggingEnabled(withLogging)

        retrofit = builder.build()

        serviceEndpoints = retrofit.create<ServiceEndpoints>(ServiceEndpoints::class.java)

        this.callback = callback
    }


    constructor(
        callback: com.dornerel.android.network.utils.Callback<T>,
        connectTimeout: Long,
        readTimeout: Long,
        withLogging: Boolean,
        tag: String
    ) :
        super() {
        // The only constructor that also stores a tag for the callback path.
        val builder = NetworkInstance.Builder(null).setConnectTimeout(connectTimeout).setTimeout(readTimeout)
                .setLoggingEnabled(withLogging)

        retrofit = builder.build()
        serviceEndpoints = retrofit.create<ServiceEndpoints>(ServiceEndpoints::class.java)

        this.callback = callback
        this.tag = tag
    }
}

/*
 * Provides subclasses a shared builder for tagged error results whose data is null.
 */
package com.dornerel.android.network.api

import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult

abstract class BaseAPIHandler<T> {
    /**
     * APIHandler casts this result to its nullable-T form when returning it.
     */
    protected fun createErrorResult(
        message: String,
        code: Int,
        tag: String
    ): BaseNetworkResult<T> {
        val networkError = BaseNetworkError(message, code)
        networkError.setTag(tag)
        val baseNetworkResult = BaseNetworkResult<T>(null)
        baseNetworkResult.setError(networkError)
        return baseNetworkResult
    }
}

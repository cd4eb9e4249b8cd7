package com.dornerel.authenticator.util

/**
 * Contravariant in S, so a delegate for a supertype can receive a subtype result.
 */
interface BaseDelegate<in S> {
    fun onSuccess(result: S)
    fun onError(networkError: NetworkErrorWrapper)
}

package com.obrelia.util.network

/**
 * Calls the appropriate method once the network response returns and the requested call is finished.
 */
interface NetworkCallback<T> {
    /**
     * Exactly one of these is expected per finished call.
     */
    fun error(exception: NetworkException)
    fun success(networkResult: NetworkResult<out T>)
}

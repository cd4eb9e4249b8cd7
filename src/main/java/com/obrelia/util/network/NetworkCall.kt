package com.obrelia.util.network

/**
 * Asynchronous call that reports its result through the callback.
 */
interface NetworkCall<T> {
    fun enqueue(callback: NetworkCallback<in T>)

    /** Runs the call on the calling thread; failures are thrown as [NetworkException]. */
    fun execute(): NetworkResult<T>
}

/*
 * Holds a response or an exception; handleResource uses the response when both are set.
 */
package com.obrelia.util.network

data class NetworkResource<T>(
    val response: T? = null,
    val exception: NetworkException? = null
)

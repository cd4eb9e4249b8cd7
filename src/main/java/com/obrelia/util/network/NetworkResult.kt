package com.obrelia.util.network

/**
 * Wrapper for response code and actual body of the response.
 */
data class NetworkResult<T>(val code: Int, val body: T)

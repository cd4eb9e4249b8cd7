/*
 * Callback pair: success with a nullable response, or an error wrapper.
 */
package com.dornerel.authenticator.util

interface BaseDelegate<in S> {
    fun onSuccess(response: S?)
    fun onError(errorWrapper: NetworkErrorWrapper?)
}

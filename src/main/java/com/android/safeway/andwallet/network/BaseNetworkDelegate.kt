/*
 * Callback contract through which each request handler hands back a parsed response or an error.
 */
package com.android.safeway.andwallet.network

import com.dornerel.android.network.model.BaseNetworkError

/**
 * Interface for network callbacks
 */
interface BaseNetworkDelegate<S> {

    fun onSuccess(response: S?)
    fun onError(error: BaseNetworkError?)
}

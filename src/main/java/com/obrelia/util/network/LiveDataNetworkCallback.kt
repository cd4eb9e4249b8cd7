package com.obrelia.util.network

import android.os.Handler
import androidx.lifecycle.MutableLiveData

/**
 * NetworkCallback implementation which will set the value of given LiveData based on network response.
 */
internal class LiveDataNetworkCallback<T>(
    private val handler: Handler,
    private val networkResourceLiveData: MutableLiveData<NetworkResource<T>>
) : NetworkCallback<T> {

    /**
     * Posts to the handler because LiveData.setValue must run on the main thread, while callbacks
     * may arrive elsewhere.
     */
    override fun error(ex: NetworkException) {
        handler.post { networkResourceLiveData.value = NetworkResource(exception = ex) }
    }

    override fun success(networkResult: NetworkResult<out T>) {
        // Only the body is kept; the response code is dropped.
        handler.post { networkResourceLiveData.value = NetworkResource(response = networkResult.body) }
    }
}

/*
 * Network settings with millisecond timeouts, defaulting to 30 and 90 seconds, that can be changed
 * only inside this module.
 */
package com.dornerel.android.network.utils

class NetworkConfiguration {
    companion object {
        val defaultConnectTimeout = 30000L //30 sec
        val defaultReadTimeout = 90000L //90 sec
    }

    var connectTimeout: Long = defaultConnectTimeout
        internal set

    var readTimeout: Long = defaultReadTimeout
        internal set

    var isEnabled: Boolean = false

    var clientName: String = "OkHttp"
}

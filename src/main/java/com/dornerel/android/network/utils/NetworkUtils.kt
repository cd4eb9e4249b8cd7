/*
 * Reports whether the active network is connected, and returns false when the service or active
 * network is missing or when the query throws.
 */
package com.dornerel.android.network.utils

import android.content.Context
import android.net.ConnectivityManager

class NetworkUtils {
    companion object {
        @JvmStatic
        fun isNetworkAvailable(context: Context): Boolean = try {
            // The cast is nullable, so a missing service gives false instead of an exception.
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            val networkInfo = connectivityManager?.activeNetworkInfo
            networkInfo != null && networkInfo.isConnected
        } catch (e: Exception) {
            false
        }
    }
}

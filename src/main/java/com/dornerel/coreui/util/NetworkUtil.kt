/*
 * Reports whether the active network is connected, using the system connectivity service; any
 * exception during the lookup yields false.
 */
package com.dornerel.coreui.util

import android.content.Context
import android.net.ConnectivityManager

class NetworkUtil {
    companion object{
        fun isNetworkConnected(context: Context): Boolean {
            var result : Boolean = false
            try {
                val connectivityManager =
                    context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
                if (connectivityManager?.activeNetworkInfo?.isConnected == true) {
                    result = true
                }
            }catch (ex: Exception){
                result = false
            }
            return result
        }
    }
}

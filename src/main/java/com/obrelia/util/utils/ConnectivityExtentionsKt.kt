package com.obrelia.util.utils

import android.net.ConnectivityManager

/**
 * True when the device has an active network that is connected (the SDK's
 * InternetConnectivityChecker asks this before and after each call).
 */
@Suppress("DEPRECATION")
fun isNetworkAvailable(connectivityManager: ConnectivityManager): Boolean =
    connectivityManager.activeNetworkInfo?.isConnected == true

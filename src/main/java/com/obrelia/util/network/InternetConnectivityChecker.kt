/*
 * Reports whether internet connectivity exists and gives the message for when it does not.
 */
package com.obrelia.util.network

interface InternetConnectivityChecker {
    fun hasInternetConnectivity(): Boolean
    fun noInternetConnectivityMessage(): String
}

/*
 * Posted by PWMBEnrollmentConfigurationCallback when its request fails, this maps the failure to
 * one CPSDKError for the client.
 */
package com.obrelia.cpsdk.external

import com.obrelia.cpsdk.CPSDKErrorCode
import com.obrelia.cpsdk.getErrorJson
import com.obrelia.cpsdk.getSDKErrorMessage
import com.obrelia.util.network.NetworkException

internal class PWMBEnrollmentNetworkErrorRunnable(
    private val outer: PWMBEnrollmentConfigurationCallback,
    private val networkException: NetworkException
) : Runnable {
    override fun run() {
        // Connectivity is checked at run time. With no connection the result is NO_NETWORK_ERROR
        // with its error JSON; otherwise NETWORK_ERROR carries the exception's message.
        if (!outer.sdk.cpApiClient.hasInternetConnectivity()) {
            CPSDKErrorCode.NO_NETWORK_ERROR.also {
                outer.configurationCallback.onError(CPSDKError(code = it, message = getErrorJson(it)))
            }
        } else {
            outer.configurationCallback.onError(CPSDKError(code = CPSDKErrorCode.NETWORK_ERROR, message = getSDKErrorMessage(networkException)))
        }
    }
}

/*
 * Turns a failed ManualEnrollment configuration request into one CPSDKError, choosing the code by
 * connectivity.
 */
package com.obrelia.cpsdk.external

import com.obrelia.cpsdk.CPSDKErrorCode
import com.obrelia.cpsdk.getErrorJson
import com.obrelia.cpsdk.getSDKErrorMessage
import com.obrelia.util.network.NetworkException

internal class ManualEnrollmentNetworkErrorRunnable(
    private val outer: ManualEnrollmentConfigurationCallback,
    private val networkException: NetworkException
) : Runnable {
    override fun run() {
        // Connectivity is checked when this runs on sdk.handler. Offline gives NO_NETWORK_ERROR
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

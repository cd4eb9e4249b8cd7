/*
 * Maps a failed UpdateEnrollment configuration request to a CPSDKError, reaching the SDK through
 * the outer callback's cpsdk property.
 */
package com.obrelia.cpsdk.external

import com.obrelia.cpsdk.CPSDKErrorCode
import com.obrelia.cpsdk.getErrorJson
import com.obrelia.cpsdk.getSDKErrorMessage
import com.obrelia.util.network.NetworkException

internal class UpdateEnrollmentNetworkErrorRunnable(
    private val outer: UpdateEnrollmentConfigurationCallback,
    private val networkException: NetworkException
) : Runnable {
    override fun run() {
        // Offline at run time yields NO_NETWORK_ERROR with its error JSON; otherwise NETWORK_ERROR
        // carries a message derived from the exception.
        if (!outer.cpsdk.cpApiClient.hasInternetConnectivity()) {
            CPSDKErrorCode.NO_NETWORK_ERROR.also {
                outer.configurationCallback.onError(CPSDKError(code = it, message = getErrorJson(it)))
            }
        } else {
            outer.configurationCallback.onError(CPSDKError(code = CPSDKErrorCode.NETWORK_ERROR, message = getSDKErrorMessage(networkException)))
        }
    }
}

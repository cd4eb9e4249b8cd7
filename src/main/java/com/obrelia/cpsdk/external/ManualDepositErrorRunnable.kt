/*
 * Reports a failed configuration request to the parent's configurationCallback. When cpApiClient
 * shows no connectivity at run time it sends NO_NETWORK_ERROR with that code's standard JSON.
 * Otherwise it sends NETWORK_ERROR carrying the message derived from the exception.
 */
package com.obrelia.cpsdk.external

import com.obrelia.cpsdk.CPSDKErrorCode
import com.obrelia.cpsdk.getErrorJson
import com.obrelia.cpsdk.getSDKErrorMessage
import com.obrelia.util.network.NetworkException

internal class ManualDepositErrorRunnable(
    private val parent: ManualDepositConfigurationCallback,
    private val networkException: NetworkException
) : Runnable {
    override fun run() {
        if (!parent.sdk.cpApiClient.hasInternetConnectivity()) {
            val error = CPSDKErrorCode.NO_NETWORK_ERROR
            parent.configurationCallback.onError(CPSDKError(error, getErrorJson(error)))
        } else {
            parent.configurationCallback.onError(
                CPSDKError(CPSDKErrorCode.NETWORK_ERROR, getSDKErrorMessage(networkException))
            )
        }
    }
}

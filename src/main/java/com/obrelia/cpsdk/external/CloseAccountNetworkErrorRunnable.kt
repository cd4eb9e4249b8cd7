package com.obrelia.cpsdk.external

import com.obrelia.cpsdk.CPSDKErrorCode
import com.obrelia.cpsdk.getErrorJson
import com.obrelia.cpsdk.getSDKErrorMessage
import com.obrelia.util.network.NetworkException

/**
 * A network error runnable used in CloseAccountConfigurationCallback
 *
 * @property callback a callback reference responsible for forwarding the final call when run
 * @property networkException the thrown network exception
 */
class CloseAccountNetworkErrorRunnable(
        private val callback: CloseAccountConfigurationCallback,
        private val networkException: NetworkException) : Runnable {
    /**
     * Delivers the final callback when run
     *
     * Specifics:
     * the API client's hasInternetConnectivity method is invoked and depending on the result -
     * either a NO_NETWORK_ERROR or a NETWORK_ERROR error is reported to the configuration callback
     *
     */
    override fun run() {
        // Scoping on the callback gives access to its cpsdk and configurationCallback; the
        // connectivity check runs when the runnable runs, not when the network error happened.
        callback.run{
            if (!cpsdk.cpApiClient.hasInternetConnectivity()) {
                configurationCallback.onError(CPSDKError(CPSDKErrorCode.NO_NETWORK_ERROR,
                    getErrorJson(CPSDKErrorCode.NO_NETWORK_ERROR)))
            }
            else {
                // With connectivity present, the failure is attributed to the request itself, and
                // the exception's message is passed along.
                configurationCallback.onError(CPSDKError(CPSDKErrorCode.NETWORK_ERROR,
                    getSDKErrorMessage(networkException)))
            }
        }
    }
}

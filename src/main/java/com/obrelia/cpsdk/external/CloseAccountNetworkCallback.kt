package com.obrelia.cpsdk.external

import com.obrelia.cpsdk.CPSDKResponse
import com.obrelia.util.network.NetworkCallback
import com.obrelia.util.network.NetworkException
import com.obrelia.util.network.NetworkResult

/**
 * A network callback used in CloseAccountConfigurationCallback
 *
 * @property callback a callback reference responsible for forwarding the final call
 * @property lWorkflow the loadable workflow reference
 */
class CloseAccountNetworkCallback(
    private val callback: CloseAccountConfigurationCallback,
    private val lWorkflow: CloseAccount): NetworkCallback<CPSDKResponse>
{
    /**
     * Stores the error on the workflow and still reports the workflow as loaded
     *
     * @param networkException the error to be handled
     */
    override fun error(networkException: NetworkException)
    {
        // The error is stored before posting, so the workflow already carries preLaunchError when
        // onSuccess receives it.
        lWorkflow.setPreLaunchError(networkException)
        callback.run{
            cpsdk.handler.post{
                // A failed fetch still reports success; consumers must check preLaunchError to
                // tell the two outcomes apart.
                configurationCallback.onSuccess(lWorkflow)
            }
        }
    }

    /**
     * Success
     *
     * @param networkResult the success response
     */
    override fun success(networkResult: NetworkResult<out CPSDKResponse>)
    {
        callback.run {
            cpsdk.handler.post {
                // Delivery is posted to the SDK handler so that onSuccess runs on the same thread
                // as every other outcome.
                configurationCallback.onSuccess(lWorkflow)
            }
        }
    }
}

/*
 * Finishes the customer-info fetch for a ManualDeposit by posting the given workflow to the
 * parent's callback through the parent's SDK handler. Both outcomes report success. Only the error
 * path first records the exception with setPreLaunchError.
 */
package com.obrelia.cpsdk.external

import com.obrelia.cpsdk.CPSDKResponse
import com.obrelia.util.network.NetworkCallback
import com.obrelia.util.network.NetworkException
import com.obrelia.util.network.NetworkResult

internal class ManualDepositWorkflowCallback(
    private val parent: ManualDepositConfigurationCallback,
    private val workflow: ManualDeposit
) : NetworkCallback<CPSDKResponse> {
    override fun success(networkResult: NetworkResult<out CPSDKResponse>) {
        parent.sdk.handler.post { parent.configurationCallback.onSuccess(workflow) }
    }

    override fun error(networkException: NetworkException) {
        workflow.setPreLaunchError(networkException)
        parent.sdk.handler.post { parent.configurationCallback.onSuccess(workflow) }
    }
}

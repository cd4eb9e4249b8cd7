package com.obrelia.cpsdk.external

import com.obrelia.util.network.NetworkCallback
import com.obrelia.util.network.NetworkException
import com.obrelia.util.network.NetworkResult

/**
 * Reports the workflow as a success either way; a customer info failure is only stored on the
 * workflow.
 */
class ManualDepositWorkflowCallback(
    private val parent: ManualDepositConfigurationCallback,
    private val workflow: Workflow
) : NetworkCallback {
    override fun success(networkResult: NetworkResult) {
        parent.cpsdk.handler.post { parent.configurationCallback.onSuccess(workflow) }
    }

    override fun error(networkException: NetworkException) {
        // Set before posting so the callback already sees preLaunchError.
        workflow.preLaunchError = networkException
        parent.cpsdk.handler.post { parent.configurationCallback.onSuccess(workflow) }
    }
}

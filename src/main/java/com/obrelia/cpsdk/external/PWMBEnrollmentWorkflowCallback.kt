package com.obrelia.cpsdk.external

import com.obrelia.util.network.NetworkCallback
import com.obrelia.util.network.NetworkException
import com.obrelia.util.network.NetworkResult

internal class PWMBEnrollmentWorkflowCallback(
    private val outer: PWMBEnrollmentConfigurationCallback,
    private val workflow: Workflow
) : NetworkCallback {
    /**
     * A fetch failure still ends in onSuccess; the exception travels on the workflow as
     * preLaunchError.
     */
    override fun error(networkException: NetworkException) {
        workflow.preLaunchError = networkException
        outer.sdk.handler.post { outer.configurationCallback.onSuccess(workflow) }
    }

    /**
     * On success, the workflow prepared earlier is delivered.
     */
    override fun success(networkResult: NetworkResult) {
        outer.sdk.handler.post { outer.configurationCallback.onSuccess(workflow) }
    }

}

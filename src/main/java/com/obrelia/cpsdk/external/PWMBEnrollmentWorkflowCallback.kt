/*
 * Completes the PWMBEnrollment customer-info step. Both outcomes post onSuccess with the workflow,
 * so a failed fetch does not stop the client from getting it.
 */
package com.obrelia.cpsdk.external

import com.obrelia.cpsdk.CPSDKResponse
import com.obrelia.util.network.NetworkCallback
import com.obrelia.util.network.NetworkException
import com.obrelia.util.network.NetworkResult

internal class PWMBEnrollmentWorkflowCallback(
    private val outer: PWMBEnrollmentConfigurationCallback,
    private val workflow: PWMBEnrollment
) : NetworkCallback<CPSDKResponse> {
    override fun error(networkException: NetworkException) {
        // The pre-launch error is recorded first, so the posted callback sees it.
        workflow.setPreLaunchError(networkException)
        outer.sdk.handler.post { outer.configurationCallback.onSuccess(workflow) }
    }

    override fun success(networkResult: NetworkResult<out CPSDKResponse>) {
        outer.sdk.handler.post { outer.configurationCallback.onSuccess(workflow) }
    }

}

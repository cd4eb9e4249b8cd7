/*
 * Finishes the ManualEnrollment customer-info fetch. Whether it fails or succeeds, the client gets
 * onSuccess with the same workflow, posted through sdk.handler.
 */
package com.obrelia.cpsdk.external

import com.obrelia.cpsdk.CPSDKResponse
import com.obrelia.util.network.NetworkCallback
import com.obrelia.util.network.NetworkException
import com.obrelia.util.network.NetworkResult

internal class ManualEnrollmentWorkflowCallback(
    private val outer: ManualEnrollmentConfigurationCallback,
    private val workflow: ManualEnrollment
) : NetworkCallback<CPSDKResponse> {
    override fun error(networkException: NetworkException) {
        // The error is stored on the workflow before posting, so it is already in place when the
        // client receives the workflow.
        workflow.setPreLaunchError(networkException)
        outer.sdk.handler.post {
            outer.configurationCallback.onSuccess(workflow)
        }
    }

    override fun success(networkResult: NetworkResult<out CPSDKResponse>) {
        outer.sdk.handler.post {
            outer.configurationCallback.onSuccess(workflow)
        }
    }

}

/*
 * Handles the configuration response for the update-enrollment workflow and reports the outcome to
 * ConfigurationCallback by posting onto cpsdk.handler. On success, the page JSON is loaded into
 * the configuration manager first, because the validity and EWS checks that follow read
 * mainScreenConfiguration. An invalid page ends in onError. Otherwise the workflow is returned at
 * once, or only after a customer-info fetch whose failure is stored on the workflow.
 */
package com.obrelia.cpsdk.external

import com.obrelia.cpsdk.ConfigurationResponse
import com.obrelia.cpsdk.CPSDKErrorCode
import com.obrelia.cpsdk.CPSDKResponse
import com.obrelia.cpsdk.CustomerInfoFetchConfig
import com.obrelia.cpsdk.getErrorJson
import com.obrelia.cpsdk.loadCustomerInfo
import com.obrelia.util.network.NetworkCallback
import com.obrelia.util.network.NetworkException
import com.obrelia.util.network.NetworkResult
import kotlin.reflect.full.createInstance

internal class UpdateEnrollmentConfigurationCallback(
    val cpsdk: CPSDK,
    val configurationCallback: ConfigurationCallback<UpdateEnrollment>,
    val cpConfiguration: CPConfiguration
) : NetworkCallback<ConfigurationResponse> {

    override fun error(networkException: NetworkException) {
        // Passes this callback and the exception to UpdateEnrollmentNetworkErrorRunnable, which
        // runs on cpsdk.handler.
        cpsdk.handler.post(UpdateEnrollmentNetworkErrorRunnable(this, networkException))
    }

    override fun success(networkResult: NetworkResult<out ConfigurationResponse>) {
        val pageJson = (networkResult.body as ConfigurationResponse).pageJson
        cpsdk.configurationManager.loadConfiguration(pageJson)

        // The simple class name, "UpdateEnrollment", is the key for the validity check.
        val featureFlagKey = UpdateEnrollment::class.java.simpleName
        // The !! requires loadConfiguration to have produced a main screen configuration.
        if (!cpsdk.isConfigurationValid(
                featureFlagKey,
                cpsdk.configurationManager.mainScreenConfiguration!!
            )
        ) {
            cpsdk.handler.post(object: Runnable {
                override fun run() {
                    val message = getErrorJson(CPSDKErrorCode.PAGE_JSON_MISMATCH)
                    configurationCallback.onError(
                        CPSDKError(CPSDKErrorCode.PAGE_JSON_MISMATCH, message)
                    )
                }
            })
            return
        }

        // When EWS is off in the caller's configurable features and the page does not set
        // ews.enable to true, the workflow is returned without a customer-info fetch.
        if (
            (!featureFlagKey.contentEquals(featureFlagKey) ||
                    !cpsdk.isEWSEnabled(cpConfiguration.configurableFeatures)
                    ) && cpsdk.configurationManager.mainScreenConfiguration?.ews?.enable != true
        ) {
            cpsdk.handler.post(object : Runnable {
                override fun run() {
                    configurationCallback.onSuccess(UpdateEnrollment::class.createInstance())
                }
            })
            return
        }

        // If the ews settings or the masked flag are missing, the fetch uses "N".
        val masked =
            cpsdk.configurationManager.mainScreenConfiguration?.ews?.masked ?: "N"

        // Created before the fetch, so both fetch callbacks hand back this same instance.
        val workflowNetworkOperation: UpdateEnrollment =
            UpdateEnrollment::class.createInstance()

        loadCustomerInfo(
            CustomerInfoFetchConfig(
                masked = masked
            ),
            cpsdk.cpApiClient,
            object : NetworkCallback<CPSDKResponse> {
                // A failed fetch still ends in onSuccess, with the exception recorded through
                // setPreLaunchError instead of going to onError.
                override fun error(networkException: NetworkException) {
                    workflowNetworkOperation.setPreLaunchError(networkException)
                    cpsdk.handler.post(object : Runnable {
                        override fun run() {
                            configurationCallback.onSuccess(workflowNetworkOperation)
                        }
                    })
                }

                // The fetched response is not used here; only the completion matters.
                override fun success(networkResult: NetworkResult<out CPSDKResponse>) {
                    cpsdk.handler.post(object : Runnable {
                        override fun run() {
                            configurationCallback.onSuccess(workflowNetworkOperation)
                        }
                    })
                }
            })
    }
}

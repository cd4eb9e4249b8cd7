/*
 * Runs the configuration flow for any Workflow class chosen at runtime. It loads the response's
 * pageJson, validates it against the workflow's simple name and reports to configurationCallback
 * inside blocks posted on cpsdk.handler. A valid page yields a new workflowClass instance, either
 * at once or after a customer-info fetch. An invalid page or a failed request yields a CPSDKError.
 */
package com.obrelia.cpsdk.external

import com.obrelia.cpsdk.CPSDKErrorCode
import com.obrelia.cpsdk.CPSDKResponse
import com.obrelia.cpsdk.ConfigurationResponse
import com.obrelia.cpsdk.CustomerInfoFetchConfig
import com.obrelia.cpsdk.getErrorJson
import com.obrelia.cpsdk.getSDKErrorMessage
import com.obrelia.cpsdk.loadCustomerInfo
import com.obrelia.util.network.NetworkCallback
import com.obrelia.util.network.NetworkException
import com.obrelia.util.network.NetworkResult
import kotlin.reflect.KClass
import kotlin.reflect.full.createInstance

class LoadConfigurationCallback(
    private val cpsdk: CPSDK,
    private val configurationCallback: ConfigurationCallback<Workflow>,
    private val cpConfiguration: CPConfiguration,
    private val workflowClass: KClass<out Workflow>
) : NetworkCallback<ConfigurationResponse> {
    override fun success(networkResult: NetworkResult<out ConfigurationResponse>) {
        // The load must precede both checks, since they read the main screen configuration it
        // produces.
        cpsdk.configurationManager.loadConfiguration((networkResult.body as ConfigurationResponse).pageJson)
        if (cpsdk.isConfigurationValid(workflowClass.java.simpleName, cpsdk.configurationManager.mainScreenConfiguration!!)) {
            // Customer info is only fetched when EWS applies to this workflow or is enabled in the page configuration
            if ((!workflowClass.java.simpleName.contentEquals(UpdateEnrollment::class.java.simpleName) ||
                !cpsdk.isEWSEnabled(cpConfiguration.configurableFeatures)) &&
                cpsdk.configurationManager.mainScreenConfiguration?.ews?.enable != true
            ) {
                // Suppose UpdateEnrollment has EWS on in configurableFeatures: the left test is
                // false, so the fetch runs. Any other workflow whose page lacks ews.enable=true
                // lands here instead. createInstance needs a constructor callable with no
                // arguments, otherwise it throws inside this posted block.
                cpsdk.handler.post {
                    configurationCallback.onSuccess(workflowClass.createInstance())
                }
                return
            }
            val masked = cpsdk.configurationManager.mainScreenConfiguration?.ews?.masked ?: "N"
            // The workflow is created before the fetch so that both outcomes hand over this same
            // object.
            val workflow = workflowClass.createInstance()
            loadCustomerInfo(
                customerInfoFetchConfig = CustomerInfoFetchConfig(masked = masked),
                cpApiClient = cpsdk.cpApiClient,
                callback = object : NetworkCallback<CPSDKResponse> {
                    override fun error(networkException: NetworkException) {
                        // A failed fetch still ends in onSuccess. The exception is attached
                        // through setPreLaunchError before the workflow is delivered.
                        workflow.setPreLaunchError(networkException)
                        cpsdk.handler.post {
                            configurationCallback.onSuccess(workflow)
                        }
                    }

                    // The response body is not read here; the workflow is delivered unchanged.
                    override fun success(networkResult: NetworkResult<out CPSDKResponse>) {
                        cpsdk.handler.post {
                            configurationCallback.onSuccess(workflow)
                        }
                    }
                }
            )
        } else {
            cpsdk.handler.post {
                val error = CPSDKErrorCode.PAGE_JSON_MISMATCH
                configurationCallback.onError(CPSDKError(error, getErrorJson(error)))
            }
        }
    }

    override fun error(networkException: NetworkException) {
        cpsdk.handler.post {
            // Connectivity is checked when the posted block runs. An offline device gets
            // NO_NETWORK_ERROR with its standard JSON rather than a message built from the
            // exception.
            if (!cpsdk.cpApiClient.hasInternetConnectivity()) {
                val error = CPSDKErrorCode.NO_NETWORK_ERROR
                configurationCallback.onError(CPSDKError(error, getErrorJson(error)))
            } else {
                configurationCallback.onError(CPSDKError(CPSDKErrorCode.NETWORK_ERROR, getSDKErrorMessage(networkException)))
            }
        }
    }
}

/*
 * Turns the result of a configuration request into a ready BothEnrollment workflow, or an error,
 * for configurationCallback. A network failure becomes NO_NETWORK_ERROR or NETWORK_ERROR,
 * depending on connectivity. On success, the page JSON is loaded into cpsdk.configurationManager
 * and checked against the BothEnrollment workflow. A failed check gives PAGE_JSON_MISMATCH. When
 * EWS is enabled, customer info is fetched before the workflow is handed over. Every outcome is
 * posted through cpsdk.handler, so configurationCallback runs on that handler's thread.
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
import kotlin.reflect.full.createInstance

/**
 * Both enrollment configuration callback
 */
class BothEnrollmentConfigurationCallback(private val cpsdk: CPSDK,
                                          private val configurationCallback: ConfigurationCallback<BothEnrollment>,
                                          private val cpConfiguration: CPConfiguration
): NetworkCallback<ConfigurationResponse> {

    override fun error(networkException: NetworkException)
    {
        // hasInternetConnectivity is called when the posted block runs. With no connection the
        // caller gets the fixed NO_NETWORK_ERROR JSON; otherwise it gets a message built from the
        // exception.
        cpsdk.handler.post{
            if (!cpsdk.cpApiClient.hasInternetConnectivity()) {
                configurationCallback.onError(CPSDKError(CPSDKErrorCode.NO_NETWORK_ERROR,
                    getErrorJson(CPSDKErrorCode.NO_NETWORK_ERROR)))
            } else {
                configurationCallback.onError(
                    CPSDKError(
                        CPSDKErrorCode.NETWORK_ERROR,getSDKErrorMessage(networkException)))
            }
        }
    }

    override fun success(networkResult: NetworkResult<out ConfigurationResponse>)
    {
        // The response body is cast to ConfigurationResponse, and only its pageJson is kept.
        // Everything below reads the configuration that this call loads.
        cpsdk.configurationManager.loadConfiguration((networkResult.body as ConfigurationResponse).pageJson)
        // The !! assumes loadConfiguration set mainScreenConfiguration. A null value throws
        // instead of reaching the mismatch branch.
        if(cpsdk.isConfigurationValid(BothEnrollment::class.java.simpleName, cpsdk.configurationManager.mainScreenConfiguration!!)) {
            if(BothEnrollment::class.java.simpleName.contentEquals(UpdateEnrollment::class.java.simpleName)
                && cpsdk.isEWSEnabled(cpConfiguration.configurableFeatures))
            {
                // If ews or its masked value is absent, the fetch is configured with "N".
                val masked: String =  cpsdk.configurationManager.mainScreenConfiguration?.ews?.masked
                    ?: "N"
                // Creating the instance first lets both fetch outcomes deliver, and the error path
                // annotate, the same workflow object.
                val workflow = BothEnrollment::class.createInstance()
                loadCustomerInfo(
                    CustomerInfoFetchConfig(masked = masked), cpsdk.cpApiClient, callback = object : NetworkCallback<CPSDKResponse> {
                        override fun success(networkResult: NetworkResult<out CPSDKResponse>)
                        {
                            cpsdk.handler.post{
                                configurationCallback.onSuccess(workflow)
                            }
                        }
                        override fun error(networkException: NetworkException)
                        {
                            // The fetch failure is recorded on the workflow rather than reported
                            // as onError, so onSuccess is called on both paths.
                            workflow.setPreLaunchError(networkException)
                            cpsdk.handler.post{
                                configurationCallback.onSuccess(workflow)
                            }
                        }
                    })

            }
            else if(cpsdk.configurationManager.mainScreenConfiguration?.ews?.enable == true)
            {
                // This branch depends on the ews enable flag from the loaded page JSON, not on
                // cpConfiguration.
                val masked: String =  cpsdk.configurationManager.mainScreenConfiguration?.ews?.masked
                    ?: "N"
                val workflow = BothEnrollment::class.createInstance()
                loadCustomerInfo(
                    CustomerInfoFetchConfig(masked = masked), cpsdk.cpApiClient, object : NetworkCallback<CPSDKResponse> {override fun success(networkResult: NetworkResult<out CPSDKResponse>) {
                        cpsdk.handler.post{
                            configurationCallback.onSuccess(workflow)
                        }
                    }
                        override fun error(networkException: NetworkException) {
                            workflow.setPreLaunchError(networkException)
                            cpsdk.handler.post{
                                configurationCallback.onSuccess(workflow)
                            }
                        }})
            }
            else{
                // With EWS off, delivery needs no further network call.
                cpsdk.handler.post{
                    configurationCallback.onSuccess(BothEnrollment::class.createInstance())
                }
            }
        }
        else{
            // A configuration that fails the BothEnrollment check yields PAGE_JSON_MISMATCH, and
            // no workflow is created.
            cpsdk.handler.post{
                configurationCallback.onError(CPSDKError(CPSDKErrorCode.PAGE_JSON_MISMATCH,
                    getErrorJson(CPSDKErrorCode.PAGE_JSON_MISMATCH)))
            }
        }
    }
}

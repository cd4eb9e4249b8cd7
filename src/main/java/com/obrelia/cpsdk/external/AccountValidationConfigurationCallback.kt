/*
 * Turns the result of a configuration request into a ready AccountValidation workflow, or an
 * error, for configurationCallback. A network failure becomes NO_NETWORK_ERROR or NETWORK_ERROR,
 * depending on connectivity. On success, the page JSON is loaded into cpsdk.configurationManager
 * and checked against the AccountValidation workflow. A failed check gives PAGE_JSON_MISMATCH.
 * When EWS is enabled, customer info is fetched before the workflow is handed over. Every outcome
 * is posted through cpsdk.handler, so configurationCallback runs on that handler's thread.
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
 * Account validation configuration callback
 */
class AccountValidationConfigurationCallback(private val cpsdk: CPSDK,
                                             private val configurationCallback: ConfigurationCallback<AccountValidation>,
                                             private val cpConfiguration: CPConfiguration
): NetworkCallback<ConfigurationResponse> {

    override fun error(networkException: NetworkException)
    {
        // Connectivity is checked inside the posted block, so it reflects the state when the
        // handler runs it, not when the request failed.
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

    /**
     * loadConfiguration must run first, because the validity check and the EWS checks below read
     * mainScreenConfiguration, which it fills.
     */
    override fun success(networkResult: NetworkResult<out ConfigurationResponse>) {
        cpsdk.configurationManager.loadConfiguration((networkResult.body as ConfigurationResponse).pageJson)
        // The !! assumes loadConfiguration set mainScreenConfiguration. A null value throws here
        // instead of reaching the mismatch branch.
        if(cpsdk.isConfigurationValid(AccountValidation::class.java.simpleName,
                cpsdk.configurationManager.mainScreenConfiguration!!)) {
            if(AccountValidation::class.java.simpleName.contentEquals(UpdateEnrollment::class.java.simpleName)
                && cpsdk.isEWSEnabled(cpConfiguration.configurableFeatures))
            {
                // If the configuration has no ews section or no masked value, "N" is passed to the
                // customer-info fetch.
                val masked: String =  cpsdk.configurationManager.mainScreenConfiguration?.ews?.masked
                    ?: "N"
                // The workflow is created before the fetch, so the error handler below can attach
                // the failure to this same instance.
                val workflow = AccountValidation::class.createInstance()
                loadCustomerInfo(
                    CustomerInfoFetchConfig(masked = masked), cpsdk.cpApiClient,callback = object : NetworkCallback<CPSDKResponse> {
                        override fun success(networkResult: NetworkResult<out CPSDKResponse>)
                        {
                            cpsdk.handler.post{
                                configurationCallback.onSuccess(workflow)
                            }
                        }

                        override fun error(networkException: NetworkException)
                        {
                            // A failed fetch does not call onError: the exception is stored on the
                            // workflow, which is still delivered through onSuccess. Callers must
                            // check it for a pre-launch error.
                            workflow.setPreLaunchError(networkException)
                            cpsdk.handler.post{
                                configurationCallback.onSuccess(workflow)
                            }
                        }
                    })

            }
            else if(cpsdk.configurationManager.mainScreenConfiguration?.ews?.enable == true)
            {
                val masked: String =  cpsdk.configurationManager.mainScreenConfiguration?.ews?.masked
                    ?: "N"
                val workflow = AccountValidation::class.createInstance()
                loadCustomerInfo(
                    CustomerInfoFetchConfig(masked = masked), cpsdk.cpApiClient, object : NetworkCallback<CPSDKResponse> {
                        override fun success(networkResult: NetworkResult<out CPSDKResponse>) {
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
                // Without EWS, no customer info is fetched, and a fresh workflow is delivered at
                // once.
                cpsdk.handler.post{
                    configurationCallback.onSuccess(AccountValidation::class.createInstance())
                }
            }
        }
        else{
            // The loaded configuration does not match AccountValidation, so the caller receives
            // PAGE_JSON_MISMATCH and no workflow.
            cpsdk.handler.post{
                configurationCallback.onError(CPSDKError(CPSDKErrorCode.PAGE_JSON_MISMATCH,
                    getErrorJson(CPSDKErrorCode.PAGE_JSON_MISMATCH)))
            }
        }
    }
}

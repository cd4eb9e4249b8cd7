/*
 * Handles the configuration response for PWMBEnrollment. After loading and validating the page
 * JSON it posts PWMBEnrollmentSuccessRunnable, starts loadCustomerInfo with
 * PWMBEnrollmentWorkflowCallback, or posts PWMBEnrollmentPageJsonMismatchRunnable. A failed
 * request posts PWMBEnrollmentNetworkErrorRunnable.
 */
package com.obrelia.cpsdk.external

import com.obrelia.cpsdk.ConfigurationResponse
import com.obrelia.cpsdk.CustomerInfoFetchConfig
import com.obrelia.cpsdk.loadCustomerInfo
import com.obrelia.util.network.NetworkCallback
import com.obrelia.util.network.NetworkException
import com.obrelia.util.network.NetworkResult
import kotlin.reflect.full.createInstance

internal class PWMBEnrollmentConfigurationCallback(
    internal val sdk: CPSDK,
    internal val configurationCallback: ConfigurationCallback<PWMBEnrollment>,
    private val cpConfiguration: CPConfiguration
) : NetworkCallback<ConfigurationResponse> {
    override fun error(networkException: NetworkException) {
        sdk.handler.post(PWMBEnrollmentNetworkErrorRunnable(this, networkException))
    }

    override fun success(networkResult: NetworkResult<out ConfigurationResponse>) {
        sdk.configurationManager.loadConfiguration((networkResult.body as ConfigurationResponse).pageJson)
        // isConfigurationValid is keyed by the simple class name of PWMBEnrollment; the !! throws
        // if loadConfiguration left no main screen configuration.
        if (sdk.isConfigurationValid(PWMBEnrollment::class.java.simpleName, sdk.configurationManager.mainScreenConfiguration!!)) {
            // Customer info is only loaded when EWS is enabled
            if (!(PWMBEnrollment::class.java.simpleName.contentEquals(UpdateEnrollment::class.java.simpleName) && sdk.isEWSEnabled(cpConfiguration.configurableFeatures))) {
                val ewsEnable = sdk.configurationManager.mainScreenConfiguration?.ews?.enable
                if (ewsEnable != true) {
                    sdk.handler.post(PWMBEnrollmentSuccessRunnable(this))
                    return
                }
            }
            // With the flag true, masking is read from the page JSON and defaults to "N". The new
            // instance receives any fetch error in the workflow callback.
            val ewsMask = sdk.configurationManager.mainScreenConfiguration?.ews?.masked ?: "N"
            val cpUtilityClosure = PWMBEnrollment::class.createInstance()
            loadCustomerInfo(CustomerInfoFetchConfig(masked = ewsMask), sdk.cpApiClient, PWMBEnrollmentWorkflowCallback(this, cpUtilityClosure))
        } else {
            sdk.handler.post(PWMBEnrollmentPageJsonMismatchRunnable(this))
        }
    }
}

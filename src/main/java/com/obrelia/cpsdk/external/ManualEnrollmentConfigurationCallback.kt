/*
 * Handles the configuration response for ManualEnrollment. The page JSON is loaded and validated.
 * ManualEnrollment is then reported directly, reported after loadCustomerInfo completes, or
 * rejected as a page JSON mismatch. Network failures and direct outcomes reach
 * configurationCallback through runnables posted to sdk.handler.
 */
package com.obrelia.cpsdk.external

import com.obrelia.cpsdk.ConfigurationResponse
import com.obrelia.cpsdk.CustomerInfoFetchConfig
import com.obrelia.cpsdk.loadCustomerInfo
import com.obrelia.util.network.NetworkCallback
import com.obrelia.util.network.NetworkException
import com.obrelia.util.network.NetworkResult
import kotlin.reflect.full.createInstance

internal class ManualEnrollmentConfigurationCallback(
    internal val sdk: CPSDK,
    internal val configurationCallback: ConfigurationCallback<ManualEnrollment>,
    private val cpConfiguration: CPConfiguration
) : NetworkCallback<ConfigurationResponse> {
    override fun error(networkException: NetworkException) {
        sdk.handler.post(ManualEnrollmentNetworkErrorRunnable(this, networkException))
    }

    override fun success(networkResult: NetworkResult<out ConfigurationResponse>) {
        // A null body makes this cast throw, and loading must come before the !! read on the next
        // line.
        sdk.configurationManager.loadConfiguration((networkResult.body as ConfigurationResponse).pageJson)
        if (sdk.isConfigurationValid(ManualEnrollment::class.java.simpleName, sdk.configurationManager.mainScreenConfiguration!!)) {
            // Customer info is only loaded when EWS is enabled
            if (!(ManualEnrollment::class.java.simpleName.contentEquals(UpdateEnrollment::class.java.simpleName) && sdk.isEWSEnabled(cpConfiguration.configurableFeatures))) {
                val ewsEnable = sdk.configurationManager.mainScreenConfiguration?.ews?.enable
                // The outer test is always true because the class names differ. A null or false
                // ews.enable alone sends the workflow back without customer info.
                if (ewsEnable != true) {
                    sdk.handler.post(ManualEnrollmentSuccessRunnable(this))
                    return
                }
            }
            val ewsMask = sdk.configurationManager.mainScreenConfiguration?.ews?.masked ?: "N"
            // createInstance throws unless the class has a constructor usable without arguments.
            val cpUtilityClosure = ManualEnrollment::class.createInstance()
            loadCustomerInfo(CustomerInfoFetchConfig(masked = ewsMask), sdk.cpApiClient, ManualEnrollmentWorkflowCallback(this, cpUtilityClosure))
        } else {
            sdk.handler.post(ManualEnrollmentPageJsonMismatchRunnable(this))
        }
    }
}

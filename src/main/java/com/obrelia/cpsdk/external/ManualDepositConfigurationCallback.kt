/*
 * Handles the result of the ManualDeposit configuration request. On success the page JSON is
 * loaded and validated. ManualDeposit is then reported at once, reported after a customer-info
 * fetch through ManualDepositWorkflowCallback, or replaced by a mismatch error. Direct outcomes go
 * out as runnables posted to sdk.handler.
 */
package com.obrelia.cpsdk.external

import com.obrelia.cpsdk.ConfigurationResponse
import com.obrelia.cpsdk.CustomerInfoFetchConfig
import com.obrelia.cpsdk.loadCustomerInfo
import com.obrelia.util.network.NetworkCallback
import com.obrelia.util.network.NetworkException
import com.obrelia.util.network.NetworkResult
import kotlin.reflect.full.createInstance

internal class ManualDepositConfigurationCallback(
    internal val sdk: CPSDK,
    internal val configurationCallback: ConfigurationCallback<ManualDeposit>,
    private val cpConfiguration: CPConfiguration
) : NetworkCallback<ConfigurationResponse> {
    override fun error(networkException: NetworkException) {
        sdk.handler.post(ManualDepositErrorRunnable(this, networkException))
    }

    override fun success(networkResult: NetworkResult<out ConfigurationResponse>) {
        // The page JSON must be loaded before the check below reads mainScreenConfiguration, whose
        // !! throws if loading left it null.
        sdk.configurationManager.loadConfiguration((networkResult.body as ConfigurationResponse).pageJson)
        if (sdk.isConfigurationValid(ManualDeposit::class.java.simpleName, sdk.configurationManager.mainScreenConfiguration!!)) {
            // Customer info is only loaded when EWS is enabled
            if (!(ManualDeposit::class.java.simpleName.contentEquals(UpdateEnrollment::class.java.simpleName) && sdk.isEWSEnabled(cpConfiguration.configurableFeatures))) {
                val ewsEnable = sdk.configurationManager.mainScreenConfiguration?.ews?.enable
                if (ewsEnable != true) {
                    sdk.handler.post(ManualDepositSuccessRunnable(this))
                    return
                }
            }
            // Masking defaults to "N" when ews or masked is missing.
            val ewsMask = sdk.configurationManager.mainScreenConfiguration?.ews?.masked ?: "N"
            val cpUtilityClosure = ManualDeposit::class.createInstance()
            loadCustomerInfo(CustomerInfoFetchConfig(masked = ewsMask), sdk.cpApiClient, ManualDepositWorkflowCallback(this, cpUtilityClosure))
        } else {
            sdk.handler.post(ManualDepositMismatchRunnable(this))
        }
    }
}

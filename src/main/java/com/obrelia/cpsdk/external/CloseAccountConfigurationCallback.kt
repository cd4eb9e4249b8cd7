/*
 * Handles the configuration response for the CloseAccount workflow by loading the returned
 * pageJson into cpsdk.configurationManager and validating it under CloseAccount's simple name. A
 * valid page either goes straight to a runnable posted on cpsdk.handler or first triggers a
 * customer-info fetch whose result goes to CloseAccountNetworkCallback. An invalid page or a
 * failed request also posts a runnable. Each runnable receives this callback so it can reach the
 * public cpsdk and configurationCallback fields.
 */
package com.obrelia.cpsdk.external

import com.obrelia.cpsdk.ConfigurationResponse
import com.obrelia.cpsdk.CustomerInfoFetchConfig
import com.obrelia.cpsdk.loadCustomerInfo
import com.obrelia.util.network.NetworkCallback
import com.obrelia.util.network.NetworkException
import com.obrelia.util.network.NetworkResult
import kotlin.reflect.full.createInstance

class CloseAccountConfigurationCallback(
    val cpsdk: CPSDK,
    val configurationCallback: ConfigurationCallback<CloseAccount>,
    val cpConfiguration: CPConfiguration
) : NetworkCallback<ConfigurationResponse> {
    override fun success(networkResult: NetworkResult<out ConfigurationResponse>) {
        // The load comes first because the checks below read the main screen configuration
        // afterwards.
        cpsdk.configurationManager.loadConfiguration((networkResult.body as ConfigurationResponse).pageJson)
        if (cpsdk.isConfigurationValid(CloseAccount::class.java.simpleName, cpsdk.configurationManager.mainScreenConfiguration!!)) {
            // Customer info is only fetched when EWS applies to this workflow or is enabled in the page configuration
            if ((!CloseAccount::class.java.simpleName.contentEquals(UpdateEnrollment::class.java.simpleName) ||
                !cpsdk.isEWSEnabled(cpConfiguration.configurableFeatures)) &&
                cpsdk.configurationManager.mainScreenConfiguration?.ews?.enable != true
            ) {
                // CloseAccount's simple name never equals UpdateEnrollment's, so the name test is
                // always true here. Only a page-level ews.enable of true gets past this return.
                cpsdk.handler.post(CloseAccountWorkflowRunnable(this))
                return
            }
            // Defaults to "N" when the page has no ews block or no masked value.
            val masked = cpsdk.configurationManager.mainScreenConfiguration?.ews?.masked ?: "N"
            val workflow = CloseAccount::class.createInstance()
            loadCustomerInfo(
                customerInfoFetchConfig = CustomerInfoFetchConfig(masked = masked),
                cpApiClient = cpsdk.cpApiClient,
                callback = CloseAccountNetworkCallback(this, workflow)
            )
        } else {
            cpsdk.handler.post(CloseAccountPageJsonMismatchRunnable(this))
        }
    }

    override fun error(networkException: NetworkException) {
        cpsdk.handler.post(CloseAccountNetworkErrorRunnable(this, networkException))
    }
}

/*
 * Base class for SDK workflows. start builds an intent for the given activity class, copies
 * navigation rules onto the shared main-screen configuration, then starts the activity for a
 * result with the given request code. Rules come from a JSON resource keyed by workflow class
 * name, then by widget key. Subclasses can store a network error before launch to show later.
 */
package com.obrelia.cpsdk.external

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.obrelia.cpsdk.configurationManager
import com.obrelia.cpsdk.gson
import com.obrelia.sdk.singleton.loadResource
import com.obrelia.util.network.NetworkException

abstract class Workflow constructor(
    private val requestCode: Int,
    private val activityClass: Class<out AppCompatActivity>
) {

    /**
     * Null unless setPreLaunchError has stored an error.
     */
    var workFlowPreLaunchError: NetworkException? = null

    open fun setPreLaunchError(networkException: NetworkException) {
        workFlowPreLaunchError = networkException
    }

    @SuppressWarnings("nothing")
    open fun attachWidgetNavigationMap(aContext: Context, aIntent: Intent) {
        val mainScreenConfig = configurationManager.mainScreenConfiguration
        val navigationMap: Map<String, Map<String, Map<String, String>>> = gson.fromJson(
            loadResource(aContext, "local_widget_navigation_map"),
            Map::class.java
        ) as Map<String, Map<String, Map<String, String>>>

        // The subclass's simple name, e.g. UpdateEnrollment, selects its rule set. If that name
        // has no entry, or the configuration is null, the widgets are left unchanged.
        val currentWorkflowNavigationRules = navigationMap[this::class.java.simpleName]
        if (!currentWorkflowNavigationRules.isNullOrEmpty() && mainScreenConfig != null) {

            mainScreenConfig.widgets?.takeIf { it.isNotEmpty() }?.entries?.forEach {
                // Each widget's map is replaced, and becomes null when the rules lack its key.
                it.value.navigationMap =
                    currentWorkflowNavigationRules[it.key]
            }
        }
    }

    open fun start(appCompatActivity: AppCompatActivity) {
        val intent = Intent(appCompatActivity, activityClass)
        // Runs before launch so the shared configuration already carries the rules.
        attachWidgetNavigationMap(appCompatActivity, intent)
        appCompatActivity.startActivityForResult(intent, requestCode)
    }
}

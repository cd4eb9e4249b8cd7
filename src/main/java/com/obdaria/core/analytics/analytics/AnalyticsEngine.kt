/*
 * Sends Adobe Mobile Core action and state tracking calls, each enriched with a shared set of app,
 * device and permission values. Both tracking methods first fetch the Experience Cloud visitor ID
 * asynchronously. Inside that callback they build the common map, merge the caller's entries over
 * it, strip nulls, turn the rest into strings, send it and then log an audit trail. Without an
 * application the version is empty, the accessibility flag reads no and permission entries are
 * omitted. Top-level helpers route calls through the shared instance held by AnalyticsModule.
 */
package com.obdaria.core.analytics.analytics

import android.accessibilityservice.AccessibilityServiceInfo
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.view.accessibility.AccessibilityManager
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.adobe.marketing.mobile.AdobeCallbackWithError
import com.adobe.marketing.mobile.AdobeError
import com.adobe.marketing.mobile.Analytics
import com.adobe.marketing.mobile.Identity
import com.adobe.marketing.mobile.MobileCore
import com.obdaria.core.analytics.AnalyticsModule
import com.obdaria.core.analytics.analytics.config.AdobeLaunchConfiguration
import com.obdaria.core.analytics.analytics.model.PagePath
import com.obdaria.core.analytics.audit.info

class AnalyticsEngine {

    /** The host application, handed in at its start, used for package, permission and accessibility lookups. */
    var application: Application? = null

    /**
     * Supplies banner, app type and channel; while it is null, each of these falls back to an
     * empty string in buildContextData.
     */
    private var launchConfiguration: AdobeLaunchConfiguration? = null

    // MARK: - Main Tracking Methods

    /** Asynchronously track an action with the given extra parameters. */
    fun trackAction(
        action: String?,
        contextData: Map<String, Any?>?,
        sendExtraContextData: Boolean = true
    ) {
        // Everything below runs in the visitor-ID callback, so the send happens only once the
        // lookup completes; a failed lookup still sends, with the visitor ID entry dropped as
        // null.
        getVisitorId { visitorId ->
            val sanitized = buildContextData(visitorId, sendExtraContextData).toMutableMap().apply {
                // Caller entries are added after the common ones, so a caller key such as
                // sf.channel replaces the common value.
                contextData?.let { putAll(it) }
            }
            MobileCore.trackAction(action, sanitized.sanitizeContext())
            // Only the caller's own entries are logged here, not the merged map that was sent.
            logAuditTrail("Track action \"$action\"", contextData)
        }
    }

    /** Asynchronously track a state view with the given extra parameters. */
    fun trackState(
        state: String?,
        path: PagePath? = null,
        contextData: Map<String, Any?>? = null,
        sendExtraContextData: Boolean = true
    ) {
        getVisitorId { visitorId ->
            val sanitized = buildContextData(visitorId, sendExtraContextData).toMutableMap().apply {
                contextData?.let { putAll(it) }
                // Subsection entries from the path go in last, so they win over both common and
                // caller entries on a shared key.
                path?.buildSubsectionMap()?.let { putAll(it) }
            }
            MobileCore.trackState(state, sanitized.sanitizeContext())
            logAuditTrail("Track state \"$state\"", sanitized)
        }
    }

    // MARK: - Visitor ID Fetching

    /** Fetches the Adobe visitor ID, culminating in a callback. */
    fun getVisitorId(completion: (String?) -> Unit) {
        Identity.getExperienceCloudId(object : AdobeCallbackWithError<String> {
            override fun call(visitorId: String?) {
                completion.invoke(visitorId)
            }

            // The error itself is not passed on; the caller sees the same null as for a missing
            // ID.
            override fun fail(error: AdobeError?) {
                completion.invoke(null)
            }
        })
    }

    /** Builds the common context data sent with every tracking call. */
    private fun buildContextData(visitorId: String?, sendExtraContextData: Boolean): Map<String, Any?> {
        val banner = launchConfiguration?.banner ?: ""
        val appType = launchConfiguration?.appType ?: ""
        val channel = launchConfiguration?.channel ?: ""
        // Formats the installed package's version, e.g. "4.2 (420)" for versionName 4.2 and
        // versionCode 420; with no application it is empty.
        val appVersion = application?.packageName?.let { packageName ->
            application?.packageManager?.getPackageInfo(packageName, 0)?.let {
                "${it.versionName} (${it.versionCode})"
            }
        } ?: ""
        // With banner b1, channel mobile and version "4.2 (420)", this yields
        // appandroid:b1:mobile:4.2 (420).
        val appId = "appandroid:" + banner + ":" + channel + ":" + appVersion
        val adaFlag = if (isAccessibilityEnabled()) "yes" else "no"
        val contextData = mutableMapOf<String, Any?>(
            "sf.visitorID" to visitorId,
            "sf.sdkversion" to sdkVersion(),
            "sf.appID" to appId,
            "sf.apptype" to appType,
            "sf.channel" to channel,
            "sf.banner" to banner,
            "sf.adaFlag" to adaFlag
        )
        contextData["sf.platform"] = "app"
        // When sendExtraContextData is false, the three permission keys are left out entirely
        // rather than sent as blocked.
        if (sendExtraContextData) {
            contextData.putAll(permissionContextData())
        }
        return contextData.toMutableMap()
    }

    /** Reports which location, notification and camera permissions the user granted. */
    private fun permissionContextData(): Map<String, Any> {
        val contextData = LinkedHashMap<String, Any>()
        // With no application context the map stays empty, so no permission keys are sent.
        application?.applicationContext?.let { context ->
            val cameraAllowed = ContextCompat.checkSelfPermission(
                context,
                "android.permission.CAMERA"
            ) == PackageManager.PERMISSION_GRANTED
            val notificationsEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled()
            contextData["sf.locationSharing"] = if (isLocationPermissionGranted(context)) "while using" else "never"
            contextData["sf.notificationAllowed"] =
                if (notificationsEnabled) "notification-allowed" else "notification-blocked"
            contextData["sf.cameraAllowed"] = if (cameraAllowed) "camera-allowed" else "camera-blocked"
        }
        return contextData
    }

    /**
     * Granted only when both coarse and fine location are held; coarse alone is reported as never
     * by permissionContextData.
     */
    private fun isLocationPermissionGranted(context: Context): Boolean =
        ContextCompat.checkSelfPermission(
            context,
            "android.permission.ACCESS_COARSE_LOCATION"
        ) == PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(
                context,
                "android.permission.ACCESS_FINE_LOCATION"
            ) == PackageManager.PERMISSION_GRANTED

    private fun sdkVersion(): String = Analytics.extensionVersion()

    /** True when any spoken-feedback accessibility service (e.g. a screen reader) is enabled. */
    private fun isAccessibilityEnabled(): Boolean {
        val manager = application?.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager
        val services = manager?.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_SPOKEN)
        // A missing manager, a null list or an empty list all give false, so adaFlag reads no.
        return !services.isNullOrEmpty()
    }

    /**
     * Logs the message, then a second entry with one key=value pair per line in the map's
     * iteration order; a null map logs an empty details string.
     */
    private fun logAuditTrail(message: String, contextData: Map<String, Any?>?) {
        info("AModule.Audit", message)
        val details = StringBuilder().apply {
            contextData?.forEach { (key, value) ->
                append(" \n$key=$value")
            }
        }.toString()
        info("AModule.Audit", details)
    }

    companion object
}

/** Drops null values and converts the rest to strings for the Adobe SDK. */
private fun Map<String, Any?>.sanitizeContext(): Map<String, String> =
    filterValues { it != null }
        .mapValues { it.value.toString() }

/**
 * Uses the default sendExtraContextData of true, so permission entries are requested on every call
 * made through this helper.
 */
fun trackActionStatic(action: String?, contextData: Map<String, Any?>?) {
    AnalyticsModule.analyticsEngine.trackAction(action, contextData)
}

fun trackStateStatic(
    state: String?,
    path: PagePath?,
    contextData: Map<String, Any?>?
) {
    AnalyticsModule.analyticsEngine.trackState(state, path, contextData)
}

/**
 * Tracks a state with no subsection path entries merged in.
 */
fun trackStateWithoutPath(state: String?, contextData: Map<String, Any?>?) {
    trackStateStatic(state, null, contextData)
}

/*
 * Runs device-fingerprint profiling. initialize checks SignifydSettings, builds a connections
 * object and then a config from them, initializes the profiling singleton and returns the team id.
 * startProfiling uses that team id to start a session and keeps its handle in shared object state,
 * so cancelProfiling can stop it later. handleProfilingResult turns a result into a boolean. Every
 * public function catches exceptions, logs them and returns null or false instead of throwing.
 */
package com.dornerel.ecom_extension.utils

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.dornerel.ecom_extension.config.SignifydSettings
import com.dalsalio.TrustDefender.TMXConfig
import com.dalsalio.TrustDefender.TMXEndNotifier
import com.dalsalio.TrustDefender.TMXProfiling
import com.dalsalio.TrustDefender.TMXProfilingConnections.TMXProfilingConnections
import com.dalsalio.TrustDefender.TMXProfilingHandle
import com.dalsalio.TrustDefender.TMXProfilingOptions
import java.util.UUID
import java.util.concurrent.TimeUnit

object SignifydUtils {

    private const val TAG = "TDM_SIGNIFYD_SDK"
    /**
     * Set only by startProfiling and never cleared, so each new start overwrites it and
     * cancelProfiling acts on the latest session.
     */
    private var profilingHandle: TMXProfilingHandle? = null

    /**
     * Returns the settings' team id only when the required settings exist and SDK init succeeds.
     * That id can still be null or empty, because signifydTeamId is not validated.
     */
    @JvmStatic
    fun initialize(application: Application?, settings: SignifydSettings?): String? {
        if (settings == null) {
            LogAdapterUtils.logDebug(TAG, "SignifydSettings not available", true)
            return null
        }

        // The organization id and fingerprint server are the only fields that must be present.
        if (application == null ||
            settings.tmxConfigOrganizationId.isNullOrEmpty() ||
            settings.tmxConfigFingerPrintServer.isNullOrEmpty()
        ) {
            LogAdapterUtils.logDebug(TAG, "SignifydSettings required data not available", true)
            return null
        }

        val tmxProfilingConnections = createConnections(settings)
        // If createConnections or createConfig returns null, init is skipped and control falls
        // through to the final return null.
        tmxProfilingConnections?.let { profilingConnections ->
            createConfig(application, settings, profilingConnections)?.let { configuration ->
                try {
                    TMXProfiling.getInstance().init(configuration)
                    LogAdapterUtils.logInfo(TAG, "Signifyd SDK initialized")
                    return settings.signifydTeamId
                } catch (ex: Exception) {
                    LogAdapterUtils.logDebug(
                        TAG,
                        "Signifyd SDK initialization error  : ${ex.message}",
                        true
                    )
                    return null
                }
            }
        }
        return null
    }

    @JvmStatic
    fun startProfiling(
        signifydTeamId: String?,
        notifier: TMXEndNotifier,
    ): Boolean {
        // An empty team id stops the start, and it is logged as an incomplete initialization.
        if (signifydTeamId?.isEmpty() == true) {
            LogAdapterUtils.logDebug(TAG, "Signifyd SDK initialization not completed", true)
            return false
        }

        // If the profile call throws, the error is logged and false is returned; otherwise the
        // handle is stored before true is returned. For example, team id T1 gives a session ID
        // such as T1 followed by a dash and a random UUID.
        return try {
            // Session ID is the team id followed by a random UUID
            profilingHandle = TMXProfiling.getInstance().profile(
                TMXProfilingOptions().setSessionID(
                    "$signifydTeamId-${UUID.randomUUID()}"
                ),
                notifier
            )
            LogAdapterUtils.logInfo(TAG, "Signifyd SDK profiling started")
            true
        } catch (ex: Exception) {
            LogAdapterUtils.logDebug(
                TAG,
                "Signifyd SDK start profiling error  : ${ex.message}",
                true
            )
            false
        }
    }

    fun handleProfilingResult(
        result: TMXProfilingHandle.Result?
    ): Boolean {
        return try {
            var success = false
            if (result == null) {
                LogAdapterUtils.logDebug(
                    TAG,
                    "Signifyd SDK profiling completed with no results",
                    true
                )
            } else if (result.status.name == "TMX_OK") {
                LogAdapterUtils.logInfo(
                    TAG,
                    "Signifyd SDK profiling completed with success : ${result.status} : ${result.status.desc}"
                )
                success = true
            } else {
                LogAdapterUtils.logDebug(
                    TAG,
                    "Signifyd SDK profiling completed with error : ${result.sessionID} : ${result.status} : ${result.status.desc}",
                    true
                )
            }
            success
        } catch (ex: Exception) {
            LogAdapterUtils.logDebug(
                TAG,
                "Signifyd SDK profiling completed and error occurred during handling the callback result  : ${ex.message}",
                true
            )
            false
        }
    }

    @JvmStatic
    fun cancelProfiling() {
        try {
            // Does nothing if startProfiling has never stored a handle.
            profilingHandle?.let {
                it.cancel()
                LogAdapterUtils.logInfo(TAG, "Signifyd SDK profiling cancelled manually")
            }
        } catch (ex: Exception) {
            LogAdapterUtils.logDebug(
                TAG,
                "Signifyd SDK cancel profiling error  : ${ex.message}",
                true
            )
        }
    }

    /**
     * Sets the connection timeout in seconds and the retry count, which with the defaults are 20
     * seconds and 2 retries. Returns null if building the object or calling a setter throws.
     */
    private fun createConnections(settings: SignifydSettings): TMXProfilingConnections? {
        return try {
            val tmxProfilingConnections = TMXProfilingConnections().apply {
                setConnectionTimeout(
                    settings.profilingConnectionTimeOut,
                    TimeUnit.SECONDS
                )
                setRetryTimes(
                    settings.profilingConnectionRetryCount
                )
            }
            tmxProfilingConnections
        } catch (ex: Exception) {
            LogAdapterUtils.logDebug(
                TAG,
                "TMXProfilingConnections object creation error  : ${ex.message}",
                true
            )
            null
        }
    }

    private fun createConfig(
        application: Application,
        settings: SignifydSettings,
        profilingConnections: TMXProfilingConnections?
    ): TMXConfig? {
        return try {
            val tmxConfig = TMXConfig().apply {
                setOrgId(settings.tmxConfigOrganizationId ?: "")
                setFPServer(settings.tmxConfigFingerPrintServer ?: "")
                setContext(application)
                setProfilingConnections(profilingConnections)
                setProfileTimeout(settings.profilingTimeOut, TimeUnit.SECONDS)
                // Location services are registered only when fine or coarse location permission is
                // granted. application is non-null here, and ?: false covers the null case anyway.
                setRegisterForLocationServices(hasLocationPermission(application) ?: false)
            }
            tmxConfig
        } catch (ex: Exception) {
            LogAdapterUtils.logDebug(
                TAG,
                "TMXConfig object creation error  : ${ex.message}",
                true
            )
            null
        }
    }

    /**
     * Returns null only for a null context; otherwise true if either the fine or the coarse
     * location permission is granted.
     */
    private fun hasLocationPermission(context: Context?): Boolean? {
        return if (context == null) {
            null
        } else {
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        }
    }
}

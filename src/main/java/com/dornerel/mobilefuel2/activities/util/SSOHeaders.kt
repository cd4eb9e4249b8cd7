/*
 * Builds the sign-in library's settings from the current environment's web host and the logging
 * flag, with a cache period of 86,400,000 ms.
 */
package com.dornerel.mobilefuel2.activities.util

import com.dornerel.authenticator.sso.config.SSOSettings

/**
 * Where the list of the sibling apps that share sign-in is read, and how long it is kept.
 */
object SSOHeaders {
    /** The list is read again after a day. */
    private const val SSO_APPS_CACHE_MS = 24L * 60 * 60 * 1000

    /**
     * A new object is built on each read, so a later change of environment or logging flag is
     * picked up.
     */
    val ssoSettings: SSOSettings
        get() = SSOSettings(SSO_APPS_CACHE_MS, GlobalSettings.environment.webUrl, GlobalSettings.isLoggingEnabled)
}

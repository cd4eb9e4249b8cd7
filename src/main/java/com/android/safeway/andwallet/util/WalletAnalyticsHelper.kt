/*
 * Passes audit and track calls unchanged to the analytics module's logError and
 * trackStateWithoutPath; track sends no context data unless given some. settings is only stored,
 * and nothing in this object reads it.
 */
package com.android.safeway.andwallet.util

import com.android.safeway.andwallet.util.configurations.WalletSettings
import com.obdaria.core.analytics.audit.logError
import com.obdaria.core.analytics.analytics.trackStateWithoutPath

/**
 * The wallet's audit (error reports) and page tracking, over the app's analytics module. settings
 * is set by WalletActivity when the wallet opens.
 */
object WalletAnalyticsHelper {
    var settings: WalletSettings? = null

    fun audit(tag: String, message: String, report: Boolean) {
        logError(tag, message, report)
    }

    fun track(page: String, contextData: Map<String, Any?>? = null) {
        trackStateWithoutPath(page, contextData)
    }
}

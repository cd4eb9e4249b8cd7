/*
 * Forwards SDK log messages to the audit helpers, logDebug to error and logInfo to verbose,
 * passing the printLog flag through.
 */
package com.dornerel.ecom_extension.utils

import com.obdaria.core.analytics.audit.error
import com.obdaria.core.analytics.audit.verbose

object LogAdapterUtils {
    @JvmStatic
    fun logDebug(tag: String, msg: String, printLog: Boolean) {
        error(tag, msg, printLog)
    }

    @JvmStatic
    fun logInfo(tag: String, msg: String, printLog: Boolean = false) {
        verbose(tag, msg, printLog)
    }
}

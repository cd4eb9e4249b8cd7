package com.obrelia.cpsdk.external

import com.obrelia.cpsdk.CPSDKErrorCode
import com.obrelia.cpsdk.getErrorJson

/**
 * A Page Json Mismatch runnable used in CloseAccountConfigurationCallback
 *
 * @property callback a callback reference responsible for forwarding the final call when run
 */
class CloseAccountPageJsonMismatchRunnable(
        private val callback: CloseAccountConfigurationCallback) : Runnable {
    /**
     * Delivers the final callback when run
     *
     * Specifics:
     * a PAGE_JSON_MISMATCH error is reported to the configuration callback
     *
     */
    override fun run() {
        // Scoping on the callback gives access to its configurationCallback; this reports a page
        // JSON that failed validation for CloseAccount.
        callback.run{
            configurationCallback.onError(CPSDKError(CPSDKErrorCode.PAGE_JSON_MISMATCH,
                getErrorJson(CPSDKErrorCode.PAGE_JSON_MISMATCH)))
        }
    }
}

/*
 * Reports a page JSON that failed validation to the parent's callback as a PAGE_JSON_MISMATCH
 * CPSDKError with that code's standard JSON.
 */
package com.obrelia.cpsdk.external

import com.obrelia.cpsdk.CPSDKErrorCode
import com.obrelia.cpsdk.getErrorJson

internal class ManualDepositMismatchRunnable(private val parent: ManualDepositConfigurationCallback) : Runnable {
    override fun run() {
        val error = CPSDKErrorCode.PAGE_JSON_MISMATCH
        parent.configurationCallback.onError(CPSDKError(error, getErrorJson(error)))
    }
}

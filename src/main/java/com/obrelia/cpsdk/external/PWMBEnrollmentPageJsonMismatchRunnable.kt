/*
 * Runs on sdk.handler after validation fails and passes PAGE_JSON_MISMATCH with the matching error
 * JSON to onError.
 */
package com.obrelia.cpsdk.external

import com.obrelia.cpsdk.CPSDKErrorCode
import com.obrelia.cpsdk.getErrorJson

internal class PWMBEnrollmentPageJsonMismatchRunnable(
    private val outer: PWMBEnrollmentConfigurationCallback
) : Runnable {
    override fun run() {
        CPSDKErrorCode.PAGE_JSON_MISMATCH.also {
            outer.configurationCallback.onError(CPSDKError(code = it, message = getErrorJson(it)))
        }
    }
}

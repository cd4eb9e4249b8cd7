/*
 * Reports PAGE_JSON_MISMATCH, with the error JSON for that code, to the client when the loaded
 * configuration fails validation.
 */
package com.obrelia.cpsdk.external

import com.obrelia.cpsdk.CPSDKErrorCode
import com.obrelia.cpsdk.getErrorJson

internal class ManualEnrollmentPageJsonMismatchRunnable(
    private val outer: ManualEnrollmentConfigurationCallback
) : Runnable {
    override fun run() {
        CPSDKErrorCode.PAGE_JSON_MISMATCH.also {
            outer.configurationCallback.onError(CPSDKError(code = it, message = getErrorJson(it)))
        }
    }
}

/*
 * Delivers success with a new ManualEnrollment made by reflection; posted when the EWS flag is not
 * true.
 */
package com.obrelia.cpsdk.external

import kotlin.reflect.full.createInstance

internal class ManualEnrollmentSuccessRunnable(private val outer: ManualEnrollmentConfigurationCallback) : Runnable {
    override fun run() {
        outer.configurationCallback.onSuccess(ManualEnrollment::class.createInstance())
    }
}

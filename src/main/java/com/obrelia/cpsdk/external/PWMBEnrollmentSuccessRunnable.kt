/*
 * Reports PWMBEnrollment as ready, building a fresh instance with createInstance when the runnable
 * executes.
 */
package com.obrelia.cpsdk.external

import kotlin.reflect.full.createInstance

internal class PWMBEnrollmentSuccessRunnable(private val outer: PWMBEnrollmentConfigurationCallback) : Runnable {
    override fun run() {
        outer.configurationCallback.onSuccess(PWMBEnrollment::class.createInstance())
    }
}

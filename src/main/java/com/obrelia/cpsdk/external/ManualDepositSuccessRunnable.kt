/*
 * Delivers a fresh ManualDeposit, built with createInstance, to the parent's callback as success.
 */
package com.obrelia.cpsdk.external

import kotlin.reflect.full.createInstance

internal class ManualDepositSuccessRunnable(private val parent: ManualDepositConfigurationCallback) : Runnable {
    override fun run() {
        parent.configurationCallback.onSuccess(ManualDeposit::class.createInstance())
    }
}

package com.obrelia.cpsdk.external

import kotlin.reflect.full.createInstance

/**
 * A runnable used in CloseAccountConfigurationCallback
 *
 * @property callback a callback reference responsible for forwarding the final call when run
 */
class CloseAccountWorkflowRunnable(
        private val callback: CloseAccountConfigurationCallback) : Runnable {
    /**
     * Delivers the final callback when run
     */
    override fun run() {
        callback.run{
            // Each run creates a new CloseAccount instance, so it needs a no-argument constructor.
            configurationCallback.onSuccess(CloseAccount::class.createInstance())
        }
    }
}

/*
 * Receives either the configured workflow on success or a CPSDKError.
 */
package com.obrelia.cpsdk.external

interface ConfigurationCallback<T : Workflow> {
    fun onSuccess(networkConfiguration: T)
    fun onError(error: CPSDKError)
}

package com.obrelia.sdk

/**
 * Entity class containing the result or error returned by the SDK.
 *
 * @property result received result from SDK
 * @property error [SDKError]
 */
data class SDKResult<T>(val result: T? = null, val error: SDKError? = null)

/*
 * Holds ACH API key, secret, subscriber ID and token; its constructor is module-internal.
 */
package com.obrelia.cpsdk

data class ACHConfigurationInternal internal constructor(
    val apiKey: String,
    val apiSecret: String,
    val subscriberId: String,
    val token: String,
)

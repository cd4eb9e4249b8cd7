package com.obrelia.cpsdk.external

/**
 * This class represents a type of accounts that can be used
 * for enrollment in order to start using Connect Pay ACH
 * associated payment mechanism.
 */
data class ACHConfiguration(
    val apiKey: String,
    val apiSecret: String,
    val subscriberId: String,
    val token: String
)

package com.obrelia.cpsdk.external

import java.util.HashMap

/**
 * This class represents all configuration elements required
 * to start using Connect Pay SDK.
 */
data class CPConfiguration(
    val configId: String,
    val fdCustomerId: String?,
    val tokenId: String,
    val publicKey: String,
    val apiKey: String,
    val postUrl: String? = null,
    val fdAccountID: String? = null,
    val configurableFeatures: HashMap<String, Boolean>? = null
)

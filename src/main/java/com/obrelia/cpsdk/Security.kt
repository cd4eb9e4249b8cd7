package com.obrelia.cpsdk

/**
 * Plain data holder with no Parcelable support; every value is kept as a string except
 * publicKeyRequired and storeAccount.
 */
data class Security  (
        var tokenID: String? = null,
        var publicKey: String? = null,
        var expiresInSeconds: String? = null,
        var issuedOn: String? = null,
        var algorithm: String? = null,
        var status: String? = null,
        var publicKeyRequired: Boolean = false,
        var storeAccount: Boolean? = null
)

/*
 * Seven nullable strings; expiresInSeconds is text too, so it must be parsed before any
 * arithmetic.
 */
package com.android.safeway.andwallet.model

data class Security(val tokenID: String?,
                    val issuedOn: String?,
                    val expiresInSeconds: String?,
                    val publicKey: String?,
                    val algorithm: String?,
                    val status: String?,
                    val fdCustomerId: String?)

/*
 * Bundles three non-null strings, so each must be present to build it.
 */
package com.android.safeway.andwallet.model.creditcard

data class NonceEnrollmentRequest(
    val OAuthToken: String,
    val fdCustomerId: String,
    val nonceToken: String
)

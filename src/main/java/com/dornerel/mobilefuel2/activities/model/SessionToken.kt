/*
 * Pairs a token with its expiry, both kept as nullable strings.
 */
package com.dornerel.mobilefuel2.activities.model

data class SessionToken(
    val expiresAt: String?,
    val token: String?
)

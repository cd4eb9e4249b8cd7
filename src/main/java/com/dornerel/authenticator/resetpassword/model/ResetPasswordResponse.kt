/*
 * Holds a reset-password result: an optional error list plus token, expiry and user values, all
 * nullable.
 */
package com.dornerel.authenticator.resetpassword.model

data class ResetPasswordResponse(
    val errors: List<ResetPasswordError>?,
    val expiresAt: String?,
    val stateToken: String?,
    val firstName: String?,
    val login: String?,
    val requestId: String?,
    val sessionToken: String?
)

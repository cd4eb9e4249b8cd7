/*
 * Holds one reset-password error as nullable strings, with optional per-field details in
 * subErrors.
 */
package com.dornerel.authenticator.resetpassword.model

data class ResetPasswordError (
    val error: String?,
    val errorCode: String?,
    val externalErrorCode: String?,
    val externalErrorId: String?,
    val externalMessage: String?,
    val subErrors: List<SubError>?
)

/*
 * Pairs a field name with its message inside a ResetPasswordError's subErrors list.
 */
package com.dornerel.authenticator.resetpassword.model

data class SubError (
    val field: String?,
    val message: String?
)

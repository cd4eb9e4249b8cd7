/*
 * Holds five nullable fields, including an Authorization and a SubError list, so callers must
 * null-check each.
 */
package com.dornerel.mobilefuel2.activities.model

import com.dornerel.authenticator.forgotpassword.model.SubError

data class ForgotPasswordResponse(
    val authorization: Authorization?,
    val error: String?,
    val message: String?,
    val status: String?,
    val subErrors: List<SubError>?
)

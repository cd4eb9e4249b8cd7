/*
 * Pairs a nullable developer message with a nullable FieldError list.
 */
package com.android.safeway.andwallet.model.creditcard

data class DeveloperInfo(
    val developerMessage: String?,
    val fieldError: List<FieldError>?
)

/*
 * One nullable message; DeveloperInfo gathers these into its fieldError list.
 */
package com.android.safeway.andwallet.model.creditcard

data class FieldError(
    val message: String?
)

/*
 * Pairs a phone number with its purpose; both fields default to null.
 */
package com.dornerel.mobilefuel2.activities.model

data class UpdatePhoneNumber (
    val purpose: String? = null,
    val number: String? = null
)

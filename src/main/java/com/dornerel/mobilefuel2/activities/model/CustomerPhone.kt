/*
 * Pairs a phone number with its purpose, both nullable text.
 */
package com.dornerel.mobilefuel2.activities.model

data class CustomerPhone(val number: String?,
                         val purpose: String?)

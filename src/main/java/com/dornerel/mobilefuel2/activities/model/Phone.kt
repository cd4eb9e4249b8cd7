/*
 * Wraps one number string, which defaults to null when omitted.
 */
package com.dornerel.mobilefuel2.activities.model

data class Phone(
    val number: String? = null
)

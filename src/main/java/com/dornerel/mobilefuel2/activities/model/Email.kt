/*
 * Wraps a single nullable text value, with data class equality and copy.
 */
package com.dornerel.mobilefuel2.activities.model

data class Email(
    val text: String?
)

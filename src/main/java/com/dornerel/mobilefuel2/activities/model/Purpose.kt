/*
 * Wraps a single nullable name string, with no other fields.
 */
package com.dornerel.mobilefuel2.activities.model

data class Purpose(
    val name: String?
)

/*
 * Holds a postal address whose nullable text parts all default to null.
 */
package com.dornerel.mobilefuel2.activities.model

data class Address(val line1: String? = null,
                   val line2: String? = null,
                   val zipcode: String? = null,
                   val city: String? = null,
                   val state: String? = null)

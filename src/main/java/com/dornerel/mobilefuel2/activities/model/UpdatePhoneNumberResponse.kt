/*
 * Holds the profile fields returned after a phone update; every field is nullable and defaults to
 * null, so any may be omitted.
 */
package com.dornerel.mobilefuel2.activities.model

data class UpdatePhoneNumberResponse (
    val emailID: String? = null,
    val banner: String? = null,
    val lastName: String? = null,
    val firstName: String? = null,
    val phone: List<Phone>? = null,
    val clubCardNumber: String? = null,
    val customerID: String? = null,
    val hhid: String? = null
)

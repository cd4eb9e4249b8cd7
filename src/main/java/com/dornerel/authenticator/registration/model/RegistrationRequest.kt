package com.dornerel.authenticator.registration.model

import com.google.gson.annotations.SerializedName

/**
 * Expected request listing for backend.
 * Fields name(@SerializedName) should match exact naming.
 * This data class is used with the Gson serializer.
 * phone list of phone objects
 * emailId email
 * firstName First Name
 * lastName Last Name
 * zipCode zipCode
 * clubCardNumber Alphanumeric ClubCardNumber
 * password Password
 */

data class RegistrationRequest(
        @SerializedName(value = "phone")
        val phone: List<PhoneObject>? = null,
        @SerializedName(value = "clubCardNumber")
        val clubCardNumber: String? = null,
        @SerializedName(value = "password")
        val password: String? = null,
        @SerializedName(value = "firstName")
        val firstName: String? = null,
        @SerializedName(value = "emailId")
        val emailId: String? = null,
        @SerializedName(value = "lastName")
        val lastName: String? = null,
        @SerializedName(value = "preferences")
        val preferences: Preferences? = null,
        @SerializedName(value = "zipCode")
        val zipCode: String? = null,
        @SerializedName(value = "terms")
        val terms: Boolean? = true

)

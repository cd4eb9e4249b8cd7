/*
 * Carries old and new phone entries in mutable fields that start null unless given.
 */
package com.dornerel.mobilefuel2.activities.model

data class UpdatePhoneNumberRequest (
    var oldPhone: UpdatePhoneNumber? = null,
    var phone: UpdatePhoneNumber? = null
)

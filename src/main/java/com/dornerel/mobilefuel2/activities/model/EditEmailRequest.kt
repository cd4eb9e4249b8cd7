/*
 * Plain data holder pairing two non-null strings, oldEmailId and emailId.
 */
package com.dornerel.mobilefuel2.activities.model

data class EditEmailRequest(
    val oldEmailId: String,
    val emailId: String
)

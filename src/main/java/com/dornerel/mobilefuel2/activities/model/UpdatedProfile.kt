/*
 * Holds a nullable list of Email entries, so null and empty are distinct.
 */
package com.dornerel.mobilefuel2.activities.model

data class UpdatedProfile (
    val emails: List<Email>?
)

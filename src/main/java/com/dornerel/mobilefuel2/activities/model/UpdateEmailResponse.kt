/*
 * Wraps an optional updated profile, whose email list carries the update result.
 */
package com.dornerel.mobilefuel2.activities.model

data class UpdateEmailResponse(

    val profile: UpdatedProfile?
)

/*
 * Wraps the JSON "errors" array, which is read into the property named error.
 */
package com.dornerel.authenticator.oktamfa.model

import com.google.gson.annotations.SerializedName

data class Errors(
    @SerializedName("errors")
    var error: List<Error>? = null
)

/*
 * Holds a reassignable defaultCard that is an empty string, not null, when omitted.
 */
package com.android.safeway.andwallet.model

data class Updates (
    var defaultCard: String? = ""
)

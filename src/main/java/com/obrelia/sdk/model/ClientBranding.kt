/*
 * Holds a client's colour and icon strings as mutable, nullable fields.
 */
package com.obrelia.sdk.model

/**
 * Only errorTextColor and hintTextColor have defaults, written without a leading '#'; every other
 * argument must be passed, even as null.
 */
data class ClientBranding (
    var backgroundColor: String?,
    var navigationBarBgColor: String?,
    var navigationBarTextColor: String?,
    var buttonColor: String?,
    var buttonTextColor: String?,
    var titleBgColor: String?,
    var primaryTextColor: String?,
    var secondaryTextColor: String?,
    var errorTextColor: String? = "e7492E",
    var hintTextColor: String? = "767676",
    var icon: String?,
    var primaryColor: String?
)

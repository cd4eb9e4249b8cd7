package com.dornerel.authenticator.sso.model

/**
 * Model class to hold the SSO account details
 *
 * @property email email address or phone number of the account
 * @property banner company
 * @property refreshToken store the refresh token for the  particular user
 * @property isPhoneType to identify which type of account saved
 * @property isMfaUser indicates this is Mfa user or not
 */
data class SSOAccount(
    var banner: String?,
    var email: String?,
    var refreshToken: String?,
    var isMfaUser: Boolean = false,
    var isPhoneType: Boolean = false
)

/*
 * Callbacks the sign-in screen reports to: LoginFragment calls the login result, password-expiry
 * and options-menu ones, and also hands this object to its layout binding.
 */
package com.dornerel.authenticator.signin.ui

import com.dornerel.authenticator.token.model.OktaAccessToken

interface SignInActions {
    fun onLoginSuccess(
        oktaAccessToken: OktaAccessToken,
        username: String,
        password: String
    )

    fun onLoginFailed(errorText: String)

    fun onForgetPasswordClick(emailValue: String)

    fun onRegistrationClick()

    fun onLoginFragmentPrepareOptions()

    fun onPasswordExpired(username: String?, password : String?)
}

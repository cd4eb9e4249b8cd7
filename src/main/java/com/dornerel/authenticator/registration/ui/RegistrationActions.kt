/*
 * Callbacks for registration outcomes: success with the entered credentials, a sign-in tap from
 * the error state, and the later sign-in result.
 */
package com.dornerel.authenticator.registration.ui

import com.dornerel.authenticator.token.model.OktaAccessToken

interface RegistrationActions {
    fun onRegistrationSuccess(emailId: String, password: String)
    fun onRegistrationErrorSignInClicked()
    fun onPostRegistrationSignInSuccess(accessToken: OktaAccessToken?, email: String?, password: String?)
    fun onPostRegistrationSignInFail( email: String?, password: String?)
}

package com.dornerel.authenticator.sso.ui

import com.dornerel.authenticator.sso.model.AppsAccount
import com.dornerel.authenticator.token.model.OktaAccessToken

/**
 * Interface which will have APIs that application should provide their own implementation for.
 */
interface SSOActions {
    /**
     * Called when **Continue as guest** option is selected.
     */
    fun onContinueAsGuestSelected()

    /**
     * Called when account is selected but login is disabled.
     * @param appsAccount selected [AppsAccount] object.
     */
    fun onAccountSelected(appsAccount: AppsAccount)

    /**
     * Called when user is signed in.
     * @param token [OktaAccessToken] object
     * @param email selected email for which login should happen.
     */
    fun onAccountSelectedAndLoggedIn(
        token: OktaAccessToken,
        email: String
    )

    /**
     * Called when user login has failed. Login failure can happen due to unhandled exception or
     * login has not completed successfully.
     */
    fun onLoginFailed()

}

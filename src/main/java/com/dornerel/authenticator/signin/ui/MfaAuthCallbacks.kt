package com.dornerel.authenticator.signin.ui

import com.dornerel.authenticator.token.model.OktaAccessToken

/**
 * Receives the token and its claims after a successful multi-factor sign-in, along with flags
 * describing the flow.
 */
interface MfaAuthCallbacks {
    fun onOktaMfaTokenSuccess(oktaAccessToken: OktaAccessToken, tokenClaims: Map<String?,           @JvmSuppressWildcards(
        true
    ) Any?>, isTarget: Boolean, isHmacEnabled: Boolean, isSalesFlow: Boolean, isUelFlow: Boolean)
}

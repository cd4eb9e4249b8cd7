/*
 * Declares one callback that hands over an access token, possibly null, with a mutable flow key
 * map and four boolean flow flags.
 */
package com.dornerel.authenticator.signin.ui

import com.dornerel.authenticator.token.model.OktaAccessToken

interface MfaAuthCallbacks {
    fun onOktaMfaTokenSuccess(tokenObject: OktaAccessToken?, flowKeyMap: MutableMap<String, Any?>, isDataAvailable: Boolean,
                              navigateBack: Boolean, isEmailFlow: Boolean, isForGuestFlow: Boolean)
}

/*
 * Builds the ModuleConfig the MFA sign-up fragment is created from, with every host and client
 * pointed at one server URL and using the given callbacks.
 */
package com.dornerel.authenticator.testing

import android.os.Parcelable
import com.dornerel.authenticator.oktamfa.config.MfaModuleConfig
import com.dornerel.authenticator.signin.ui.MfaAuthCallbacks
import com.dornerel.authenticator.sso.config.SSOAccountListSettings
import com.dornerel.authenticator.sso.config.SSOSettings
import com.dornerel.authenticator.token.model.ClientMap
import com.dornerel.core.component.configuration.ModuleConfig
import com.dornerel.core.component.configuration.NetworkConfig
import com.dornerel.coreui.util.Banners

/** The MFA module settings the app fills, pointed at the stand-in server (client "mfa-app"). */
fun mfaModuleConfig(serverUrl: String, callbacks: MfaAuthCallbacks): ModuleConfig<Parcelable, Parcelable, Any?> {
    // Client "mfa-app" with no secret, matching the client the tests register; the token and authn
    // paths sit under the same server URL.
    val mfaClient = ClientMap(serverUrl, "/oauth2/mfa/v1/token", "/oauth2/mfa", "mfa-app", null, true)
    val mfa = MfaModuleConfig(
        bannerUri = "mobilefuel", hostUrl = serverUrl, bannerName = "safeway",
        ssoAccountListSettings = SSOAccountListSettings(Banners.SAFEWAY, mfaClientMap = mfaClient),
        ssoSettings = SSOSettings(0, serverUrl), emailOnly = true)
    val net = NetworkConfig<Parcelable>(serverUrl)
    // The three named network configs share one NetworkConfig, so sign-up, OTP and CMS calls all
    // go to the same server.
    return ModuleConfig(listOf("sign_up" to net, "otp" to net, "cms" to net), mfa, callbacks)
}

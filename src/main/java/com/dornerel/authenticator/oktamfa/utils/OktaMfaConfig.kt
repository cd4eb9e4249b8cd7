/*
 * Builds the Okta OIDC configuration at runtime from a banner URI scheme and a client map.
 */
package com.dornerel.authenticator.oktamfa.utils

import com.okta.oidc.OIDCConfig
import com.dornerel.authenticator.token.model.ClientMap

/**
 * To hold dynamic okta configuration
 */
class OktaMfaConfig {
    fun getConfig(bannerUri: String, map: ClientMap?): OIDCConfig {
        return OIDCConfig.Builder()
            .clientId(map?.clientId ?: "")
            .redirectUri("$bannerUri://callback")
            .endSessionRedirectUri("$bannerUri://logout")
            .scopes("openid", "profile", "offline_access")
            .discoveryUri("${map?.hostName}${map?.authnUrl}")
            .create()
    }
}

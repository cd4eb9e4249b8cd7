// Stand-in for the Okta OIDC Android SDK's com.okta.oidc.OIDCConfig (the SDK is not served here):
// the client settings of a sign-in, built with its Builder. Only the members the app calls.
package com.okta.oidc;

import java.util.Arrays;
import java.util.List;

public class OIDCConfig {
    private final String clientId;
    private final String redirectUri;
    private final String endSessionRedirectUri;
    private final List<String> scopes;
    private final String discoveryUri;

    private OIDCConfig(Builder b) {
        clientId = b.clientId;
        redirectUri = b.redirectUri;
        endSessionRedirectUri = b.endSessionRedirectUri;
        scopes = b.scopes;
        discoveryUri = b.discoveryUri;
    }

    public String getClientId() { return clientId; }

    public String getRedirectUri() { return redirectUri; }

    public String getEndSessionRedirectUri() { return endSessionRedirectUri; }

    public List<String> getScopes() { return scopes; }

    /** The authorization server's base (issuer) URI; its endpoints are {discoveryUri}/v1/... */
    public String getDiscoveryUri() { return discoveryUri; }

    public static class Builder {
        private String clientId;
        private String redirectUri;
        private String endSessionRedirectUri;
        private List<String> scopes;
        private String discoveryUri;

        public Builder clientId(String clientId) { this.clientId = clientId; return this; }

        public Builder redirectUri(String redirectUri) { this.redirectUri = redirectUri; return this; }

        public Builder endSessionRedirectUri(String uri) { this.endSessionRedirectUri = uri; return this; }

        public Builder scopes(String... scopes) { this.scopes = Arrays.asList(scopes); return this; }

        /**
         * The SDK reads the endpoints from the discovery document under this URI, while AuthClient
         * here appends /v1/authorize and /v1/token to it directly.
         */
        public Builder discoveryUri(String discoveryUri) { this.discoveryUri = discoveryUri; return this; }

        public OIDCConfig create() { return new OIDCConfig(this); }
    }
}

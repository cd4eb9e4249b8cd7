// Stand-in for the Okta OIDC Android SDK's com.okta.oidc.Tokens (the SDK is not served here):
// the tokens a sign-in obtained.
package com.okta.oidc;

public class Tokens {
    private final String accessToken;
    private final String idToken;
    private final String refreshToken;

    public Tokens(String accessToken, String idToken, String refreshToken) {
        this.accessToken = accessToken;
        this.idToken = idToken;
        this.refreshToken = refreshToken;
    }

    public String getAccessToken() { return accessToken; }

    public String getIdToken() { return idToken; }

    public String getRefreshToken() { return refreshToken; }
}

// Stand-in for the Okta OIDC Android SDK's com.okta.oidc.clients.sessions.SessionClient (the SDK
// is not served here): the signed-in session and its tokens.
package com.okta.oidc.clients.sessions;

import com.okta.oidc.Tokens;
import com.okta.oidc.storage.SharedPreferenceStorage;

public class SessionClient {
    private final SharedPreferenceStorage storage;
    private Tokens tokens;

    public SessionClient(SharedPreferenceStorage storage) { this.storage = storage; }

    /** The tokens of the last sign-in, or null before one succeeded. */
    public Tokens getTokens() {
        if (tokens == null && storage != null && storage.get("access_token") != null) {
            tokens = new Tokens(storage.get("access_token"), storage.get("id_token"), storage.get("refresh_token"));
        }
        return tokens;
    }

    public void setTokens(Tokens tokens) {
        this.tokens = tokens;
        if (storage != null) {
            // Saved as plain strings here, while the SDK encrypts the tokens it stores.
            storage.save("access_token", tokens.getAccessToken());
            storage.save("id_token", tokens.getIdToken());
            storage.save("refresh_token", tokens.getRefreshToken());
        }
    }
}

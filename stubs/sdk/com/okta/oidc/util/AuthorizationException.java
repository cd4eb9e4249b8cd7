// Stand-in for the Okta OIDC Android SDK's com.okta.oidc.util.AuthorizationException (the SDK is
// not served here): why a sign-in failed (the server's error code and description).
package com.okta.oidc.util;

public class AuthorizationException extends Exception {
    public final int code;
    public final String error;

    public AuthorizationException(int code, String error, String description) {
        super(description);
        this.code = code;
        this.error = error;
    }
}

/*
 * The token answer of the sign-in service, with each OAuth-style field exposed through one getter.
 */
package com.dornerel.mobilefuel2.activities.model;

/**
 * Token endpoint answer, field names as the endpoint sends them.
 */
public class OktaSigninTokenResponse {
    private String access_token;

    private String refresh_token;

    /**
     * The lifetime of the access token in seconds, as OAuth token answers give it.
     */
    private int expires_in;

    private String id_token;

    private String scope;

    private String token_type;

    public String getAccess_token() {
        return access_token;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public int getExpires_in() {
        return expires_in;
    }

    public String getId_token() {
        return id_token;
    }

    public String getScope() {
        return scope;
    }

    public String getToken_type() {
        return token_type;
    }
}

/*
 * The sign-in request body; username and password are only set, then sent as they stand.
 */
package com.dornerel.mobilefuel2.activities.model;

/**
 * Body of the Okta sign-in call.
 */
public class OktaSigninRequest {
    private String username;

    private String password;

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}

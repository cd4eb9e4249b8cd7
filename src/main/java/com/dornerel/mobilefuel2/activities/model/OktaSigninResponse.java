/*
 * Only the status string of the sign-in answer is kept in this class.
 */
package com.dornerel.mobilefuel2.activities.model;

/**
 * Answer of the Okta sign-in call: SUCCESS, PASSWORD_EXPIRED or LOCKED_OUT in status.
 */
public class OktaSigninResponse {
    private String status;

    public String getStatus() {
        return status;
    }
}

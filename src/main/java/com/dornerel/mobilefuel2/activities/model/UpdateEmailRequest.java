/*
 * A body holding the user id field and the account password; both are only set through setters
 * before sending.
 */
package com.dornerel.mobilefuel2.activities.model;

/**
 * Body of the update-email call: the new e-mail goes in userId.
 */
public class UpdateEmailRequest {
    private String userId;

    private String password;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}

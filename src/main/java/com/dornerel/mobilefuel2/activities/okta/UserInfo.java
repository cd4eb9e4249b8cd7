/*
 * A plain holder of a username, a password and an MFA flag, filled by setters and read by getters.
 */
package com.dornerel.mobilefuel2.activities.okta;

/**
 * The credentials of a sign-in whose password has expired, handed to the screen that sets a new
 * one.
 */
public class UserInfo {
    private String username;
    private String password;
    /**
     * False until set; nothing in this class derives it from the other fields.
     */
    private boolean mfaUser;

    public String getUsername() { return username; }

    public void setUsername(String username) { this.username = username; }

    public String getPassword() { return password; }

    public void setPassword(String password) { this.password = password; }

    public boolean isMfaUser() { return mfaUser; }

    public void setMfaUser(boolean mfaUser) { this.mfaUser = mfaUser; }

    /** The password: what the screen that sets a new password is handed as the old one. */
    @Override
    public String toString() { return password; }
}

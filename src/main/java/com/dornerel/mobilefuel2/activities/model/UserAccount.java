package com.dornerel.mobilefuel2.activities.model;

/**
 * The account part of the security-question response.
 */
public class UserAccount {
    private String securityQuestion;

    public String getSecurityQuestion() {
        return securityQuestion;
    }
}

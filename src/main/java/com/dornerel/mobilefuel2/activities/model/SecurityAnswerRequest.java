/*
 * A body that pairs a user id with a security question and the answer given to it; each of the
 * three fields is set separately before sending.
 */
package com.dornerel.mobilefuel2.activities.model;

/**
 * Body of the security-answer call.
 */
public class SecurityAnswerRequest {
    private String userId;

    private String securityQuestion;

    private String securityAnswer;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setSecurityQuestion(String securityQuestion) {
        this.securityQuestion = securityQuestion;
    }

    public void setSecurityAnswer(String securityAnswer) {
        this.securityAnswer = securityAnswer;
    }
}

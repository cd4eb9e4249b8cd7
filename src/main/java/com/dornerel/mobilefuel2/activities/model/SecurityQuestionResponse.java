/*
 * Holds the reply to a security question request: an ack string, an array of ErrorMessage entries
 * and a nested UserAccount. Each has a getter and a setter, and the class has no logic of its own.
 */
package com.dornerel.mobilefuel2.activities.model;

public class SecurityQuestionResponse {
    private ErrorMessage[] errors;

    private String ack;

    private UserAccount userAccount;

    public ErrorMessage[] getErrors() {
        return errors;
    }

    public String getAck ()
    {
        return ack;
    }

    public UserAccount getUserAccount ()
    {
        return userAccount;
    }

    public void setErrors(ErrorMessage[] errors) {
        this.errors = errors;
    }

    public void setAck (String ack)
    {
        this.ack = ack;
    }

    public void setUserAccount (UserAccount userAccount)
    {
        this.userAccount = userAccount;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [errors = "+errors+", ack = "+ack+", userAccount = "+userAccount+"]";
    }
}

/*
 * Holds the reply to a password reset: an ack string and an array of ErrorMessage entries, each
 * only stored and returned.
 */
package com.dornerel.mobilefuel2.activities.model;

public class ResetPasswordResponse {
    private ErrorMessage[] errors;

    private String ack;

    public ErrorMessage[] getErrors() {
        return errors;
    }

    public String getAck ()
    {
        return ack;
    }

    public void setErrors(ErrorMessage[] errors) {
        this.errors = errors;
    }

    public void setAck (String ack)
    {
        this.ack = ack;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [errors = "+errors+", ack = "+ack+"]";
    }
}

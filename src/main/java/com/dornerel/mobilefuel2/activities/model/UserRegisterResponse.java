/*
 * Response holder with guid, token, ack and lbcookie strings plus an array of ErrorMessage
 * entries, each read and written through a plain getter and setter and all null until set.
 */
package com.dornerel.mobilefuel2.activities.model;

public class UserRegisterResponse {
    private String guid;

    private String token;

    private String ack;

    private String lbcookie;

    private ErrorMessage[] errors;

    public String getGuid ()
    {
        return guid;
    }

    public void setGuid (String guid)
    {
        this.guid = guid;
    }

    public String getToken ()
    {
        return token;
    }

    public void setToken (String token)
    {
        this.token = token;
    }

    public String getAck ()
    {
        return ack;
    }

    public void setAck (String ack)
    {
        this.ack = ack;
    }

    public String getLbcookie ()
    {
        return lbcookie;
    }

    public void setLbcookie (String lbcookie)
    {
        this.lbcookie = lbcookie;
    }

    public void setErrors(ErrorMessage[] errors) {
        this.errors = errors;
    }

    /**
     * Returns the stored array itself, so changes a caller makes to its elements show in this
     * object; null when no errors were set.
     */
    public ErrorMessage[] getErrors() {
        return errors;
    }

    @Override
    public String toString()
    {
        // A field that was never set prints as the word null.
        return "ClassPojo [guid = "+guid+", token = "+token+", ack = "+ack+", lbcookie = "+lbcookie+"]";
    }
}

/*
 * Holder for a validation reply: an ack string, an isValid value kept as text rather than a
 * boolean, and an ErrorMessage array, each with a plain getter and setter and all null until set.
 */
package com.dornerel.mobilefuel2.activities.model;

public class ValidateRegisterUser {

    private String ack;

    /**
     * Callers must compare this text themselves; null means it was never set.
     */
    private String isValid;

    private ErrorMessage[] errors;

    public String getAck ()
    {
        return ack;
    }

    public void setAck (String ack)
    {
        this.ack = ack;
    }

    public String getIsValid ()
    {
        return isValid;
    }

    public void setIsValid (String isValid)
    {
        this.isValid = isValid;
    }

    public void setErrors(ErrorMessage[] errors) {
        this.errors = errors;
    }

    public ErrorMessage[] getErrors() {
        return errors;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [errors = "+errors+", ack = "+ack+", isValid = "+isValid+"]";
    }
}

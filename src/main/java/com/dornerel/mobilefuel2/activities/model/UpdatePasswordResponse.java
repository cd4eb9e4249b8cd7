/*
 * The parsed answer: an ack string and, when the call fails, an array of ErrorMessage entries.
 */
package com.dornerel.mobilefuel2.activities.model;

/**
 * Answer of the update e-mail / phone calls: ack "0" or the errors.
 */
public class UpdatePasswordResponse {
    private String ack;

    private ErrorMessage[] errors;

    public String getAck() {
        return ack;
    }

    public ErrorMessage[] getErrors() {
        return errors;
    }
}

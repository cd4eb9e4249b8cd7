/*
 * Holds the reply to a request to email a receipt: errors, an ack, a message text and a nested
 * SendEmail object in data, each only stored and returned.
 */
package com.dornerel.mobilefuel2.activities.model;

import java.util.Arrays;

public class SendEmailReceiptResponse {
    private ErrorMessage[] errors;

    private String ack;

    private String message;

    private SendEmail data;

    public ErrorMessage[] getErrors() {
        return errors;
    }

    public String getAck ()
    {
        return ack;
    }

    public String getMessage ()
    {
        return message;
    }

    public SendEmail getData ()
    {
        return data;
    }

    public void setErrors(ErrorMessage[] errors) {
        this.errors = errors;
    }

    public void setAck (String ack)
    {
        this.ack = ack;
    }

    public void setMessage (String message)
    {
        this.message = message;
    }

    public void setData (SendEmail data)
    {
        this.data = data;
    }

    @Override
    public String toString() {
        // Arrays.toString prints each error through its own toString, or null when errors is null,
        // and data prints through SendEmail's toString.
        return "SendEmailReceiptResponse{" +
                "errors=" + Arrays.toString(errors) +
                ", ack='" + ack + '\'' +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }
}

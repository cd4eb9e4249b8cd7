/*
 * Wraps one receipt reply: status text in message, ack and code, a single Receipt in data, and an
 * array of ErrorMessage entries in errors. Values are only stored and returned, and toString
 * prints the nested receipt through Receipt's own toString.
 */
package com.dornerel.mobilefuel2.activities.model;

import java.util.Arrays;

public class ReceiptResponse {

    private String message;

    private String ack;

    private Receipt data;

    private String code;

    private ErrorMessage[] errors;

    public String getMessage ()
    {
        return message;
    }

    public String getAck ()
    {
        return ack;
    }

    public Receipt getData ()
    {
        return data;
    }

    public String getCode ()
    {
        return code;
    }

    public ErrorMessage[] getErrors() {
        return errors;
    }

    public void setMessage (String message)
    {
        this.message = message;
    }

    public void setAck (String ack)
    {
        this.ack = ack;
    }

    public void setData (Receipt data)
    {
        this.data = data;
    }

    public void setCode (String code)
    {
        this.code = code;
    }

    public void setErrors(ErrorMessage[] errors) {
        this.errors = errors;
    }

    @Override
    public String toString() {
        // Arrays.toString lists each error through its own toString, and prints null when the
        // array is null.
        return "ReceiptResponse{" +
                "message='" + message + '\'' +
                ", ack='" + ack + '\'' +
                ", data=" + data +
                ", code='" + code + '\'' +
                ", errors=" + Arrays.toString(errors) +
                '}';
    }
}

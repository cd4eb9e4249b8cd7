/*
 * The parsed answer of reading one transaction, with its data typed by the gettransaction
 * package's Data class.
 */
package com.dornerel.mobilefuel2.activities.model;

import com.dornerel.mobilefuel2.activities.model.gettransaction.Data;

/**
 * Answer of the get-transaction call: ack, message (e.g. receipt_ready), the transaction in data, or the errors.
 */
public class GetTransactionResponse {
    private String ack;

    private String message;

    private Data data;

    private ErrorMessage[] errors;

    public String getAck() {
        return ack;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    public ErrorMessage[] getErrors() {
        return errors;
    }

    /**
     * Arrays.toString prints each error through ErrorMessage.toString, or the word null when
     * errors is absent.
     */
    @Override
    public String toString() {
        return "ClassPojo [ack = " + ack + ", message = " + message + ", data = " + data + ", errors = " + java.util.Arrays.toString(errors) + "]";
    }
}

/*
 * Holds the parsed answer of creating a transaction: the ack, the new transaction's id inside
 * Data, or the error entries. Every member has only a getter, so app code never sets one.
 */
package com.dornerel.mobilefuel2.activities.model;

/**
 * Answer of the create-transaction call: ack, the new transaction in data, or the errors.
 */
public class CreateTransactionResponse {
    private String ack;

    private Data data;

    private ErrorMessage[] errors;

    public String getAck() {
        return ack;
    }

    public Data getData() {
        return data;
    }

    public ErrorMessage[] getErrors() {
        return errors;
    }

    /**
     * The created transaction.
     */
    public static class Data {
        private String _id;

        public String get_id() {
            return _id;
        }
    }
}

/*
 * Read-only holder of ack, which has a getter and no setter.
 */
package com.dornerel.mobilefuel2.activities.model;

/**
 * Answer of the cancel-transaction call.
 */
public class CancelTransactionResponse {
    private String ack;

    public String getAck() {
        return ack;
    }
}

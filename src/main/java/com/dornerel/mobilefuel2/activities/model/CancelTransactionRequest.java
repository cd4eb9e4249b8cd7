/*
 * Carries the _id write-only: it has a setter but no getter.
 */
package com.dornerel.mobilefuel2.activities.model;

/**
 * Body of the cancel-transaction call.
 */
public class CancelTransactionRequest {
    private String _id;

    public void set_id(String _id) {
        this._id = _id;
    }
}

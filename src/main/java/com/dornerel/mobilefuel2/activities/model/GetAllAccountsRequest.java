/*
 * A request body that carries only the customer's GUID, set before sending.
 */
package com.dornerel.mobilefuel2.activities.model;

/**
 * Body of the all-accounts call.
 */
public class GetAllAccountsRequest {
    private String GUID;

    public void setGUID(String GUID) {
        this.GUID = GUID;
    }
}

/*
 * The preferences update body: the customer's GUID plus an Updates object holding the three
 * notification flags.
 */
package com.dornerel.mobilefuel2.activities.model;

/**
 * Body of the update-preferences call.
 */
public class PreferencesRequest {
    private String GUID;

    private Updates updates;

    public void setGUID(String GUID) {
        this.GUID = GUID;
    }

    public void setUpdates(Updates updates) {
        this.updates = updates;
    }
}

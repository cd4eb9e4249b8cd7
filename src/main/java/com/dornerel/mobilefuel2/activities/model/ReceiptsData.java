/*
 * Groups an array of receipt summaries with a count of the available receipts, both stored as
 * given.
 */
package com.dornerel.mobilefuel2.activities.model;

public class ReceiptsData {

    private ReceiptsRequested[] receiptsRequested;
    /**
     * The total is a String, so it must be parsed before any numeric use; it is not derived from
     * the array's length, so the two can differ.
     */
    private String totalAvailableReceipts;

    public ReceiptsRequested[] getReceiptsRequested ()
    {
        return receiptsRequested;
    }

    public String getTotalAvailableReceipts ()
    {
        return totalAvailableReceipts;
    }

    public void setReceiptsRequested (ReceiptsRequested[] receiptsRequested)
    {
        this.receiptsRequested = receiptsRequested;
    }

    public void setTotalAvailableReceipts (String totalAvailableReceipts)
    {
        this.totalAvailableReceipts = totalAvailableReceipts;
    }

    @Override
    public String toString() {
        return "ClassPojo [receiptsRequested = " + receiptsRequested + ", totalAvailableReceipts = " + totalAvailableReceipts + "]";
    }
}

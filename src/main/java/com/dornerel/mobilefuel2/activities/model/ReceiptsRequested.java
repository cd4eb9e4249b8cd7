/*
 * Holds a short summary of one receipt (store name, completion time, transaction amount and an
 * _id), all kept as Strings behind plain accessors.
 */
package com.dornerel.mobilefuel2.activities.model;

public class ReceiptsRequested {
    /**
     * Like the other fields, this time and the amount below are unparsed text, so sorting by time
     * or summing amounts needs the caller to convert them first.
     */
    private String fuelingCompleteAt;

    private String storeName;

    private String _id;

    private String txnAmount;

    public String getFuelingCompleteAt ()
    {
        return fuelingCompleteAt;
    }

    public String getStoreName ()
    {
        return storeName;
    }

    public String getTxnAmount ()
    {
        return txnAmount;
    }

    public String get_id ()
    {
        return _id;
    }

    public void setFuelingCompleteAt (String fuelingCompleteAt)
    {
        this.fuelingCompleteAt = fuelingCompleteAt;
    }

    public void setStoreName (String storeName)
    {
        this.storeName = storeName;
    }

    public void setTxnAmount (String txnAmount)
    {
        this.txnAmount = txnAmount;
    }

    public void set_id (String _id)
    {
        this._id = _id;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [storeName = "+storeName+", _id = "+_id+", fuelingCompleteAt = "+fuelingCompleteAt+", txnAmount = "+txnAmount+"]";
    }
}

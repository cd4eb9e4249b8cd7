/*
 * Holds the details of a single fuel purchase receipt: transaction amount and prices, fuel grade
 * and volume, pump and sequence numbers, card and approval details, the store's name and address,
 * and an _id. Every field is a String, kept exactly as set, with one getter and one setter each
 * and no validation, conversion or defaulting. toString gathers all fields into one line for
 * logging.
 */
package com.dornerel.mobilefuel2.activities.model;

public class Receipt {
    /**
     * Money values such as this one, txnAmount, unitPrice and originalUnitPrice are text, so any
     * arithmetic or formatting needs the caller to parse them first and to handle null or
     * non-numeric values.
     */
    private String appliedRewardsAmount;

    private String approvalNumber;

    private String cardPANPrint;

    private String cardType;

    private String fuelGrade;

    /**
     * Volume is kept as text too, so a value like "10.5" stays exactly as given, with no unit or
     * rounding applied.
     */
    private String fuelVolume;

    /**
     * The completion time is an unparsed string with no enforced format, so callers that sort or
     * display it must parse it themselves.
     */
    private String fuelingCompleteAt;

    private String originalUnitPrice;

    /**
     * Pump and sequence numbers are strings, so leading zeros survive and comparisons go by text,
     * where "10" sorts before "9".
     */
    private String pumpNumber;

    private String sequenceNumber;

    /**
     * The store address is split into four independent parts (city, state, street and zip) that
     * callers must join themselves, and any of them may be null.
     */
    private String storeAddressCity;

    private String storeAddressState;

    private String storeAddressStreet;

    private String storeAddressZip;

    private String storeName;

    private String transactionCat;

    private String txnAmount;

    private String unitPrice;

    private String upayPhone;

    private String upayText;

    private String _id;

    /**
     * Getters return the stored reference as is, so a field that was never set comes back as null.
     */
    public String getAppliedRewardsAmount ()
    {
        return appliedRewardsAmount;
    }

    public String getApprovalNumber ()
    {
        return approvalNumber;
    }

    public String getCardPANPrint ()
    {
        return cardPANPrint;
    }

    public String getCardType ()
    {
        return cardType;
    }

    public String getFuelGrade ()
    {
        return fuelGrade;
    }

    public String getFuelVolume ()
    {
        return fuelVolume;
    }

    public String getFuelingCompleteAt ()
    {
        return fuelingCompleteAt;
    }

    public String getOriginalUnitPrice ()
    {
        return originalUnitPrice;
    }

    public String getPumpNumber ()
    {
        return pumpNumber;
    }

    public String getSequenceNumber ()
    {
        return sequenceNumber;
    }

    public String getStoreAddressCity ()
    {
        return storeAddressCity;
    }

    public String getStoreAddressState ()
    {
        return storeAddressState;
    }

    public String getStoreAddressStreet ()
    {
        return storeAddressStreet;
    }

    public String getStoreAddressZip ()
    {
        return storeAddressZip;
    }

    public String getStoreName ()
    {
        return storeName;
    }

    public String getTransactionCat ()
    {
        return transactionCat;
    }

    public String getTxnAmount ()
    {
        return txnAmount;
    }

    public String getUnitPrice ()
    {
        return unitPrice;
    }

    public String getUpayPhone ()
    {
        return upayPhone;
    }

    public String getUpayText ()
    {
        return upayText;
    }

    public String get_id ()
    {
        return _id;
    }

    /**
     * Setters accept any value, including null or empty text, and overwrite the previous value
     * without checks.
     */
    public void setAppliedRewardsAmount (String appliedRewardsAmount)
    {
        this.appliedRewardsAmount = appliedRewardsAmount;
    }

    public void setApprovalNumber (String approvalNumber)
    {
        this.approvalNumber = approvalNumber;
    }

    public void setCardPANPrint (String cardPANPrint)
    {
        this.cardPANPrint = cardPANPrint;
    }

    public void setCardType (String cardType)
    {
        this.cardType = cardType;
    }

    public void setFuelGrade (String fuelGrade)
    {
        this.fuelGrade = fuelGrade;
    }

    public void setFuelVolume (String fuelVolume)
    {
        this.fuelVolume = fuelVolume;
    }

    public void setFuelingCompleteAt (String fuelingCompleteAt)
    {
        this.fuelingCompleteAt = fuelingCompleteAt;
    }

    public void setOriginalUnitPrice (String originalUnitPrice)
    {
        this.originalUnitPrice = originalUnitPrice;
    }

    public void setPumpNumber (String pumpNumber)
    {
        this.pumpNumber = pumpNumber;
    }

    public void setSequenceNumber (String sequenceNumber)
    {
        this.sequenceNumber = sequenceNumber;
    }

    public void setStoreAddressCity (String storeAddressCity)
    {
        this.storeAddressCity = storeAddressCity;
    }

    public void setStoreAddressState (String storeAddressState)
    {
        this.storeAddressState = storeAddressState;
    }

    public void setStoreAddressStreet (String storeAddressStreet)
    {
        this.storeAddressStreet = storeAddressStreet;
    }

    public void setStoreAddressZip (String storeAddressZip)
    {
        this.storeAddressZip = storeAddressZip;
    }

    public void setStoreName (String storeName)
    {
        this.storeName = storeName;
    }

    public void setTransactionCat (String transactionCat)
    {
        this.transactionCat = transactionCat;
    }

    public void setTxnAmount (String txnAmount)
    {
        this.txnAmount = txnAmount;
    }

    public void setUnitPrice (String unitPrice)
    {
        this.unitPrice = unitPrice;
    }

    public void setUpayPhone (String upayPhone)
    {
        this.upayPhone = upayPhone;
    }

    public void setUpayText (String upayText)
    {
        this.upayText = upayText;
    }

    public void set_id (String _id)
    {
        this._id = _id;
    }

    @Override
    public String toString() {
        // Fields print in an order unlike the declaration order, each value wrapped in single
        // quotes, so an unset field shows as 'null'.
        return "Receipt{" +
                "fuelVolume='" + fuelVolume + '\'' +
                ", transactionCat='" + transactionCat + '\'' +
                ", storeName='" + storeName + '\'' +
                ", cardPANPrint='" + cardPANPrint + '\'' +
                ", pumpNumber='" + pumpNumber + '\'' +
                ", appliedRewardsAmount='" + appliedRewardsAmount + '\'' +
                ", unitPrice='" + unitPrice + '\'' +
                ", storeAddressStreet='" + storeAddressStreet + '\'' +
                ", storeAddressZip='" + storeAddressZip + '\'' +
                ", originalUnitPrice='" + originalUnitPrice + '\'' +
                ", fuelGrade='" + fuelGrade + '\'' +
                ", cardType='" + cardType + '\'' +
                ", sequenceNumber='" + sequenceNumber + '\'' +
                ", approvalNumber='" + approvalNumber + '\'' +
                ", txnAmount='" + txnAmount + '\'' +
                ", fuelingCompleteAt='" + fuelingCompleteAt + '\'' +
                ", storeAddressState='" + storeAddressState + '\'' +
                ", _id='" + _id + '\'' +
                ", storeAddressCity='" + storeAddressCity + '\'' +
                ", upayText'" + upayText + '\'' +
                ", upayPhone'" + upayPhone + '\'' +
                '}';
    }
}

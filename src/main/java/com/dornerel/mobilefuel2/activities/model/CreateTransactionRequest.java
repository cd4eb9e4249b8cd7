/*
 * Plain request body: twenty-six String fields and one nested AccountDetails, each with a setter
 * and none with a getter. Within this class the values are read back only through toString.
 * Setters store the value exactly as given, with no trimming, parsing or checks, and any field
 * never set stays null.
 */
package com.dornerel.mobilefuel2.activities.model;

/**
 * Body of the create-transaction (pay and activate pump) call.
 */
public class CreateTransactionRequest {
    private String version;

    /**
     * Amounts are text, and nothing here converts them. A value passed as "25.00" is kept as
     * exactly those characters.
     */
    private String appliedRewardsAmount;

    private String cardType;

    private String storeId;

    private String storeAddressState;

    private String platform;

    private String rewardApplied;

    /**
     * GUID keeps its upper-case name, and its setter is setGUID, not setGuid.
     */
    private String GUID;

    private String userId;

    private String deviceId;

    private String storeName;

    private String merchantId;

    private String storeAddressStreet;

    private String banner;

    /**
     * preAuthAmount is a String like the other amounts, so its format is whatever the caller
     * supplies.
     */
    private String preAuthAmount;

    private String fdAccountId;

    private String fdTokenId;

    private String rewardsId;

    /**
     * The pump number is text as well, so a pump given as "07" keeps its leading zero.
     */
    private String pumpNumber;

    private String receiptPreference;

    private String storeAddressZip;

    private String firstName;

    private String storeAddressCity;

    private String paymentSource;

    private String signifySessionId;

    private String regGasPrice;

    /**
     * The only field that is not a String. toString prints it through AccountDetails' own
     * toString, or as "null" when unset.
     */
    private AccountDetails accountDetails;

    public void setVersion(String version) {
        this.version = version;
    }

    public void setAppliedRewardsAmount(String appliedRewardsAmount) {
        this.appliedRewardsAmount = appliedRewardsAmount;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setStoreAddressState(String storeAddressState) {
        this.storeAddressState = storeAddressState;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setRewardApplied(String rewardApplied) {
        this.rewardApplied = rewardApplied;
    }

    public void setGUID(String GUID) {
        this.GUID = GUID;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setStoreAddressStreet(String storeAddressStreet) {
        this.storeAddressStreet = storeAddressStreet;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public void setPreAuthAmount(String preAuthAmount) {
        this.preAuthAmount = preAuthAmount;
    }

    public void setFdAccountId(String fdAccountId) {
        this.fdAccountId = fdAccountId;
    }

    public void setFdTokenId(String fdTokenId) {
        this.fdTokenId = fdTokenId;
    }

    public void setRewardsId(String rewardsId) {
        this.rewardsId = rewardsId;
    }

    public void setPumpNumber(String pumpNumber) {
        this.pumpNumber = pumpNumber;
    }

    public void setReceiptPreference(String receiptPreference) {
        this.receiptPreference = receiptPreference;
    }

    public void setStoreAddressZip(String storeAddressZip) {
        this.storeAddressZip = storeAddressZip;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setStoreAddressCity(String storeAddressCity) {
        this.storeAddressCity = storeAddressCity;
    }

    public void setPaymentSource(String paymentSource) {
        this.paymentSource = paymentSource;
    }

    public void setSignifySessionId(String signifySessionId) {
        this.signifySessionId = signifySessionId;
    }

    public void setRegGasPrice(String regGasPrice) {
        this.regGasPrice = regGasPrice;
    }

    /**
     * Stores the reference itself, so later changes to that AccountDetails object show up in this
     * request.
     */
    public void setAccountDetails(AccountDetails accountDetails) {
        this.accountDetails = accountDetails;
    }

    /**
     * Lists every field in declaration order after the prefix "ClassPojo [". String concatenation
     * prints unset fields as "null": a request with only pumpNumber "3" set gives "pumpNumber = 3"
     * among entries that are all null.
     */
    @Override
    public String toString() {
        return "ClassPojo [version = " + version + ", appliedRewardsAmount = " + appliedRewardsAmount + ", cardType = " + cardType + ", storeId = " + storeId + ", storeAddressState = " + storeAddressState + ", platform = " + platform + ", rewardApplied = " + rewardApplied + ", GUID = " + GUID + ", userId = " + userId + ", deviceId = " + deviceId + ", storeName = " + storeName + ", merchantId = " + merchantId + ", storeAddressStreet = " + storeAddressStreet + ", banner = " + banner + ", preAuthAmount = " + preAuthAmount + ", fdAccountId = " + fdAccountId + ", fdTokenId = " + fdTokenId + ", rewardsId = " + rewardsId + ", pumpNumber = " + pumpNumber + ", receiptPreference = " + receiptPreference + ", storeAddressZip = " + storeAddressZip + ", firstName = " + firstName + ", storeAddressCity = " + storeAddressCity + ", paymentSource = " + paymentSource + ", signifySessionId = " + signifySessionId + ", regGasPrice = " + regGasPrice + ", accountDetails = " + accountDetails + "]";
    }
}

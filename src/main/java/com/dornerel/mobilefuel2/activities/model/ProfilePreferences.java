/*
 * Carries one set of profile preference values: string identifiers and a status, three boolean
 * receipt and rewards flags, and three int counters, each read and written through a plain getter
 * and setter pair. No method checks or derives anything, so values come back exactly as they were
 * set. toString joins every field into one line for logging, and nothing is shared between
 * instances or depends on call order.
 */
package com.dornerel.mobilefuel2.activities.model;

public class ProfilePreferences {

    /**
     * Two separate identifier fields exist, id here and _id below; each has its own accessor pair,
     * and neither is ever copied into the other.
     */
    private String id, defaultCard, GUID, fdCustomerId, status;
    private boolean emailReceiptFlag, printReceiptFlag, rewardsFlag;
    /**
     * With no declared constructor, a new instance holds null strings, false flags and 0 for these
     * ints until a setter runs, so a stored 0 cannot be told apart from a value never set.
     */
    private int cardCounter, addCardTime, __v;
    private String _id;

    public int getAddCardTime() {
        return addCardTime;
    }

    public int getCardCounter() {
        return cardCounter;
    }

    public String getDefaultCard() {
        return defaultCard;
    }

    public String getFdCustomerId() {
        return fdCustomerId;
    }

    public String getGUID() {
        return GUID;
    }

    public String getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    public int get__v() {
        return __v;
    }

    public String get_id() {
        return _id;
    }

    public boolean isEmailReceiptFlag() {
        return emailReceiptFlag;
    }

    public boolean isPrintReceiptFlag() {
        return printReceiptFlag;
    }

    public boolean isRewardsFlag() {
        return rewardsFlag;
    }

    public void setAddCardTime(int addCardTime) {
        this.addCardTime = addCardTime;
    }

    public void setCardCounter(int cardCounter) {
        this.cardCounter = cardCounter;
    }

    public void setDefaultCard(String defaultCard) {
        this.defaultCard = defaultCard;
    }

    public void setEmailReceiptFlag(boolean emailReceiptFlag) {
        this.emailReceiptFlag = emailReceiptFlag;
    }

    public void setFdCustomerId(String fdCustomerId) {
        this.fdCustomerId = fdCustomerId;
    }

    public void setGUID(String GUID) {
        this.GUID = GUID;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPrintReceiptFlag(boolean printReceiptFlag) {
        this.printReceiptFlag = printReceiptFlag;
    }

    public void setRewardsFlag(boolean rewardsFlag) {
        this.rewardsFlag = rewardsFlag;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void set__v(int __v) {
        this.__v = __v;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    @Override
    public String toString() {
        // Strings are wrapped in single quotes while ints and flags are not, so an unset string
        // prints as 'null'; the output order differs from the declaration order.
        return "ProfilePreferences{" +
                "_id='" + _id + '\'' +
                ", GUID='" + GUID + '\'' +
                ", fdCustomerId='" + fdCustomerId + '\'' +
                ", status='" + status + '\'' +
                ", __v=" + __v +
                ", id='" + id + '\'' +
                ", defaultCard='" + defaultCard + '\'' +
                ", emailReceiptFlag=" + emailReceiptFlag +
                ", printReceiptFlag=" + printReceiptFlag +
                ", rewardsFlag=" + rewardsFlag +
                ", cardCounter=" + cardCounter +
                ", addCardTime=" + addCardTime +
                '}';
    }
}

/*
 * Three write-only flags that travel inside PreferencesRequest.
 */
package com.dornerel.mobilefuel2.activities.model;

/**
 * The three notification flags of a preferences update.
 */
public class Updates {
    /**
     * These are primitive booleans that start as false, so a flag the caller never sets holds
     * false.
     */
    private boolean rewardsFlag;

    private boolean printReceiptFlag;

    private boolean emailReceiptFlag;

    public void setRewardsFlag(boolean rewardsFlag) {
        this.rewardsFlag = rewardsFlag;
    }

    public void setPrintReceiptFlag(boolean printReceiptFlag) {
        this.printReceiptFlag = printReceiptFlag;
    }

    public void setEmailReceiptFlag(boolean emailReceiptFlag) {
        this.emailReceiptFlag = emailReceiptFlag;
    }
}

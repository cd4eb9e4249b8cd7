/*
 * One parsed error entry. Getters expose the message, the category and the payment-failure flag
 * with its own message.
 */
package com.dornerel.mobilefuel2.activities.model;

/**
 * One error entry of a response's errors array.
 */
public class ErrorMessage {
    private String message;

    private String code;

    private String type;

    private String category;

    private String vendor;

    private boolean isUpayFailedPayment;

    private String upayMsg;

    public String getMessage() {
        return message;
    }

    public String getCategory() {
        return category;
    }

    public boolean isUpayFailedPayment() {
        return isUpayFailedPayment;
    }

    public String getUpayMsg() {
        return upayMsg;
    }

    /**
     * Prints all seven fields. Code, type and vendor have no getters, so a log line is the only
     * place they show.
     */
    @Override
    public String toString() {
        return "ClassPojo [message = " + message + ", code = " + code + ", type = " + type + ", category = " + category + ", vendor = " + vendor + ", isUpayFailedPayment = " + isUpayFailedPayment + ", upayMsg = " + upayMsg + "]";
    }
}

/*
 * The parsed FAQ answer: the ack string and the array of FaqModel entries.
 */
package com.dornerel.mobilefuel2.activities.model;

/**
 * Answer of the FAQ call.
 */
public class GetFAQResponse {
    private String ack;

    private FaqModel[] faqs;

    public String getAck() {
        return ack;
    }

    public FaqModel[] getFaqs() {
        return faqs;
    }
}

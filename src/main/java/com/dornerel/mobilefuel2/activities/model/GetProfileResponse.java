/*
 * The parsed profile answer; the preferences arrive as one ProfilePreferences object under data.
 */
package com.dornerel.mobilefuel2.activities.model;

/**
 * Answer of the profile call: ack and the preferences in data.
 */
public class GetProfileResponse {
    private String ack;

    private ProfilePreferences data;

    public String getAck() {
        return ack;
    }

    public ProfilePreferences getData() {
        return data;
    }
}

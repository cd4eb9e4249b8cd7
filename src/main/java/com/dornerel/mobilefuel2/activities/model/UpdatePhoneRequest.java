/*
 * A body for changing a phone number: the user id, the new phone number and the club card number,
 * each set separately before the body is sent.
 */
package com.dornerel.mobilefuel2.activities.model;

/**
 * Body of the update-phone call.
 */
public class UpdatePhoneRequest {
    private String userId;

    private String phoneNumber;

    private String clubCardNumber;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setClubCardNumber(String clubCardNumber) {
        this.clubCardNumber = clubCardNumber;
    }
}

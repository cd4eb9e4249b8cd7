package com.dornerel.mobilefuel2.activities.model;

/**
 * Payload of the email-receipt response; no field of it is read.
 */
public class SendEmail {
}

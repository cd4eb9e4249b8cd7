/*
 * Declares an empty type with no fields or methods, so an instance carries no data.
 */
package com.dornerel.mobilefuel2.activities.model;

public class PushNotificationResponse {
}

/*
 * Holds the hub name and connection string that FuelPushIntentService uses to build its
 * NotificationHub.
 */
package com.dornerel.mobilefuel2.activities.pushnotifications;

public class FuelNotificationSettings {
    public static String hubName = "dev";
    public static String connectionString = "Endpoint=sb://fuelpush-devqa.example/;SharedAccessKeyName=DefaultListenSharedAccessSignature;SharedAccessKey=<SHARED_ACCESS_KEY>";
}

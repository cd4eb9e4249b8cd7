package com.dornerel.mobilefuel2.activities.pushnotifications;

import android.app.IntentService;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.microsoft.windowsazure.messaging.NotificationHub;

/**
 * Runs on a worker thread, one intent at a time, and stores the FCM token and registration ID in
 * "MyPrefsFile".
 */
public class FuelPushIntentService extends IntentService{

    private String newToken;
    private SharedPreferences preferences;

    public FuelPushIntentService() {
        super("FuelPushIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // registrationID is read from and written to "MyPrefsFile".
        preferences = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
        SharedPreferences sharedPreferences = preferences;

        // Any exception is logged, so a failed step leaves the stored values as they were.
        try {
            FirebaseInstanceId.getInstance();
            newToken = intent.getStringExtra("NEWTOKEN");

            String regID = sharedPreferences.getString("registrationID", null);

            // Registers with the hub when no registration exists yet or the token changed.
            if (regID == null || !preferences.getString("FCMtoken","").equals(newToken)){

                NotificationHub hub = new NotificationHub(FuelNotificationSettings.hubName, FuelNotificationSettings.connectionString, this);
                regID = hub.register(newToken).getRegistrationId();

                preferences.edit().putString("registrationID", regID).apply();
                preferences.edit().putString("FCMtoken", newToken).apply();
            }
        } catch (Exception e) {
            Log.e("FuelPushIntentService", "Notification hub registration failed", e);
        }
    }
}

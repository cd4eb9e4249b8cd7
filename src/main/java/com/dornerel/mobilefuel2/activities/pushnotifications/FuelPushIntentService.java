package com.dornerel.mobilefuel2.activities.pushnotifications;

import android.app.IntentService;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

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
        // registrationID is read from the default preferences, but the writes below go to
        // "MyPrefsFile", a separate store.
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        preferences = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);

        // Any exception is swallowed, so a failed step leaves the stored values as they were.
        try {
            FirebaseInstanceId.getInstance();
            newToken = intent.getStringExtra("NEWTOKEN");

            String regID = sharedPreferences.getString("registrationID", null);

            if (regID == null) {

                // The hub is created but no registration is made here; only the token is stored
                new NotificationHub(FuelNotificationSettings.hubName, FuelNotificationSettings.connectionString, this);

                // regID is null in this branch, so null is stored as registrationID.
                preferences.edit().putString("registrationID", regID).apply();
                preferences.edit().putString("FCMtoken", newToken).apply();
            } else if (!preferences.getString("FCMtoken","").equals(newToken)){

                NotificationHub hub = new NotificationHub(FuelNotificationSettings.hubName, FuelNotificationSettings.connectionString, this);
                regID = hub.register(newToken).getRegistrationId();

                preferences.edit().putString("registrationID", regID).apply();
                preferences.edit().putString("FCMtoken", newToken).apply();
            }
        } catch (Exception e) {
        }
    }
}

/*
 * Receives Firebase Cloud Messaging callbacks. Each incoming message goes unchanged to a
 * push-notification helper. Each new registration token is sent to FuelPushIntentService in the
 * "NEWTOKEN" extra, which registers it with the notification hub and stores it.
 */
package com.dornerel.mobilefuel2.activities.pushnotifications;

import android.content.Intent;

import com.android.safeway.andwallet.util.WalletLogger;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.dornerel.mobilefuel2.activities.util.AdobePushNotificationUtil;

public class FuelFirebaseMessagingService extends FirebaseMessagingService{

    private static final String TAG = "FuelFirebaseMessagingService";

    public FuelFirebaseMessagingService() {
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        AdobePushNotificationUtil.INSTANCE.handleRemoteMessage(FuelFirebaseMessagingService.this, message);
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);

        // On recent Android versions startService throws IllegalStateException while the app may
        // not start background services. The token is then only logged and is not delivered.
        try {
            Intent intent = new Intent(this, FuelPushIntentService.class);
            intent.putExtra("NEWTOKEN", token);
            startService(intent);
        } catch (IllegalStateException illegalStateException) {
            WalletLogger.INSTANCE.log(TAG, illegalStateException.toString());
        }
    }

    @Override
    public void onSendError(String msgID, Exception exception) {
        super.onSendError(msgID, exception);
    }
}

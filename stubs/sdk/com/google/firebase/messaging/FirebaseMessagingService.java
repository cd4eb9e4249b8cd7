// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService (firebase-messaging, left out: it
// is built on firebase-iid, which is a stand-in here, and its messages come through the Google Play
// services app). Each intent that starts the service is one message: its extras become a
// RemoteMessage handed to onMessageReceived, on the thread that started the service (the real one
// uses a worker thread); then the service stops itself for that start.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    public FirebaseMessagingService() {
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    /**
     * Never called in this stub, unlike FCM, which calls it when the device's token is made or
     * refreshed.
     */
    public void onNewToken(String token) {
    }

    public void onSendError(String msgId, Exception exception) {
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) onMessageReceived(new RemoteMessage(intent.getExtras()));
        stopSelf(startId);
        return START_NOT_STICKY;
    }
}

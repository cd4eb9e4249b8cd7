/*
 * Exercises the app's push handling under Robolectric. A data message given to
 * FuelFirebaseMessagingService either posts a notification or, when it carries trans_id and
 * message_type, opens PumpActivity. A new token is passed to FuelPushIntentService, which stores
 * it and registers it. GeofencePushIntentService must send the stored token to the fuel backend.
 * Each test starts a StubServer on a free port and points the app at it through the
 * StubServer.SETTING system property, so every request the code under test makes reaches a local
 * server; the server is stopped after each test.
 */
package com.dornerel.mobilefuel2.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.test.core.app.ApplicationProvider;

import com.dornerel.mobilefuel2.activities.activity.PumpActivity;
import com.dornerel.mobilefuel2.activities.pushnotifications.FuelFirebaseMessagingService;
import com.dornerel.mobilefuel2.activities.pushnotifications.FuelPushIntentService;
import com.dornerel.mobilefuel2.activities.receivers.SilentPushBroadcastReceiver;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;

/** Push messages, push registration with the hub, and the silent push that opens the pump flow. */
@RunWith(RobolectricTestRunner.class)
public class PushJobsTest {
    private StubServer server;
    /**
     * The Robolectric application; its shadow records the services and activities started, and the
     * tests pop them back in order.
     */
    private final Application app = ApplicationProvider.getApplicationContext();

    @Before
    public void start() throws Exception {
        // Port 0 lets the OS pick a free port; url() then reports the port actually bound.
        server = StubServer.start(0);
        // A JVM-wide setting, so it must be set before any request is built; the geofence test
        // later repoints it at its own server.
        System.setProperty(StubServer.SETTING, server.url());
    }

    @After
    public void stop() { server.stop(); }

    @Test
    public void messageShowsNotification() {
        Bundle data = new Bundle();
        data.putString("title", "Fuel");
        data.putString("message", "Your receipt is ready");
        // Creates the service through Robolectric so it has a context, then calls the Firebase
        // callback directly with a message whose data are the bundle's strings.
        Robolectric.buildService(FuelFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(data));
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // "android.text" is the notification's body-text extra, so this checks the message line
        // rather than the title; index 0 relies on this being the only notification posted in the
        // test.
        assertEquals("Your receipt is ready", shadowOf(nm).getAllNotifications().get(0).extras.getString("android.text"));
    }

    /** Hands the token to the service as FuelFirebaseMessagingService starts it, and runs it. */
    private SharedPreferences newToken(String token) {
        // onNewToken is expected only to start FuelPushIntentService; the next two lines check
        // that start instead of the work itself.
        Robolectric.buildService(FuelFirebaseMessagingService.class).create().get().onNewToken(token);
        // Pops the oldest recorded service start, so repeated calls to this helper each read their
        // own start.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(FuelPushIntentService.class.getName(), started.getComponent().getClassName());
        // Runs the intent service's work synchronously on the test thread with the captured
        // intent, so storage and registration have finished when this returns.
        Robolectric.buildIntentService(FuelPushIntentService.class, started).create().handleIntent();
        // The same preferences file the services write the token and registration id to.
        return app.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
    }

    @Test
    public void newTokenIsStoredAndRegisteredOnce() {
        SharedPreferences prefs = newToken("token-1");
        assertEquals("token-1", prefs.getString("FCMtoken", null));
        // The registration id comes back from registration, not from the token, so a non-null
        // value shows the registration reached the server.
        String first = prefs.getString("registrationID", null);
        assertNotNull(first);
        // Overwrites the id with a marker. If the same token registered again the marker would be
        // replaced, so its survival at the next check shows that a repeated token skips
        // registration.
        prefs.edit().putString("registrationID", "kept").commit();
        newToken("token-1");
        assertEquals("kept", prefs.getString("registrationID", null));
        // A different token must register again. The id must move off the marker and also differ
        // from the first registration's id.
        newToken("token-2");
        assertNotEquals("kept", prefs.getString("registrationID", null));
        assertNotEquals(first, prefs.getString("registrationID", null));
    }

    @Test
    public void geofencePushReachesTheServerWithItsAddress() throws Exception {
        // a server of the fuel backend alone, so the test can read what it was asked for
        stubs.server.FuelAppStore store = new stubs.server.FuelAppStore();
        // A plain JDK HttpServer on loopback with port 0, so this test owns a server whose store
        // records each push it receives.
        com.sun.net.httpserver.HttpServer fuel = com.sun.net.httpserver.HttpServer.create(new java.net.InetSocketAddress("127.0.0.1", 0), 0);
        // all() yields path-to-handler pairs, and each one becomes a context on this server.
        stubs.server.FuelAppHandler.all(store).forEach(fuel::createContext);
        fuel.start();
        System.setProperty(StubServer.SETTING, "http://127.0.0.1:" + fuel.getAddress().getPort());
        try {
            Intent at = new Intent(app, com.dornerel.mobilefuel2.activities.pushnotifications.GeofencePushIntentService.class)
                    .putExtra("address", "4501 Hopyard Rd").putExtra("zipcode", "94588").putExtra("city", "Pleasanton").putExtra("state", "CA");
            // the device's push token is stored, no uuid yet: the request is still built and sent
            app.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE).edit().putString("FCMtoken", "tok-1").commit();
            // handleIntent returns before the request is answered, hence the polling below.
            Robolectric.buildIntentService(com.dornerel.mobilefuel2.activities.pushnotifications.GeofencePushIntentService.class, at).create().handleIntent();
            // Polls up to 500 rounds of 20 ms, about 10 s, running main-looper work each round,
            // and stops at the first recorded push.
            for (int i = 0; i < 500 && store.pushes.isEmpty(); i++) {
                shadowOf(android.os.Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            // An exact one-element list, so this also shows that only one push was sent, and that
            // it carried the stored token.
            assertEquals(java.util.List.of("tok-1|2301"), store.pushes);
        } finally {
            // Stopped in finally so the port is freed even when an assertion fails.
            fuel.stop(0);
        }
    }

    private Intent silentPush(String type) {
        // The action and the two extras that SilentPushBroadcastReceiver reads.
        Intent push = new Intent("com.dornerel.mobilefuel.SILENT_PUSH").putExtra("trans_id", "tx-1").putExtra("message_type", type);
        // Calls onReceive directly, without a broadcast, so the activity start is recorded before
        // the next line runs.
        new SilentPushBroadcastReceiver().onReceive(app, push);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(PumpActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("tx-1", opened.getStringExtra("trans_id"));
        return opened;
    }

    @Test
    public void silentPushOpensPumpFlowAtItsScreen() {
        // Each message type maps to its own launch_flag on PumpActivity; every silentPush call
        // pops exactly one start.
        assertEquals("LAUNCH_RECEIPT_FROM_NOTIFICATION", silentPush("receipt").getStringExtra("launch_flag"));
        assertEquals("LAUNCH_PUMPING_FROM_NOTIFICATION", silentPush("beginFlow").getStringExtra("launch_flag"));
        assertEquals("LAUNCH_ACTIVATION_FROM_NOTIFICATION", silentPush("promo").getStringExtra("launch_flag"));
        // Null shows that no extra start was left queued by the three pushes.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void silentPushMessageOpensThePumpScreen() {
        Bundle data = new Bundle();
        data.putString("trans_id", "tx-1");
        data.putString("message_type", "beginFlow");
        // The same service as in the notification test, but a message with trans_id and
        // message_type must take the path that opens a screen.
        Robolectric.buildService(FuelFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(data));
        // Runs pending main-looper work, so a start that is posted rather than made directly is
        // recorded too.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(PumpActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("LAUNCH_PUMPING_FROM_NOTIFICATION", opened.getStringExtra("launch_flag"));
    }

    @Test
    public void silentPushReceiverIsDeclared() {
        // setPackage limits resolution to this app; the query goes through the manifest, so it
        // fails if the receiver or its action filter is not declared there.
        Intent push = new Intent("com.dornerel.mobilefuel.SILENT_PUSH").setPackage(app.getPackageName());
        assertEquals(SilentPushBroadcastReceiver.class.getName(),
                app.getPackageManager().queryBroadcastReceivers(push, 0).get(0).activityInfo.name);
    }
}

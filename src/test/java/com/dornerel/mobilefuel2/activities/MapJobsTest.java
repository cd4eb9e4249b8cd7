package com.dornerel.mobilefuel2.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.ListView;

import androidx.test.core.app.ApplicationProvider;

import com.dornerel.mobilefuel2.activities.activity.MapActivity;
import com.vons.mobilefuel2.R;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;

/** The map shell and its station locator, from a signed-in start against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class MapJobsTest {
    static StubServer server;
    Application app;

    @Before
    public void signIn() throws Exception {
        server = StubServer.start(0);
        System.setProperty(StubServer.SETTING, server.url());
        app = ApplicationProvider.getApplicationContext();
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class); // as its merged manifest entry does
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        String token = token("driver@example.com", "Fuel2024!");
        app.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE).edit()
                .putString("sso_token", token).putString("ACCESS_TOKEN", token).putString("guid", "200-018-1000001").commit();
    }

    @After
    public void stop() { server.stop(); }

    static String token(String user, String pwd) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "/oauth2/default/v1/token").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Authorization", "Basic " + Base64.getEncoder().encodeToString("app:secret".getBytes(StandardCharsets.UTF_8)));
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream o = c.getOutputStream()) { o.write(("grant_type=password&username=" + user + "&password=" + pwd + "&scope=openid").getBytes(StandardCharsets.UTF_8)); }
        try (InputStream in = c.getInputStream()) {
            String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            return body.replaceAll(".*\"access_token\"\\s*:\\s*\"([^\"]+)\".*", "$1");
        }
    }

    static void await(BooleanSupplier done) throws Exception {
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    void at(double lat, double lng) {
        Location l = new Location(LocationManager.NETWORK_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lng);
        l.setTime(System.currentTimeMillis());
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, l);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, l);
        shadowOf(lm).simulateLocation(l);
    }

    MapActivity openMap() throws Exception {
        MapActivity a = Robolectric.buildActivity(MapActivity.class,
                new Intent(app, MapActivity.class).putExtra("signin_launch_flag", "LAUNCH_MAP")).setup().get();
        await(() -> a.getSupportFragmentManager().findFragmentByTag("fuel_store_locator_fragment") != null);
        return a;
    }

    @Test
    public void signedInMapShellOpensTheStationLocator() throws Exception {
        at(37.6920, -121.9010);
        MapActivity a = openMap();
        assertNotNull(a.findViewById(R.id.store_list));
        assertEquals(7, ((ListView) a.findViewById(R.id.lv_drawer)).getAdapter().getCount());
    }

    @Test
    public void aPositionListsItsNearestStationsAndSavesTheFirst() throws Exception {
        MapActivity a = openMap();
        at(37.6920, -121.9010);
        await(() -> app.getSharedPreferences("MyPrefsFile", 0).getString("station_id", null) != null);
        assertEquals("2301", app.getSharedPreferences("MyPrefsFile", 0).getString("station_id", null));
        assertTrue(((ListView) a.findViewById(R.id.store_list)).getAdapter().getCount() > 2);
    }
}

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
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.dornerel.mobilefuel2.activities.activity.PumpActivity;
import com.dornerel.mobilefuel2.activities.util.Utils;
import com.vons.mobilefuel2.R;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubs.server.StubServer;

/** The pump flow as MapActivity opens it: activation, preset, pay & activate, pumping, receipt. */
@RunWith(RobolectricTestRunner.class)
public class PumpJobsTest {
    private StubServer server;
    private ActivityController<PumpActivity> controller;

    @Before
    public void signedInAtStation() throws Exception {
        server = StubServer.start(0);
        System.setProperty(StubServer.SETTING, server.url());
        Application app = ApplicationProvider.getApplicationContext();
        Utils.saveAccessToken(token());
        app.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE).edit()
                .putString("station_latitude", "37.6920").putString("station_longitude", "-121.9010")
                .putString("station_otf", "YES").putString("station_id", "2301").putString("merchantId", "M-2301")
                .putString("station_name", "Valleymart Fuel Center").putString("station_address", "4501 Hopyard Rd")
                .putString("station_city", "Pleasanton").putString("station_state", "CA").putString("station_zip", "94588")
                .putString("pumpcount", "12").putString("regGasPrice", "4.599").apply();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(37.6921);
        here.setLongitude(-121.9011);
        here.setTime(System.currentTimeMillis());
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        shadowOf(lm).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);
    }

    @After
    public void stop() {
        if (controller != null) controller.pause().stop().destroy();
        server.stop();
    }

    private String token() throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "/oauth2/default/v1/token").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Authorization", "Basic Y2xpZW50OnNlY3JldA==");
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream o = c.getOutputStream()) {
            o.write("grant_type=password&username=driver@example.com&password=Fuel2024!&scope=openid%20profile%20offline_access".getBytes(StandardCharsets.UTF_8));
        }
        String body = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        return new com.google.gson.JsonParser().parse(body).getAsJsonObject().get("access_token").getAsString();
    }

    private PumpActivity open(String flag, String id) {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), PumpActivity.class);
        if (flag != null) intent.putExtra("launch_flag", flag);
        if (id != null) intent.putExtra("trans_id", id);
        controller = Robolectric.buildActivity(PumpActivity.class, intent).setup();
        return controller.get();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private Fragment screen() {
        return controller.get().getSupportFragmentManager().findFragmentById(R.id.pump_fragment_container);
    }

    @Test
    public void activationShowsDefaultPaymentAndPumpPicker() throws Exception {
        PumpActivity a = open("LAUNCH_ACTIVATION_FROM_MAP", null);
        TextView card = a.findViewById(R.id.debtcard_text);
        waitFor(() -> card.getText().toString().equals("VISA - 4242"));
        androidx.recyclerview.widget.RecyclerView picker = a.findViewById(R.id.picker);
        assertTrue(picker.isShown());
    }
}

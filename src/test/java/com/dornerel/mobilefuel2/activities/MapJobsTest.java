package com.dornerel.mobilefuel2.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.dornerel.authenticator.testing.AndroidKeyStoreStandIn;
import com.dornerel.authenticator.token.data.TokenRepository;
import com.dornerel.mobilefuel2.activities.activity.MapActivity;
import com.dornerel.mobilefuel2.activities.activity.PumpActivity;
import com.android.safeway.andwallet.preferences.WalletPreferences;
import com.android.safeway.andwallet.ui.WalletActivity;
import com.dornerel.mobilefuel2.activities.fragment.AccountMenuFragment;
import com.dornerel.mobilefuel2.activities.fragment.FAQCategoryFragment;
import com.dornerel.mobilefuel2.activities.fragment.FuelStoreLocatorFragment;
import com.dornerel.mobilefuel2.activities.fragment.ReceiptHistoryFragment;
import com.dornerel.mobilefuel2.activities.fragment.RewardsMenuFragment;
import com.dornerel.mobilefuel2.activities.okta.OktaHandler;
import com.dornerel.mobilefuel2.activities.model.FuelStation;
import com.google.android.gms.maps.SupportMapFragment;
import com.vons.mobilefuel2.R;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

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
        StartTest.allowLocation(); // the permissions the app's own screen asks for
        AndroidKeyStoreStandIn.install();
        String body = grant(server.url(), "grant_type=password&username=driver@example.com&password=Fuel2024!&scope=openid%20offline_access");
        String token = field(body, "access_token");
        new TokenRepository(app).setRefreshToken(field(body, "refresh_token")); // as sign-in keeps it
        app.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE).edit()
                .putString("sso_token", token).putString("ACCESS_TOKEN", token).putString("guid", "200-018-1000001").commit();
    }

    @After
    public void stop() { server.stop(); }

    static String field(String json, String name) {
        return json.replaceAll(".*\"" + name + "\"\\s*:\\s*\"([^\"]+)\".*", "$1");
    }

    static String grant(String url, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url + "/oauth2/default/v1/token").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Authorization", "Basic " + Base64.getEncoder().encodeToString("app:secret".getBytes(StandardCharsets.UTF_8)));
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream o = c.getOutputStream()) { o.write(form.getBytes(StandardCharsets.UTF_8)); }
        try (InputStream in = c.getInputStream()) { return new String(in.readAllBytes(), StandardCharsets.UTF_8); }
    }

    static void await(BooleanSupplier done) throws Exception {
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** A new fix, later than the providers' update interval. */
    void at(double lat, double lng) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        position(app, lat, lng);
    }

    /** The device's position, as its location providers report it (also the start's "at" step). */
    public static void position(Context context, double lat, double lng) {
        Location l = new Location(LocationManager.NETWORK_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lng);
        l.setTime(System.currentTimeMillis());
        l.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, l);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, l);
        shadowOf(lm).simulateLocation(l);
    }

    ActivityController<MapActivity> map;

    MapActivity openMap() throws Exception {
        map = Robolectric.buildActivity(MapActivity.class, new Intent(app, MapActivity.class).putExtra("signin_launch_flag", "LAUNCH_MAP"));
        MapActivity a = map.setup().get();
        await(() -> a.getSupportFragmentManager().findFragmentByTag("fuel_store_locator_fragment") != null);
        return a;
    }

    @Test
    public void signedInMapShellOpensTheStationLocator() throws Exception {
        at(37.6920, -121.9010);
        MapActivity a = openMap();
        assertNotNull(a.findViewById(R.id.store_list));
        assertEquals(7, ((ListView) a.findViewById(R.id.lv_drawer)).getAdapter().getCount());
        await(() -> prefs().contains("FAQ") && prefs().contains("PREF_STATION_RADIUS")); // app settings and FAQs loaded on start
        assertTrue(new WalletPreferences(app).getOtpAuthState()); // the app needs no phone check of the wallet: its add-funds sheet opens
        await(() -> { // the device's push token handed on for registration
            for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) if (i.getStringExtra("NEWTOKEN") != null) return true;
            return false;
        });
    }

    @Test
    public void aPositionListsItsNearestStationsAndSavesTheFirst() throws Exception {
        MapActivity a = openMap();
        at(37.6920, -121.9010);
        await(() -> app.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE).getString("station_id", null) != null);
        assertEquals("2301", app.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE).getString("station_id", null));
        assertTrue(((ListView) a.findViewById(R.id.store_list)).getAdapter().getCount() > 2);
    }

    /** The activities started since the last look, in order (the system's permission prompt left out). */
    static List<String> started(MapActivity a) {
        List<String> names = new ArrayList<>();
        for (Intent i; (i = shadowOf(a).getNextStartedActivity()) != null; )
            if (i.getComponent() != null) names.add(0, i.getComponent().getClassName());
            else if (!"android.content.pm.action.REQUEST_PERMISSIONS".equals(i.getAction())) names.add(0, i.getAction() + " " + i.getData());
        return names;
    }

    SharedPreferences prefs() { return app.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE); }

    static FuelStoreLocatorFragment locator(MapActivity a) {
        return (FuelStoreLocatorFragment) a.getSupportFragmentManager().findFragmentByTag("fuel_store_locator_fragment");
    }

    static List<String> listedIds(MapActivity a) {
        ListAdapter adapter = ((HeaderViewListAdapter) ((ListView) a.findViewById(R.id.store_list)).getAdapter()).getWrappedAdapter();
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) ids.add(((FuelStation) adapter.getItem(i)).getStoreId());
        return ids;
    }

    /** The markers the Maps stand-in shows: one view per marker, its title the price. */
    static List<String> markers(MapActivity a) {
        ViewGroup surface = null;
        for (Fragment f : locator(a).getChildFragmentManager().getFragments())
            if (f instanceof SupportMapFragment) surface = (ViewGroup) f.getView();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < surface.getChildCount(); i++) titles.add(((TextView) surface.getChildAt(i)).getText().toString());
        return titles;
    }

    @Test
    public void twoPositionsGiveTwoStationListsAndMarkers() throws Exception {
        MapActivity a = openMap();
        at(37.7000, -121.9100); // Pleasanton, not at a station
        await(() -> listedIds(a).size() == 5 && markers(a).size() == 5);
        assertEquals("2301", listedIds(a).get(0));
        at(34.1800, -118.3300); // Burbank
        await(() -> listedIds(a).equals(List.of("3101")));
        await(() -> markers(a).size() == 1);
        assertEquals("$4.899", markers(a).get(0));
    }

    @Test
    public void standingAtAnOtfStationOffersBeginFuelingAndFarFromItDoesNot() throws Exception {
        MapActivity a = openMap();
        View header = a.findViewById(R.id.current_station_layout);
        at(37.7000, -121.9100); // about 1 km from station 2301
        await(() -> !listedIds(a).isEmpty());
        assertEquals(View.GONE, header.getVisibility());
        assertFalse(started(a).contains(PumpActivity.class.getName()));

        at(37.6920, -121.9010); // at station 2301, which takes mobile payments
        await(() -> header.getVisibility() == View.VISIBLE);
        assertEquals(List.of(PumpActivity.class.getName()), started(a)); // offered once by itself
        a.findViewById(R.id.begin_fueling).performClick();
        Intent pump = shadowOf(a).getNextStartedActivity();
        assertEquals(PumpActivity.class.getName(), pump.getComponent().getClassName());
        assertEquals("LAUNCH_ACTIVATION_FROM_MAP", pump.getStringExtra("launch_flag"));
    }

    @Test
    @Config(shadows = GeocoderFromPlaces.class)
    public void aPlaceSearchListsThatPlacesStations() throws Exception {
        MapActivity a = openMap();
        at(37.7000, -121.9100);
        await(() -> listedIds(a).size() == 5);
        EditText field = a.findViewById(R.id.search_store);
        field.setText("Los");
        field.append(" A"); // typing on: the suggestions follow the text typed so far
        RecyclerView places = a.findViewById(R.id.listView1);
        await(() -> places.getAdapter().getItemCount() > 0 && places.getChildCount() > 0);
        assertEquals("Los Angeles", ((TextView) places.getChildAt(0).findViewById(R.id.address_text_view)).getText().toString());

        View row = places.getChildAt(0);
        float x = row.getX() + row.getWidth() / 2f, y = row.getY() + row.getHeight() / 2f;
        places.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        places.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        await(() -> listedIds(a).equals(List.of("3101")));
        assertEquals(View.GONE, places.getVisibility());
    }

    void installed(String pkg, String action, String scheme) {
        ComponentName app = new ComponentName(pkg, pkg + ".Main");
        IntentFilter filter = new IntentFilter(action);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme(scheme);
        shadowOf(this.app.getPackageManager()).addActivityIfNotPresent(app);
        shadowOf(this.app.getPackageManager()).addIntentFilterForActivity(app, filter);
    }

    @Test
    public void callAStationAndGetDirectionsSendTheirIntents() throws Exception {
        installed("com.android.dialer", Intent.ACTION_DIAL, "tel");
        installed("com.google.android.apps.maps", Intent.ACTION_VIEW, "geo");
        MapActivity a = openMap();
        at(37.7000, -121.9100);
        await(() -> listedIds(a).size() == 5);
        started(a);
        ListView list = a.findViewById(R.id.store_list);
        View row = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getView(0, null, list);
        row.findViewById(R.id.callDetails).performClick();
        row.findViewById(R.id.directionDetails).performClick();
        assertEquals(List.of(Intent.ACTION_DIAL + " tel:9255550101", Intent.ACTION_VIEW + " geo:0,0?q=4501 Hopyard Rd,Pleasanton,CA"), started(a));
    }

    @Test
    public void losingConnectivityHidesTheMapAndShowsTheOfflineBanner() throws Exception {
        MapActivity a = openMap();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        await(() -> a.findViewById(R.id.turn_on) != null);
        assertEquals(View.GONE, a.findViewById(R.id.map_container).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.no_internet_map).getVisibility());
        started(a);
        a.findViewById(R.id.turn_on).performClick();
        assertEquals(List.of(Settings.ACTION_WIFI_SETTINGS + " null"), started(a));
    }

    @Test
    public void drawerRowsOpenTheirScreens() throws Exception {
        MapActivity a = openMap();
        ListView drawer = a.findViewById(R.id.lv_drawer);
        Class<?>[] screens = {AccountMenuFragment.class, null, ReceiptHistoryFragment.class, FuelStoreLocatorFragment.class,
                RewardsMenuFragment.class, FAQCategoryFragment.class};
        for (int row : new int[]{0, 2, 4, 5, 3}) {
            drawer.performItemClick(null, row, row);
            await(() -> screens[row].isInstance(a.getSupportFragmentManager().findFragmentById(R.id.fragment_container)));
        }
        started(a);
        drawer.performItemClick(null, 1, 1); // Payment Methods
        assertEquals(List.of(WalletActivity.class.getName()), started(a));
        drawer.performItemClick(null, 6, 6); // Logout
        assertTrue(a.isFinishing());
        assertNull(prefs().getString("sso_token", null));
        assertTrue(started(a).stream().anyMatch(n -> n.endsWith(".SigninActivity") || n.endsWith(".LoginActivity")));
    }

    static String expiredToken() {
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        return b64.encodeToString("{\"alg\":\"HS256\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + b64.encodeToString(("{\"sub\":\"driver@example.com\",\"exp\":" + (System.currentTimeMillis() / 1000 - 60) + "}").getBytes(StandardCharsets.UTF_8)) + ".c2ln";
    }

    @Test
    public void anExpiredTokenIsRenewedOnResumeAndAFailedRenewalSignsOut() throws Exception {
        prefs().edit().putString("ACCESS_TOKEN", expiredToken()).commit();
        MapActivity a = openMap();
        await(() -> !OktaHandler.isTokenExpired(prefs().getString("ACCESS_TOKEN", null)));
        await(() -> !TokenRepository.Companion.getMutex().isLocked()); // the map's and the locator's renewals both done

        new TokenRepository(app).setRefreshToken("revoked");
        prefs().edit().putString("ACCESS_TOKEN", expiredToken()).commit();
        map.pause().resume();
        await(a::isFinishing);
        assertNull(prefs().getString("sso_token", null));
    }
}

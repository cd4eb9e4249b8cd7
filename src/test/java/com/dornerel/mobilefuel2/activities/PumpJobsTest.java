package com.dornerel.mobilefuel2.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.android.safeway.andwallet.WalletTestBase;
import com.android.safeway.andwallet.databinding.WalletAddPaymentFragmentBinding;
import com.android.safeway.andwallet.databinding.WalletPaymentRowBinding;
import com.android.safeway.andwallet.preferences.WalletPreferences;
import com.android.safeway.andwallet.ui.WalletActivity;
import com.dornerel.mobilefuel2.WebPageHeight;
import com.dornerel.mobilefuel2.activities.activity.PumpActivity;
import com.dornerel.mobilefuel2.activities.fragment.FuelPumpingFragment;
import com.dornerel.mobilefuel2.activities.fragment.PresetFragment;
import com.dornerel.mobilefuel2.activities.fragment.PumpActivationFragment;
import com.dornerel.mobilefuel2.activities.fragment.ReceiptFragment;
import com.dornerel.mobilefuel2.activities.fragment.SelectGradeFragment;
import com.dornerel.mobilefuel2.activities.util.Utils;
import com.dornerel.mobilefuel2.activities.viewmodel.PumpActivationViewModel;
import com.dornerel.mobilefuel2.databinding.ActivationFragmentBinding;
import com.dornerel.mobilefuel2.databinding.FragmentPresetBinding;
import com.dornerel.mobilefuel2.databinding.ReceiptFragmentBinding;
import com.dornerel.mobilefuel2.databinding.SelectGradeFragmentBinding;
import com.google.gson.JsonParser;
import com.vons.mobilefuel2.R;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.FuelAppStore;
import stubs.server.ProfilingHandler;
import stubs.server.StubServer;

/** The pump flow as MapActivity opens it: activation, preset, pay & activate, pumping, receipt. */
@RunWith(RobolectricTestRunner.class)
public class PumpJobsTest {
    private StubServer server;
    private FuelAppStore store;
    private String url;
    private ActivityController<PumpActivity> controller;

    @Before
    public void signedInAtStation() throws Exception {
        // the pump screens animate for seconds, which Robolectric plays by moving the clock: the 5 s status poll would fire
        android.animation.ValueAnimator.class.getMethod("setDurationScale", float.class).invoke(null, 0f);
        server = StubServer.start(0);
        store = server.store;
        url = server.url();
        System.setProperty(StubServer.SETTING, url);
        Application app = ApplicationProvider.getApplicationContext();
        Utils.saveAccessToken(token("driver@example.com"));
        app.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE).edit()
                .putString("station_latitude", "37.6920").putString("station_longitude", "-121.9010")
                .putString("station_otf", "YES").putString("station_id", "2301").putString("merchantId", "M-2301")
                .putString("station_name", "Valleymart Fuel Center").putString("station_address", "4501 Hopyard Rd")
                .putString("station_city", "Pleasanton").putString("station_state", "CA").putString("station_zip", "94588")
                .putString("userid", "driver@example.com").putString("pumpcount", "12").putString("regGasPrice", "4.599")
                .putBoolean("upay", true).apply();
        new WalletPreferences(app).setOtpAuthState(true); // as the map sets it when it opens
        StartTest.allowLocation(); // the permissions the app's own screen asks for
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, here());
        shadowOf(lm).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here());
    }

    @After
    public void stop() throws Exception {
        if (controller != null) controller.pause().stop().destroy();
        android.animation.ValueAnimator.class.getMethod("setDurationScale", float.class).invoke(null, 1f);
        PumpActivationViewModel.expandedFlag.set(false);
        server.stop();
    }

    private static Location here() {
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(37.6921);
        here.setLongitude(-121.9011);
        here.setTime(System.currentTimeMillis());
        return here;
    }

    private String call(String method, String path, String token, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url + path).openConnection();
        c.setRequestMethod(method);
        if (token != null) c.setRequestProperty("accessToken", token);
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Authorization", "Basic Y2xpZW50OnNlY3JldA==");
            c.setRequestProperty("Content-Type", body.startsWith("{") ? "application/json" : "application/x-www-form-urlencoded");
            try (OutputStream o = c.getOutputStream()) {
                o.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        return c.getResponseCode() + " " + new String((c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()).readAllBytes(), StandardCharsets.UTF_8);
    }

    private String token(String email) throws Exception {
        String body = call("POST", "/oauth2/default/v1/token", null, "grant_type=password&username=" + email
                + "&password=Fuel2024!&scope=openid%20profile%20offline_access").substring(4);
        return JsonParser.parseString(body).getAsJsonObject().get("access_token").getAsString();
    }

    private PumpActivity open(String flag, String id) {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), PumpActivity.class);
        if (flag != null) intent.putExtra("launch_flag", flag);
        if (id != null) intent.putExtra("trans_id", id);
        controller = Robolectric.buildActivity(PumpActivity.class, intent).setup();
        return controller.get();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        waitFor(0, done);
    }

    /** Runs the main looper, its clock moving by step ms a turn (the pump screens poll every 5 s). */
    private static void waitFor(long step, BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step));
            Thread.sleep(20);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private Fragment screen() {
        return controller.get().getSupportFragmentManager().findFragmentById(R.id.pump_fragment_container);
    }

    private <T extends androidx.databinding.ViewDataBinding> T binding() {
        return DataBindingUtil.getBinding(screen().getView());
    }

    private PumpActivationViewModel viewModel() throws Exception {
        java.lang.reflect.Field f = PumpActivationFragment.class.getDeclaredField("viewModel");
        f.setAccessible(true);
        return (PumpActivationViewModel) f.get(screen());
    }

    private static String texts(View v) {
        if (v instanceof TextView) return ((TextView) v).getText() + "|";
        StringBuilder s = new StringBuilder();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) s.append(texts(((ViewGroup) v).getChildAt(i)));
        return s.toString();
    }

    /** Opens Begin Fueling at the station and waits for card, rewards, profile and profiling session. */
    private ActivationFragmentBinding atStation() throws Exception {
        open("LAUNCH_ACTIVATION_FROM_MAP", null);
        ActivationFragmentBinding b = binding();
        shadowOf((LocationManager) controller.get().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here());
        try {
            waitFor(() -> b.debitCardText.getText().toString().equals("VISA - 4242")
                    && b.rewardsBinding.titleText.getText().toString().equals("Apply $0.30 Gas Rewards") && b.switchCompat.isChecked());
        } catch (AssertionError e) {
            throw new AssertionError(b.debitCardText.getText() + "|" + b.rewardsBinding.titleText.getText() + "|" + b.switchCompat.isChecked(), e);
        }
        waitFor(50, () -> { try { return viewModel().signifySessionId != null; } catch (Exception e) { throw new AssertionError(e); } });
        return b;
    }

    /** Slides the picker until pump n is in the middle and lets it settle. */
    private void pickPump(int n) throws Exception {
        ActivationFragmentBinding b = binding();
        waitFor(() -> b.picker.getChildCount() > 1);
        View first = b.picker.getChildAt(0);
        b.picker.scrollBy(b.picker.getPaddingLeft() + n * first.getWidth() + first.getWidth() / 2 - b.picker.getWidth() / 2, 0);
        b.picker.smoothScrollBy(1, 0);
        waitFor(50, () -> b.activateButton.getText().toString().equals("Pay and Activate Pump " + n) && b.activateButton.isClickable());
    }

    private FuelAppStore.Transaction payAndActivate() throws Exception {
        ((ActivationFragmentBinding) binding()).activateButton.performClick();
        waitFor(() -> screen() instanceof SelectGradeFragment && screen().getView() != null);
        return store.transactions.values().iterator().next();
    }

    private static void touch(View v) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void activationShowsDefaultPaymentRewardsAndEveryPump() throws Exception {
        ActivationFragmentBinding b = atStation();
        assertEquals(13, b.picker.getAdapter().getItemCount());
        assertTrue(b.picker.getChildCount() > 1);
        assertTrue(b.picker.isShown());
        assertFalse("a card needs no wallet setup", b.btnVerifyPayment.isShown());
    }

    @Test
    public void fullFillUpEndsOnReceiptWithItsTotals() throws Exception {
        ActivationFragmentBinding b = atStation();
        b.rewardsBinding.rewardsSwitch.performClick();
        pickPump(4);
        FuelAppStore.Transaction t = payAndActivate();
        assertEquals(4, t.pump);
        assertEquals("YES", t.receiptPreference);
        assertEquals(3, t.rewardUnits);
        assertEquals(null, t.preAuth);
        assertTrue(call("GET", ProfilingHandler.PATH + "?session_id=" + t.profilingSessionId, null, null).startsWith("200"));
        assertEquals("Pump 4 is Activated!", ((SelectGradeFragmentBinding) binding()).pumpNumberText.getText().toString());
        waitFor(50, () -> screen() instanceof FuelPumpingFragment);
        waitFor(50, () -> screen() instanceof ReceiptFragment && screen().getView() != null);
        ReceiptFragmentBinding r = binding();
        waitFor(() -> r.totalAmountText.getText().toString().equals("$51.59"));
        assertEquals("************4242", r.maskedCardText.getText().toString());
        String rows = texts(r.paymentContainerParent);
        assertTrue(rows, rows.contains("12.000 gal.|") && rows.contains("$4.599|") && rows.contains("$0.30|") && rows.contains("$4.299|"));
        assertEquals(0, store.users.get(t.guid).rewardsAvailable);
        r.mapButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(controller.get().isFinishing());
    }

    @Test
    @Config(shadows = WebPageHeight.class)
    public void aBankLinkedFromChangeAndTickedDefaultPaysForThePump() throws Exception {
        atStation().editCardText.performClick();
        ActivityController<WalletActivity> wallet = Robolectric.buildActivity(WalletActivity.class,
                shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity()).setup();
        controller.pause();
        try {
            WalletTestBase.linkAtTheBank(wallet, WalletTestBase.checkPhone(wallet.get(), WalletTestBase.tapLinkABank(wallet.get()),
                    "(925) 555-0142", () -> server.wallet.sentOtp("200-018-1000001")));
        } finally {
            WalletTestBase.endEnrollmentSdk();
        }
        RecyclerView rows = ((WalletAddPaymentFragmentBinding) DataBindingUtil.getBinding(
                wallet.get().getSupportFragmentManager().findFragmentByTag("Add_payments_fargment").requireView())).paymentList;
        waitFor(() -> rows.getChildCount() == 2);
        WalletPaymentRowBinding bank = DataBindingUtil.getBinding(rows.getChildAt(0));
        assertEquals("6789", bank.aliasText.getText().toString());
        bank.rowLayout.performClick();
        waitFor(() -> !"fd-301".equals(server.wallet.defaultCard("200-018-1000001")));
        wallet.pause().stop().destroy();

        controller.resume();
        ActivationFragmentBinding b = binding();
        waitFor(() -> b.debitCardText.getText().toString().equals("DirectPay - ******6789"));
        pickPump(8);
        FuelAppStore.Transaction t = payAndActivate();
        assertEquals("Upay", t.cardType);
        assertEquals("Pump 8 is Activated!", ((SelectGradeFragmentBinding) binding()).pumpNumberText.getText().toString());
    }

    @Test
    public void presetAmountIsCappedAt125AndPreAuthorized() throws Exception {
        ActivationFragmentBinding b = atStation();
        b.activationPreset.titleText.performClick();
        waitFor(() -> screen() instanceof PresetFragment && screen().getView() != null);
        FragmentPresetBinding p = binding();
        p.presetTwoRadio.performClick();
        assertEquals("20", p.amountEdit.getText().toString());
        p.amountEdit.setText("300");
        assertEquals("125", p.amountEdit.getText().toString());
        assertEquals("Error:Maximum Amount $125", String.valueOf(p.amountInputLayout.getError()));
        p.presetTwoRadio.performClick(); // the radio picks its amount again after the cap
        assertTrue(p.presetTwoRadio.isChecked());
        assertEquals("20", p.amountEdit.getText().toString());
        p.amountEdit.setText("300");
        p.saveButton.performClick();
        waitFor(() -> screen() instanceof PumpActivationFragment && screen().getView() != null);
        assertEquals("$125", ((ActivationFragmentBinding) binding()).activationPreset.titleText.getText().toString());
        pickPump(6);
        assertEquals(Double.valueOf(125), payAndActivate().preAuth);
    }

    @Test
    public void aRotationWhileActivatedOrPumpingStillEndsOnTheReceipt() throws Exception {
        atStation();
        pickPump(5);
        payAndActivate();
        controller.recreate();
        waitFor(50, () -> screen() instanceof FuelPumpingFragment);
        controller.recreate();
        waitFor(50, () -> screen() instanceof ReceiptFragment && screen().getView() != null);
    }

    @Test
    public void cancelBeforePumpingReturnsToActivation() throws Exception {
        touch(atStation().switchCompat);
        pickPump(2);
        FuelAppStore.Transaction t = payAndActivate();
        assertEquals("receipt switched off", "NO", t.receiptPreference);
        for (int i = 0; i < 20; i++) { // a second passes before the person taps
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertTrue("the activated screen stays until pumping begins", screen() instanceof SelectGradeFragment);
        SelectGradeFragmentBinding g = binding();
        assertTrue(g.gradeButton.isShown());
        g.gradeButton.performClick();
        waitFor(() -> screen() instanceof PumpActivationFragment);
        assertEquals("cancelled", t.state);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the cancelled transaction is no longer polled", screen() instanceof PumpActivationFragment);
    }

    @Test
    public void noPaymentMethodSendsUserToWalletAndZeroRewardsShowNone() throws Exception {
        Utils.saveAccessToken(token("held.account@example.com"));
        open("LAUNCH_ACTIVATION_FROM_MAP", null);
        ActivationFragmentBinding b = binding();
        waitFor(() -> b.editCardText.getText().toString().equals("Add") && b.rewardsBinding.titleText.getText().toString().equals("No Gas Rewards"));
        assertTrue(b.editCardText.isShown());
        b.editCardText.performClick();
        Intent wallet = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        assertEquals(WalletActivity.class.getName(), wallet.getComponent().getClassName());
    }

    @Test
    public void receiptSwitchOffAndOnAgainReachesServer() throws Exception {
        ActivationFragmentBinding b = atStation();
        touch(b.switchCompat);
        assertFalse(b.switchCompat.isChecked());
        touch(b.switchCompat);
        assertTrue(b.switchCompat.isChecked());
        pickPump(3);
        assertEquals("YES", payAndActivate().receiptPreference);
    }

    /** A completed fill-up of the seed user's, made straight on the backend. */
    private String pumped() throws Exception {
        String token = token("driver@example.com");
        String made = call("POST", "/fuel/v1/transactions", token, "{\"GUID\":\"200-018-1000001\",\"storeId\":\"2301\",\"pumpNumber\":\"5\",\"fdTokenId\":\"9100000000004242\",\"cardType\":\"VISA\"}");
        String id = JsonParser.parseString(made.substring(4)).getAsJsonObject().getAsJsonObject("data").get("_id").getAsString();
        call("GET", "/fuel/v1/transactions/" + id, token, null);
        call("GET", "/fuel/v1/transactions/" + id, token, null);
        return id;
    }

    @Test
    public void receiptFromHistoryIsEmailedAndBadAddressRefused() throws Exception {
        String id = pumped();
        open("LAUNCH_RECEIPT_FROM_HISTORY", id);
        ReceiptFragmentBinding r = binding();
        waitFor(() -> r.totalAmountText.getText().toString().equals("$55.19"));
        int mails = store.outbox.size();
        r.shareButton.performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        EditText email = d.findViewById(R.id.email_edit_text);
        email.setText("friend@");
        assertEquals(View.VISIBLE, d.findViewById(R.id.err_dialog).getVisibility());
        d.findViewById(R.id.btn_dialog).performClick();
        r.shareButton.performClick();
        d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.email_edit_text)).setText("friend@example.com");
        d.findViewById(R.id.btn_dialog).performClick();
        waitFor(() -> store.outbox.size() > mails);
        Thread.sleep(300);
        assertEquals(mails + 1, store.outbox.size());
        assertTrue(store.outbox.get(mails).startsWith("friend@example.com|"));
    }

    @Test
    public void beaconStationSetOnMapViewModelBlinksOnPumpScreen() throws Exception {
        new PumpActivationViewModel().expandedFlag.set(true);
        open("LAUNCH_ACTIVATION_FROM_MAP", null);
        ActivationFragmentBinding b = binding();
        assertNotNull(b.imgFade.getAnimation());
        assertFalse(b.picker.isShown());
        assertEquals(13, b.picker.getAdapter().getItemCount());
    }
}

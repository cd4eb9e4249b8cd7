package com.android.safeway.andwallet;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.android.safeway.andwallet.ui.WalletActivity;
import com.android.safeway.andwallet.util.configurations.WalletEnvironment;
import com.android.safeway.andwallet.util.configurations.WalletSettings;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import stubs.server.WalletHandler;

/** Starts the wallet's stand-in server and opens the wallet as the host app does. */
public abstract class WalletTestBase {
    protected static final String USER = "wallet-user-1";
    protected HttpServer server;
    protected WalletHandler backend;
    protected ActivityController<WalletActivity> controller;

    @Before
    public void startServer() throws Exception {
        backend = new WalletHandler();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext(WalletHandler.PREFIX, backend);
        server.start();
        System.setProperty(WalletEnvironment.STAND_IN_SERVER_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void stopServer() {
        if (controller != null) controller.pause().stop().destroy();
        server.stop(0);
        System.clearProperty(WalletEnvironment.STAND_IN_SERVER_PROPERTY);
    }

    /** An access token that is not expired (the wallet only reads its times). */
    protected static String accessToken() {
        long now = System.currentTimeMillis() / 1000;
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        return b64.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + b64.encodeToString(("{\"sub\":\"" + USER + "\",\"iat\":" + now + ",\"exp\":" + (now + 3600) + "}")
                .getBytes(StandardCharsets.UTF_8)) + ".c2ln";
    }

    protected static WalletSettings settings(String guid) {
        return new WalletSettings("vons", guid, "club-1", false, accessToken(), "refresh-1", 0, "Vons", "store-9",
                "", false, "otf", "2.4.2");
    }

    /** As the host's Utils.openWalletActivity: settings under "WALLET_SETTINGS", "section" for the OTP entry. */
    protected WalletActivity open(String guid, boolean toOtp) {
        Bundle bundle = new Bundle();
        if (toOtp) bundle.putString("section", "otp_verification");
        bundle.putParcelable("WALLET_SETTINGS", settings(guid));
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), WalletActivity.class).putExtras(bundle);
        controller = Robolectric.buildActivity(WalletActivity.class, intent).setup();
        return controller.get();
    }

    /** Runs the main looper until the condition holds (the stand-in answers on its own thread). */
    protected static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", condition.getAsBoolean());
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The message of the alert shown last and still showing (progress dialogs aside), or null. */
    protected static String alertMessage() {
        List<android.app.Dialog> dialogs = org.robolectric.shadows.ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            android.app.Dialog d = dialogs.get(i);
            if (d instanceof android.app.AlertDialog && !(d instanceof android.app.ProgressDialog) && d.isShowing()) {
                return String.valueOf(shadowOf((android.app.AlertDialog) d).getMessage());
            }
        }
        return null;
    }

    protected static Fragment fragment(WalletActivity activity, String tag) {
        return activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** Texts of the shown TextViews under view (buttons included). */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) out.addAll(texts(group.getChildAt(i)));
        }
        return out;
    }
}

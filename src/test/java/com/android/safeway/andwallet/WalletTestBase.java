/*
 * Base for Robolectric tests that drive the wallet's screens against a local HttpServer. Each test
 * gets a fresh server on a free port, whose address goes into the system property the wallet
 * reads. Teardown stops the activity, the server and the enrollment SDK, in that order. Helpers
 * open WalletActivity from a settings bundle and walk the bank-link flow screen by screen,
 * returning each next fragment's binding. The server answers on its own thread while UI work waits
 * on the paused main looper, so waits alternate idling the looper with short sleeps until a
 * condition holds or time runs out.
 */
package com.android.safeway.andwallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.android.safeway.andwallet.databinding.WalletAddPaymentFragmentBinding;
import com.android.safeway.andwallet.databinding.WalletLinkInfoFragmentBinding;
import com.android.safeway.andwallet.databinding.WalletOtpFragmentBinding;
import com.android.safeway.andwallet.ui.AddPaymentsFragment;
import com.android.safeway.andwallet.ui.WalletActivity;
import com.android.safeway.andwallet.util.configurations.WalletEnvironment;
import com.android.safeway.andwallet.util.configurations.WalletSettings;
import com.obrelia.cpsdk.external.ACHConfiguration;
import com.obrelia.cpsdk.external.CPSDK;
import com.obrelia.cpsdk.external.Environment;
import com.obrelia.sdk.ui.SDKActivity;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.EnrollmentHandler;
import stubs.server.WalletHandler;

/** Starts the wallet's stand-in server and opens the wallet as the host app does. */
public abstract class WalletTestBase {
    /**
     * Subject of every token that accessToken() builds.
     */
    protected static final String USER = "wallet-user-1";
    protected HttpServer server;
    protected WalletHandler backend;
    /**
     * Set by open(); stopServer winds the activity down only when a test opened one.
     */
    protected ActivityController<WalletActivity> controller;

    static {
        // as the start does: the enrollment SDK's JCA provider would read the JDK's JKS trust store as PKCS12
        System.setProperty("javax.net.ssl.trustStoreType", "JKS");
    }

    @Before
    public void startServer() throws Exception {
        // The same gateway instance goes to the wallet handler and is also registered for its own
        // paths, so both see one object.
        EnrollmentHandler gateway = new EnrollmentHandler();
        backend = new WalletHandler(gateway);
        // Port 0 lets the system pick a free port, so runs never clash on a fixed one; the chosen
        // port is read back after start.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext(WalletHandler.PREFIX, backend);
        // all(gateway) yields pairs of path and handler, each registered as its own context.
        EnrollmentHandler.all(gateway).forEach(server::createContext);
        server.start();
        // Set after start so that the real port is known.
        System.setProperty(WalletEnvironment.STAND_IN_SERVER_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void stopServer() {
        // Takes the activity through the rest of its lifecycle before the server stops.
        if (controller != null) controller.pause().stop().destroy();
        server.stop(0);
        // Cleared so that a later test does not reach this test's closed port.
        System.clearProperty(WalletEnvironment.STAND_IN_SERVER_PROPERTY);
        endEnrollmentSdk();
    }

    /**
     * The enrollment SDK keeps one Koin application, with the server's address, for the process:
     * a test that links ends it as the process would end, so the next one's SDK reaches its server.
     */
    public static void endEnrollmentSdk() {
        // The constructor only needs arguments that let it build an instance; destroy is the call
        // that matters.
        new CPSDK("key", Environment.SANDBOX, ApplicationProvider.getApplicationContext(), false,
                new ACHConfiguration("key", "secret", "sub", "token")).destroy();
    }

    /** An access token that is not expired (the wallet only reads its times). */
    protected static String accessToken() {
        // Seconds since the epoch, as JWT iat and exp use; exp is one hour later, e.g. now = 1000
        // gives exp = 4600.
        long now = System.currentTimeMillis() / 1000;
        // URL-safe alphabet without '=' padding, as JWT segments use.
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        // Header and payload are encoded; the third segment is a fixed string, not a signature
        // computed over them.
        return b64.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + b64.encodeToString(("{\"sub\":\"" + USER + "\",\"iat\":" + now + ",\"exp\":" + (now + 3600) + "}")
                .getBytes(StandardCharsets.UTF_8)) + ".c2ln";
    }

    protected static WalletSettings settings(String guid) {
        // The same values on every call except guid and a freshly timed token.
        return new WalletSettings("vons", guid, "club-1", false, accessToken(), "refresh-1", 0, "Vons", "store-9",
                "", false, "otf", "2.4.2");
    }

    /** As the host's Utils.openWalletActivity: settings under "WALLET_SETTINGS", "section" for the OTP entry. */
    protected WalletActivity open(String guid, boolean toOtp) {
        Bundle bundle = new Bundle();
        if (toOtp) bundle.putString("section", "otp_verification");
        bundle.putParcelable("WALLET_SETTINGS", settings(guid));
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), WalletActivity.class).putExtras(bundle);
        // setup() runs create, start, postCreate, resume and visible, so the returned activity is
        // already resumed.
        controller = Robolectric.buildActivity(WalletActivity.class, intent).setup();
        return controller.get();
    }

    /** Runs the main looper until the condition holds (the stand-in answers on its own thread). */
    protected static void await(BooleanSupplier condition) throws InterruptedException {
        // Ten seconds of wall-clock time from now.
        long end = System.currentTimeMillis() + 10_000;
        // The condition is checked before each turn. idle runs the main-thread tasks queued so
        // far, and the sleep gives the server thread time to answer.
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // One more idle after the loop, so tasks posted by the last answer run before the final
        // check.
        shadowOf(Looper.getMainLooper()).idle();
        // Fails with "timed out" if the deadline passes first.
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** A finger down and up at x (from the view's left edge), midway down, dispatched to the window as a touch is. */
    protected static void touch(View v, float x) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // Window coordinates: the view's position in the window, plus x across and half its height
        // down.
        float wx = at[0] + x, wy = at[1] + v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // Sent to the root view, so the event reaches v through its parents' touch handling,
        // including any interception.
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, wx, wy, 0));
        // Up follows down by 80 ms, a tap rather than a long press.
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 80, MotionEvent.ACTION_UP, wx, wy, 0));
        idle();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The message of the alert shown last and still showing (progress dialogs aside), or null. */
    protected static String alertMessage() {
        List<android.app.Dialog> dialogs = org.robolectric.shadows.ShadowDialog.getShownDialogs();
        // Walks from newest to oldest, so the latest alert that is still open wins and dismissed
        // ones are passed over.
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            android.app.Dialog d = dialogs.get(i);
            if (d instanceof android.app.AlertDialog && !(d instanceof android.app.ProgressDialog) && d.isShowing()) {
                // String.valueOf turns a null message into "null".
                return String.valueOf(shadowOf((android.app.AlertDialog) d).getMessage());
            }
        }
        return null;
    }

    /** "Link a bank account" on the list, once it shows: the phone check opens. */
    public static WalletOtpFragmentBinding tapLinkABank(WalletActivity activity) throws InterruptedException {
        // The tag must match exactly the one the wallet adds the list fragment under.
        AddPaymentsFragment list = (AddPaymentsFragment) fragment(activity, "Add_payments_fargment");
        WalletAddPaymentFragmentBinding binding = DataBindingUtil.getBinding(list.requireView());
        // The bank option shows only after the list has loaded from the server.
        await(() -> binding.achContainer.getVisibility() == View.VISIBLE);
        binding.addAchButton.performClick();
        idle();
        // Looked up after a single idle, so the click's queued work must have added the OTP
        // fragment by then.
        return DataBindingUtil.getBinding(fragment(activity, "otp_auth").requireView());
    }

    /** The phone check: the number typed, then the code sent to it; the bank-link info opens. */
    public static WalletLinkInfoFragmentBinding checkPhone(WalletActivity activity, WalletOtpFragmentBinding otp,
            String phone, Supplier<String> sentCode) throws InterruptedException {
        otp.phoneNumberInput.setText(phone);
        // The idle lets work queued by the text change run before the button is clicked.
        idle();
        otp.primaryButton.performClick();
        // Waits both for the server to have issued a code and for the footer layout to become
        // visible.
        await(() -> sentCode.get() != null && otp.footerLayout.getVisibility() == View.VISIBLE);
        enterCode(otp, sentCode.get());
        // The link info fragment appears only after the server accepts the code.
        await(() -> fragment(activity, "link_account_details_fragment") != null);
        return DataBindingUtil.getBinding(fragment(activity, "link_account_details_fragment").requireView());
    }

    /** The code typed a digit a box, then the primary button. */
    protected static void enterCode(WalletOtpFragmentBinding otp, String code) {
        // Needs at least four characters: a shorter code throws StringIndexOutOfBoundsException,
        // and a longer one has only its first four used.
        otp.otpDigit1.setText(code.substring(0, 1));
        otp.otpDigit2.setText(code.substring(1, 2));
        otp.otpDigit3.setText(code.substring(2, 3));
        otp.otpDigit4.setText(code.substring(3, 4));
        // Runs work queued by the four text changes before the button click.
        idle();
        otp.primaryButton.performClick();
    }

    protected static void continueOnTheLeavingDialog() {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // An exact text match, so any change to the dialog's wording fails the test here.
        assertEquals("You are leaving Vons to continue with a secure partner service.", shadowOf(dialog).getMessage().toString());
        // Clicking the real button runs the dialog's own listener, as a user's tap would.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /**
     * "Link my bank account", Continue, then in the enrollment SDK's screens (the web pages laid out
     * as WebPageHeight does): the bank's login, its account number confirmed, the terms read to
     * the end and accepted, Enroll, Done; the SDK's result goes back to the wallet, which resumes.
     */
    public static void linkAtTheBank(ActivityController<WalletActivity> wallet, WalletLinkInfoFragmentBinding info) throws InterruptedException {
        WalletActivity activity = wallet.get();
        info.okButton.performClick();
        idle();
        continueOnTheLeavingDialog();
        // Waits until the wallet has asked to start an activity with the SDK's request code. peek
        // leaves that request queued for the get on the next line.
        await(() -> shadowOf(activity).peekNextStartedActivityForResult() != null
                && shadowOf(activity).peekNextStartedActivityForResult().requestCode == WalletActivity.CP_SDK_REQUEST_CODE);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // Paused as it would be behind the SDK's screen, and resumed once the result is delivered.
        wallet.pause();
        // Robolectric does not launch the requested activity, so the SDK activity is built here
        // from the captured intent.
        SDKActivity sdk = Robolectric.buildActivity(SDKActivity.class, started.intent).setup().get();
        idle();
        sdk.findViewById(com.obrelia.cpsdk.R.id.nextButton).performClick();
        awaitAsTimePasses(() -> sdkView(sdk, "confirmAccountNumber") != null);
        ((TextView) sdkView(sdk, "confirmAccountNumber")).setText(((TextView) sdkView(sdk, "accountNumber")).getText().toString());
        sdk.findViewById(com.obrelia.cpsdk.R.id.nextButton).performClick();
        awaitAsTimePasses(() -> sdk.findViewById(com.obrelia.cpsdk.R.id.termsScrollView) != null);
        View terms = sdk.findViewById(com.obrelia.cpsdk.R.id.termsScrollView);
        // 100000 px is past any real length of the terms; the scroll view clamps the scroll to its
        // end.
        terms.scrollTo(0, 100_000);
        View accept = sdk.findViewById(com.obrelia.cpsdk.R.id.checkbox);
        // Fails if the checkbox is hidden or still disabled after the scroll.
        assertTrue(accept.isShown() && accept.isEnabled());
        accept.performClick();
        sdk.findViewById(com.obrelia.cpsdk.R.id.nextButton).performClick();
        // The last step is a dialog that holds msgTxtView; the wait lasts until it is showing.
        awaitAsTimePasses(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(com.obrelia.cpsdk.R.id.msgTxtView) != null);
        // The button is looked up inside the dialog, not in the activity.
        ShadowDialog.getLatestDialog().findViewById(com.obrelia.cpsdk.R.id.nextButton).performClick();
        // Robolectric does not pass results between activities built by hand, so the SDK's result
        // code and intent are delivered here. receiveResult finds the request code by matching the
        // intent that started the SDK.
        shadowOf(activity).receiveResult(started.intent, shadowOf(sdk).getResultCode(), shadowOf(sdk).getResultIntent());
        wallet.resume();
        idle();
    }

    /** As await, the main looper's clock moving 50 ms a turn (the SDK's screens post their steps delayed). */
    private static void awaitAsTimePasses(BooleanSupplier condition) throws InterruptedException {
        // At most 200 turns of 50 ms, about ten seconds of looper time, with the condition checked
        // before each turn.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            // idleFor moves the paused looper's clock forward and runs the delayed tasks that come
            // due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    private static View sdkView(SDKActivity sdk, String tag) {
        // Searches the SDK window's whole view tree, starting from its decor view.
        return sdk.getWindow().getDecorView().findViewWithTag(tag);
    }

    protected static Fragment fragment(WalletActivity activity, String tag) {
        // Null while no fragment has been added under that tag.
        return activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** Texts of the shown TextViews under view (buttons included). */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // An invisible or gone view is skipped with all its children.
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Depth-first in child order, so the texts come out in layout order.
            for (int i = 0; i < group.getChildCount(); i++) out.addAll(texts(group.getChildAt(i)));
        }
        return out;
    }
}

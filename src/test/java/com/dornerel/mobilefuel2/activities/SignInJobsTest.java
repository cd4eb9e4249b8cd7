/*
 * Drives the app's sign-in screens end to end under Robolectric against a StubServer started fresh
 * for each test, whose URL is published through a system property. Each test builds an activity
 * and feeds it input through view models or real views. It then polls the main looper with waitFor
 * until the asynchronous work lands, and checks the started intent and the "MyPrefsFile"
 * preferences that prefs reads. The MFA tests share signInByPhone and started. SiblingProvider
 * answers queries from static fields that a test sets before registering it. waitFor and prefs are
 * package-static so SignInResetJobsTest can reuse them.
 */
package com.dornerel.mobilefuel2.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.dornerel.authenticator.signin.ui.LoginFragment;
import com.dornerel.mobilefuel2.activities.activity.MapActivity;
import com.dornerel.mobilefuel2.activities.activity.SigninActivity;
import com.dornerel.mobilefuel2.activities.activity.UpdateAppActivity;
import com.dornerel.mobilefuel2.activities.fragment.SigninFragment;
import com.dornerel.mobilefuel2.databinding.FragmentSigninBinding;
import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import org.robolectric.android.controller.ActivityController;
import com.vons.mobilefuel2.R;

import java.util.function.BooleanSupplier;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.widget.ImageButton;
import com.dornerel.authenticator.oktamfa.ui.OktaMfaOTPValidationFragment;
import com.dornerel.authenticator.sso.repository.SSOAccountRepository;
import com.dornerel.authenticator.testing.AndroidKeyStoreStandIn;
import com.dornerel.authenticator.testing.HostingKt;
import com.dornerel.coreui.customviews.UMAEditText;
import com.dornerel.coreui.customviews.UMAOtpEditText;
import com.dornerel.mobilefuel2.activities.activity.LoginActivity;
import com.dornerel.mobilefuel2.activities.activity.SSOActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;

/** The sign-in jobs, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class SignInJobsTest {
    /**
     * Replaced in start for every test, so recorded sign-ins, sent codes and users never carry
     * over; tests also read its signIn and store parts directly to check what the server saw.
     */
    private StubServer server;

    /**
     * Order matters: the URL property and the keystore install happen here, before any test builds
     * an activity that could need them.
     */
    @Before public void start() throws Exception {
        server = StubServer.start(0);
        System.setProperty(StubServer.SETTING, server.url());
        AndroidKeyStoreStandIn.install();
    }

    /**
     * Runs after every test, pass or fail, so the next start gets a new server.
     */
    @After public void stop() { server.stop(); }

    /**
     * Polls for at most 10 seconds. Each round drains queued main-looper tasks, then sleeps 20 ms
     * so background threads can post results. A timeout returns silently, so callers must assert
     * afterwards. For example, a condition that turns true on the third round returns after about
     * 60 ms of sleep.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10_000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * The same private preferences file the app writes tokens and ids into; absence checks rely on
     * Robolectric giving each test a fresh application state.
     */
    static SharedPreferences prefs() {
        return ApplicationProvider.<Context>getApplicationContext().getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
    }

    @Test
    public void classicSignInStoresTokenAndOpensMap() throws Exception {
        // The first attempt uses a wrong password; after the error shows, nothing may have been
        // started and no token stored.
        ActivityController<SigninActivity> c = Robolectric.buildActivity(SigninActivity.class,
                new Intent(ApplicationProvider.getApplicationContext(), SigninActivity.class)).setup();
        shadowOf(Looper.getMainLooper()).idle();
        LoginFragment wrong = (LoginFragment) c.get().getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        wrong.vm.setUsername("driver@example.com");
        wrong.vm.setPassword("Wrong2024!");
        wrong.onLoginClick();
        // Null and empty error text both count as still pending, so the wait ends only on a real
        // message.
        waitFor(() -> wrong.vm.getSignInError() != null && !wrong.vm.getSignInError().isEmpty());
        assertNull(shadowOf(c.get()).peekNextStartedActivity());
        assertNull(prefs().getString("ACCESS_TOKEN", null));
        c.recreate(); // the phone turned: the screen is built anew
        shadowOf(Looper.getMainLooper()).idle();
        SigninActivity a = c.get();
        // The fragment is looked up again because the old reference belongs to the destroyed
        // activity; only the password is set, so the username typed before the rebuild must
        // survive recreate.
        LoginFragment login = (LoginFragment) a.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        login.vm.setPassword("Fuel2024!");
        login.onLoginClick();
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        // Unlike the peek in the wait, getNextStartedActivity consumes the intent.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MapActivity.class.getName(), next.getComponent().getClassName());
        assertNotNull(prefs().getString("ACCESS_TOKEN", null));
        // A classic sign-in must store the same token under both ACCESS_TOKEN and sso_token.
        assertEquals(prefs().getString("ACCESS_TOKEN", null), prefs().getString("sso_token", null));
    }

    @Test
    public void legacyFormChecksFieldsThenSignsIn() throws Exception {
        Intent start = new Intent(ApplicationProvider.getApplicationContext(), SigninActivity.class);
        ActivityController<SigninActivity> c = Robolectric.buildActivity(SigninActivity.class, start).setup();
        // The "legacy" extra arrives through newIntent after setup, so the activity must switch to
        // SigninFragment on a new intent, not only at creation.
        c.newIntent(new Intent(start).putExtra("data", "legacy"));
        shadowOf(Looper.getMainLooper()).idle();
        SigninActivity a = c.get();
        SigninFragment form = (SigninFragment) a.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        FragmentSigninBinding b = DataBindingUtil.getBinding(form.getView());
        // The binding's private viewModel field is read by reflection to reach the errorMessage
        // observable the form writes its validation errors into.
        java.lang.reflect.Field f = FragmentSigninBinding.class.getDeclaredField("viewModel");
        f.setAccessible(true);
        com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel vm = (com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel) f.get(b);
        // Validation runs in order: with both fields empty the error is err_email_password, with
        // only the e-mail filled it is err_password, and only with both filled does a request go
        // out.
        b.signInButton.performClick();
        assertEquals(a.getString(R.string.err_email_password), vm.errorMessage.get());
        b.inputField.setText("driver@example.com");
        b.signInButton.performClick();
        assertEquals(a.getString(R.string.err_password), vm.errorMessage.get());
        b.passwordInput.setText("Fuel2024!");
        b.signInButton.performClick();
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(MapActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertNotNull(prefs().getString("ACCESS_TOKEN", null));
        // A successful form sign-in also stores the account's guid under "guid".
        assertEquals("200-018-1000001", prefs().getString("guid", null));
    }

    @Test
    public void updatePromptIsForcedOnlyWithAnError() {
        Intent i = new Intent(ApplicationProvider.getApplicationContext(), UpdateAppActivity.class);
        // With an ERROR extra the title is the error one and the close icon is hidden, so the
        // prompt can't be dismissed; without it the warning title shows and the close icon
        // finishes the activity.
        UpdateAppActivity forced = Robolectric.buildActivity(UpdateAppActivity.class, new Intent(i).putExtra("ERROR", "unsupported")).setup().get();
        assertEquals(forced.getString(R.string.app_update_error_title), ((TextView) forced.findViewById(R.id.txtTitle)).getText().toString());
        assertTrue(forced.findViewById(R.id.closeIcon).getVisibility() != View.VISIBLE);
        UpdateAppActivity optional = Robolectric.buildActivity(UpdateAppActivity.class, i).setup().get();
        assertEquals(optional.getString(R.string.app_update_warning_title), ((TextView) optional.findViewById(R.id.txtTitle)).getText().toString());
        optional.findViewById(R.id.closeIcon).performClick();
        assertTrue(optional.isFinishing());
    }

    /** On the phone sign-in: types the number, taps the arrow shown, then enters the code sent; returns what it starts. */
    private Intent signInByPhone(String number, String digits, boolean turned) throws Exception {
        com.dornerel.authenticator.util.UserSession.setRefreshToken(null); // a new app start: no session of an earlier test
        // Each call builds a new LoginActivity, so the MFA test can call it a second time after
        // Logout and start from an empty screen.
        ActivityController<LoginActivity> c = Robolectric.buildActivity(LoginActivity.class,
                new Intent(ApplicationProvider.getApplicationContext(), LoginActivity.class)).setup();
        shadowOf(Looper.getMainLooper()).idle();
        UMAEditText phone = c.get().findViewById(com.dornerel.authenticator.R.id.editTextPhone);
        phone.getEditTextView().setText(number);
        // Idling lets UI updates posted by the typing run before the arrow button's visibility and
        // enabled state are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(phone.getBtnRightView().isShown() && phone.getBtnRightView().isEnabled());
        phone.getBtnRightView().performClick();
        // The code screen is found by a string tag, so it must be added under exactly that tag.
        waitFor(() -> c.get().getSupportFragmentManager().findFragmentByTag("OktaMfaOTPValidationFragment") != null);
        // The recreate happens before the fragment lookup, so the lookup finds the fragment
        // restored into the new activity.
        if (turned) c.recreate(); // the phone turned on the code screen
        LoginActivity a = c.get();
        Fragment otp = a.getSupportFragmentManager().findFragmentByTag("OktaMfaOTPValidationFragment");
        // A restored fragment may not have its view yet, hence the wait before requireView.
        waitFor(() -> otp.getView() != null);
        UMAOtpEditText code = otp.requireView().findViewById(com.dornerel.authenticator.R.id.editTextOtp);
        // The code is the one the server last sent to the bare digits, which the caller passes
        // alongside the formatted number, e.g. "(925) 555-0142" with "9255550142".
        code.setTextAutoFill(server.signIn.lastSent(digits));
        // The submit control is the first ImageButton that HostingKt.firstOf finds inside the code
        // view.
        HostingKt.firstOf(code, ImageButton.class).performClick();
        return started(a);
    }

    /** The next screen of this app the activity starts (what it asks of other apps passed over), or null. */
    static Intent started(Activity a) throws InterruptedException {
        // A one-element array lets the lambda record the intent it found.
        Intent[] found = new Intent[1];
        waitFor(() -> {
            // Pops started intents one at a time, dropping those with no component (requests to
            // other apps), and stops at the first with one; the dropped intents are consumed.
            for (Intent i; found[0] == null && (i = shadowOf(a).getNextStartedActivity()) != null; ) if (i.getComponent() != null) found[0] = i;
            return found[0] != null;
        });
        // Null if no intent with a component arrived within waitFor's 10 seconds.
        return found[0];
    }

    @Test
    public void mfaSignInByPhoneThenANewNumbersSignUpEachLoadTheirProfileAndOpenTheMap() throws Exception {
        // The returned intent is reused to build MapActivity, so any extras the sign-in put on it
        // reach the map.
        Intent map = signInByPhone("(925) 555-0142", "9255550142", false);
        assertEquals(MapActivity.class.getName(), map.getComponent().getClassName());
        assertEquals("200-018-1000001", prefs().getString("guid", null));
        // written by the profile load only
        assertEquals("driver@example.com", prefs().getString("userid", null));

        // the map renews the sign-in's token with its refresh token and stays signed in
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        MapActivity m = Robolectric.buildActivity(MapActivity.class, map).setup().get();
        // About 100 idle rounds with 20 ms sleeps, roughly two seconds, for the token renewal to
        // finish; the map must then not be finishing and sso_token must still be set.
        for (int i = 0; i < 100; i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20); }
        assertFalse(m.isFinishing());
        assertNotNull(prefs().getString("sso_token", null));

        // the drawer's Logout, then a new number signs up: its account is made and the map opens signed in as it
        m.findViewById(R.id.map_menu).performClick();
        // An off-screen 400 by 800 bitmap the decor view is drawn into on every frame.
        android.graphics.Canvas screen = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(400, 800, android.graphics.Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 60; i++) { // the drawer slides in as the window is drawn, a frame at a time
            // Sixty 16 ms steps move the looper clock about 960 ms.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
            m.getWindow().getDecorView().draw(screen);
        }
        android.widget.ListView drawer = m.findViewById(R.id.lv_drawer);
        assertTrue(drawer.isShown());
        // Position 6, with id 6, is the Logout item; its click must start LoginActivity.
        drawer.performItemClick(null, 6, 6);
        assertEquals(LoginActivity.class.getName(), started(m).getComponent().getClassName());
        Intent next = signInByPhone("(925) 555-0177", "9255550177", false);
        assertEquals(MapActivity.class.getName(), next.getComponent().getClassName());
        // The new number's guid is the id of the account the server made at sign-up, and that user
        // must also exist in the store.
        String guid = server.signIn.user("9255550177").id;
        assertEquals(guid, prefs().getString("guid", null));
        assertNotNull(server.store.users.get(guid));
        // An account made from a phone number gets its digits plus "@dummy.com" as userid.
        assertEquals("9255550177@dummy.com", prefs().getString("userid", null));
    }

    @Test
    public void mfaCodeEnteredAfterThePhoneTurnedStillOpensTheMap() throws Exception {
        // The same phone flow with turned true, so the activity is recreated on the code screen
        // before the code is entered.
        assertEquals(MapActivity.class.getName(), signInByPhone("(925) 555-0142", "9255550142", true).getComponent().getClassName());
    }

    /** The SSO provider of a sibling app of the family installed on the device, sharing its signed-in account. */
    public static class SiblingProvider extends ContentProvider {
        /**
         * Static so a test can set them before Robolectric creates the provider; refreshToken
         * stays null until a test sets it.
         */
        public static String email = "driver@example.com", refreshToken;
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            // Every query returns one row whatever the URI, projection or selection, with both
            // flags as 0.
            MatrixCursor c = new MatrixCursor(new String[] {"email", "banner", "refresh_token", "is_mfa_user", "is_phone_type"});
            c.addRow(new Object[] {email, "Safeway", refreshToken, 0, 0});
            return c;
        }
        /**
         * The write operations and getType do nothing; only query is used.
         */
        @Override public String getType(Uri u) { return null; }
        @Override public Uri insert(Uri u, ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void ssoListsSiblingAccountAndSignsInWithIt() throws Exception {
        // The sibling package is registered with the server before the app looks for sibling
        // accounts.
        server.signIn.addSsoApp("com.sibling.grocery");
        // The refresh token is issued by the server for the existing account, so signing in with
        // it can succeed.
        SiblingProvider.refreshToken = server.store.refreshToken(server.store.byEmail("driver@example.com"));
        // The authority is the sibling's package name plus ".ssoprovider".
        Robolectric.setupContentProvider(SiblingProvider.class, "com.sibling.grocery.ssoprovider");
        ActivityController<SSOActivity> c = Robolectric.buildActivity(SSOActivity.class,
                new Intent(ApplicationProvider.getApplicationContext(), SSOActivity.class)).setup();
        SSOActivity a = c.get();
        // The select button appearing is taken as the sign that the account list has loaded.
        waitFor(() -> a.findViewById(com.dornerel.authenticator.R.id.selectbtn) != null);
        androidx.recyclerview.widget.RecyclerView list = a.findViewById(com.dornerel.authenticator.R.id.rvAccountList);
        assertEquals(2, list.getAdapter().getItemCount()); // a header and the sibling's account
        assertEquals(2, list.getChildCount()); // both laid out as rows a person sees
        a.findViewById(com.dornerel.authenticator.R.id.selectbtn).performClick();
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(MapActivity.class.getName(), next.getComponent().getClassName());
        // An SSO sign-in tags the map launch with LAUNCH_MAP under signin_launch_flag.
        assertEquals("LAUNCH_MAP", next.getStringExtra("signin_launch_flag"));
        assertEquals("200-018-1000001", prefs().getString("guid", null));
        // The chosen sibling account is saved locally through SSOAccountRepository.
        assertEquals("driver@example.com", new SSOAccountRepository(a).getLocalSSOAccount().getEmail());
        // back from the map: still the one account list
        c.pause().stop().restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        // The return must not add a second fragment; exactly one stays.
        assertEquals(1, a.getSupportFragmentManager().getFragments().size());
    }
}

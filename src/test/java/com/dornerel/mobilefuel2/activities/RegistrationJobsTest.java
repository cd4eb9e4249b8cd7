/*
 * Walks RegisterActivity's one-field-per-screen registration against a StubServer on a free port,
 * whose URL is published through a system property before the activity starts. Helpers find the
 * current step in fragment_container, then its first shown, enabled EditText and Button; they type
 * a value and press the button. enter then waits until a different fragment replaces the step. The
 * tests rely on this order: first name, last name, ZIP, phone, e-mail, password, a step that
 * accepts an empty value, and then the create-account screen.
 */
package com.dornerel.mobilefuel2.activities;

import static com.dornerel.mobilefuel2.activities.SignInJobsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.dornerel.mobilefuel2.activities.activity.RegisterActivity;
import com.dornerel.mobilefuel2.activities.fragment.CreateAccountFragment;
import com.dornerel.mobilefuel2.activities.fragment.RegisterEmailFragment;
import com.dornerel.mobilefuel2.activities.fragment.RegisterLastNameFragment;
import com.dornerel.mobilefuel2.activities.fragment.WelcomePageFragment;
import com.dornerel.mobilefuel2.databinding.FragmentCreateAccountBinding;
import com.dornerel.mobilefuel2.databinding.FragmentPasswordBinding;
import com.vons.mobilefuel2.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.dornerel.mobilefuel2.activities.util.GlobalSettings;
import stubs.server.StubServer;

/** Registration through RegisterActivity's steps, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationJobsTest {
    private StubServer server;
    private RegisterActivity a;

    @Before public void start() throws Exception {
        // Port 0 lets the system pick a free port.
        server = StubServer.start(0);
        // Set before the activity is built, so anything that reads the setting during setup sees
        // this server.
        System.setProperty(StubServer.SETTING, server.url());
        a = Robolectric.buildActivity(RegisterActivity.class,
                new Intent(ApplicationProvider.getApplicationContext(), RegisterActivity.class)).setup().get();
        // Drains posted work so the first step is showing before any test looks for it.
        shadowOf(Looper.getMainLooper()).idle();
        GlobalSettings.obtainInstance().setCurrentContext(a); // as SigninActivity, which opens registration, sets it
    }

    @After public void stop() { server.stop(); }

    /**
     * The current step is whatever fragment now fills fragment_container.
     */
    private Fragment current() { return a.getSupportFragmentManager().findFragmentById(R.id.fragment_container); }

    /** The first shown, enabled view of the type: what a person can see and use. */
    private static <T extends View> T first(View v, Class<T> type) {
        // A hidden view prunes its whole subtree, since isShown is false under any hidden
        // ancestor.
        if (!v.isShown()) return null;
        // A disabled match is passed over, and if it is a group its children are still searched.
        if (type.isInstance(v) && v.isEnabled()) return type.cast(v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                // Depth-first in child order, so the first match found wins.
                T t = first(((ViewGroup) v).getChildAt(i), type);
                if (t != null) return t;
            }
        return null;
    }

    /** Types the value into the step's field and presses its button, once a frame has shown it. */
    private void type(String value) {
        Fragment step = current();
        // Throws NullPointerException if the step shows no enabled EditText.
        first(step.getView(), EditText.class).setText(value);
        // 50 ms of looper time lets the field react to the new text before the click.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        first(step.getView(), Button.class).performClick();
    }

    /** As type, then waits until the screen changes. */
    private void enter(String value) throws Exception {
        Fragment step = current();
        type(value);
        // waitFor comes from SignInJobsTest; the check compares identity, so only a new fragment
        // instance counts as a change.
        waitFor(() -> current() != step);
    }

    private void fillUpToEmail() throws Exception {
        enter("Robin");
        enter("Oakes");
        enter("94588");
        enter("9255550199");
    }

    @Test
    @org.robolectric.annotation.Config(shadows = GeocoderFromPlaces.class)
    public void useMyLocationFillsTheNearestPlacesZipCode() throws Exception {
        enter("Robin");
        enter("Oakes");
        shadowOf(a.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION); // allowed at the start
        MapJobsTest.position(a, 37.6600, -121.8800);
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        current().requireView().findViewsWithText(found, "Use my location", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        found.get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("95113", first(current().getView(), EditText.class).getText().toString()); // San Jose's, the nearest place
    }

    @Test
    public void fullRegistrationEndsOnWelcomePage() throws Exception {
        fillUpToEmail();
        enter("robin.oakes@example.com");
        // type rather than enter: "short" has 5 characters, below the 8-to-12 range, so the step
        // stays and waiting for a change would time out.
        type("short");
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        FragmentPasswordBinding password = DataBindingUtil.getBinding(current().getView());
        assertEquals("Password should be 8 to 12 characters", password.errorText.getText().toString());
        // 9 characters, inside 8 to 12, so the step advances.
        enter("Secret123");
        // The next step accepts an empty value and leads to the create-account screen.
        enter("");
        assertEquals(CreateAccountFragment.class, current().getClass());
        FragmentCreateAccountBinding b = DataBindingUtil.getBinding(current().getView());
        b.optionCheckbox.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        assertTrue(first(b.getRoot(), Button.class).isClickable()); // the ticked option frees the button
        b.registerButton.performClick();
        waitFor(() -> current() instanceof WelcomePageFragment);
        // The welcome screen carries the value 9 under register_step in its arguments.
        assertEquals(9, current().getArguments().getInt("register_step"));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        assertTrue(first(current().getView(), android.widget.TextView.class).getText().toString().startsWith("Welcome!"));
        // The signed-up address is saved under the key "userid".
        assertEquals("robin.oakes@example.com", SignInJobsTest.prefs().getString("userid", null));
        assertFalse(SignInJobsTest.prefs().contains("password") || SignInJobsTest.prefs().contains("forgotpassword")); // kept in memory only
    }

    @Test
    public void takenEmailIsRefusedAtItsStep() throws Exception {
        fillUpToEmail();
        Fragment step = current();
        assertTrue(step instanceof RegisterEmailFragment);
        // type rather than enter, because the test expects this address to keep the step in place.
        type("driver@example.com");
        // 50 rounds of idle plus 20 ms, about one second, give the server's answer time to arrive.
        for (int i = 0; i < 50; i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20); }
        assertTrue(current() instanceof RegisterEmailFragment);
    }

    @Test
    public void shortNameIsRefused() throws Exception {
        Fragment step = current();
        // A single letter; one idle later the same fragment instance is still current.
        type("R");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(current() == step);
        enter("Robin");
        assertTrue(current() instanceof RegisterLastNameFragment);
    }
}

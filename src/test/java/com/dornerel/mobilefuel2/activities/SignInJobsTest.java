package com.dornerel.mobilefuel2.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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
    private StubServer server;

    @Before public void start() throws Exception {
        server = StubServer.start(0);
        System.setProperty(StubServer.SETTING, server.url());
    }

    @After public void stop() { server.stop(); }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10_000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    static SharedPreferences prefs() {
        return ApplicationProvider.<Context>getApplicationContext().getSharedPreferences("MyPrefsFile", 0);
    }

    @Test
    public void classicSignInStoresTokenAndOpensMap() throws Exception {
        SigninActivity a = Robolectric.buildActivity(SigninActivity.class,
                new Intent(ApplicationProvider.getApplicationContext(), SigninActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        LoginFragment login = (LoginFragment) a.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        login.vm.setUsername("driver@example.com");
        login.vm.setPassword("Fuel2024!");
        login.onLoginClick();
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MapActivity.class.getName(), next.getComponent().getClassName());
        assertNotNull(prefs().getString("ACCESS_TOKEN", null));
        assertEquals(prefs().getString("ACCESS_TOKEN", null), prefs().getString("sso_token", null));
    }

    @Test
    public void legacyFormChecksFieldsThenSignsIn() throws Exception {
        Intent start = new Intent(ApplicationProvider.getApplicationContext(), SigninActivity.class);
        ActivityController<SigninActivity> c = Robolectric.buildActivity(SigninActivity.class, start).setup();
        c.newIntent(new Intent(start).putExtra("data", "legacy"));
        shadowOf(Looper.getMainLooper()).idle();
        SigninActivity a = c.get();
        SigninFragment form = (SigninFragment) a.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        FragmentSigninBinding b = DataBindingUtil.getBinding(form.getView());
        java.lang.reflect.Field f = FragmentSigninBinding.class.getDeclaredField("viewModel");
        f.setAccessible(true);
        com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel vm = (com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel) f.get(b);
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
        assertEquals("200-018-1000001", prefs().getString("guid", null));
    }

    @Test
    public void updatePromptIsForcedOnlyWithAnError() {
        Intent i = new Intent(ApplicationProvider.getApplicationContext(), UpdateAppActivity.class);
        UpdateAppActivity forced = Robolectric.buildActivity(UpdateAppActivity.class, new Intent(i).putExtra("ERROR", "unsupported")).setup().get();
        assertEquals(forced.getString(R.string.app_update_error_title), ((TextView) forced.findViewById(R.id.txtTitle)).getText().toString());
        assertTrue(forced.findViewById(R.id.closeIcon).getVisibility() != View.VISIBLE);
        UpdateAppActivity optional = Robolectric.buildActivity(UpdateAppActivity.class, i).setup().get();
        assertEquals(optional.getString(R.string.app_update_warning_title), ((TextView) optional.findViewById(R.id.txtTitle)).getText().toString());
        optional.findViewById(R.id.closeIcon).performClick();
        assertTrue(optional.isFinishing());
    }
}

/*
 * Starts the app the way the launcher does: launch resolves the package's launch intent and builds
 * LandingActivity from it. next idles the looper and pops the next started intent. Robolectric
 * does not follow those launches, so the test builds each following activity from the intent by
 * hand. allowLocation presses the permission button and replays the grant, and other tests reuse
 * it. The onboarding flag written to OnBoardingPrefs persists into the second launch.
 */
package com.dornerel.mobilefuel2.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.dornerel.mobilefuel2.activities.activity.LandingActivity;
import com.dornerel.mobilefuel2.activities.activity.PermissionsActivity;
import com.dornerel.mobilefuel2.activities.activity.SSOActivity;
import com.dornerel.mobilefuel2.activities.activity.SigninActivity;
import com.dornerel.mobilefuel2.activities.preferences.OnBoardingPrefs;
import com.obdaria.core.analytics.AnalyticsModule;
import com.vons.mobilefuel2.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import stubs.server.StubServer;

/**
 * The app starts through its manifest, Application and Dagger graph: onboarding, then the
 * permissions screen, then sign-in; once onboarding was shown, the launcher goes straight on.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(0);
        System.setProperty(StubServer.SETTING, server.url());
    }

    @After
    public void stopServer() {
        // Clearing the property keeps later test classes from seeing a stopped server's URL.
        System.clearProperty(StubServer.SETTING);
        server.stop();
    }

    private Activity launch() {
        MobileFuelApplication app = ApplicationProvider.getApplicationContext();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The manifest's launcher entry must resolve to LandingActivity.
        assertEquals(LandingActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(LandingActivity.class, intent).setup().get();
    }

    private static Intent next(Activity activity) {
        // Idling first lets posted startActivity calls run; getNextStartedActivity consumes the
        // intent, so repeated calls walk through the started intents in order.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * The permissions screen's Allow Location, as a person presses it: the permissions it asks
     * for are granted (the job tests take theirs here). Returns what it opens next.
     */
    static Intent allowLocation(Intent permissions) {
        Activity screen = Robolectric.buildActivity(PermissionsActivity.class, permissions).setup().get();
        View allow = screen.findViewById(R.id.allowLocationButton);
        assertTrue(allow.isShown() && allow.isEnabled());
        allow.performClick();
        // The click must have issued a permission request. Every permission it named is granted
        // both in the shadow application and through a result array of zeros, where 0 is
        // PERMISSION_GRANTED.
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        shadowOf(screen.getApplication()).grantPermissions(request.requestedPermissions);
        int[] granted = new int[request.requestedPermissions.length];
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        // Whatever the screen starts once it gets the grant.
        return next(screen);
    }

    static Intent allowLocation() {
        // For callers that have no intent from a landing screen.
        return allowLocation(new Intent(ApplicationProvider.getApplicationContext(), PermissionsActivity.class));
    }

    @Test
    public void onboardingLeadsToPermissionsThenSignInAndIsShownOnce() throws Exception {
        Activity landing = launch();
        assertFalse(landing.isFinishing());
        // analytics has the app from its start, for the version and permission data it sends
        assertSame(landing.getApplication(), AnalyticsModule.INSTANCE.getAnalyticsEngine().getApplication());
        landing.findViewById(R.id.getStartedButton).performClick();
        // Pressing Get Started must record the flag at once, before the next screen is built.
        assertTrue(new OnBoardingPrefs(landing).isOnboardingShown());
        Intent permissions = next(landing);
        assertEquals(PermissionsActivity.class.getName(), permissions.getComponent().getClassName());

        Intent sso = allowLocation(permissions);
        assertEquals(SSOActivity.class.getName(), sso.getComponent().getClassName());
        // The grant applies to the whole app, so the landing activity sees it as well.
        assertEquals(PackageManager.PERMISSION_GRANTED, landing.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION));

        Activity chooser = Robolectric.buildActivity(SSOActivity.class, sso).setup().get();
        Intent signIn = null;
        // At most 500 rounds of 20 ms sleep, about 10 seconds, before signIn is left null and the
        // assert fails.
        for (int i = 0; i < 500 && signIn == null; i++) {
            signIn = next(chooser);
            if (signIn != null && signIn.getComponent() == null) signIn = null; // a permission it asks for: the system's dialog
            Thread.sleep(20);
        }
        assertEquals(SigninActivity.class.getName(), signIn.getComponent().getClassName());

        Activity again = launch();
        // On the second launch the landing screen finishes itself and goes straight to
        // permissions.
        assertTrue(again.isFinishing());
        assertEquals(PermissionsActivity.class.getName(), next(again).getComponent().getClassName());
    }
}

package com.dornerel.mobilefuel2.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.dornerel.mobilefuel2.activities.activity.LandingActivity;
import com.dornerel.mobilefuel2.activities.preferences.OnBoardingPrefs;
import com.vons.mobilefuel2.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The app starts through its manifest: its Application, then the launcher's onboarding. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private Activity launch() throws Exception {
        MobileFuelApplication app = ApplicationProvider.getApplicationContext();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(LandingActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(LandingActivity.class, intent).setup().get();
    }

    @Test
    public void onboardingIsShownOnceThenSkipped() throws Exception {
        Activity first = launch();
        assertFalse(first.isFinishing());
        first.findViewById(R.id.getStartedButton).performClick();
        assertTrue(new OnBoardingPrefs(first).isOnboardingShown());
        assertTrue(first.isFinishing());

        assertTrue(launch().isFinishing());
    }
}

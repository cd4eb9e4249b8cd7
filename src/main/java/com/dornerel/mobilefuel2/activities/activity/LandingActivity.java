package com.dornerel.mobilefuel2.activities.activity;

import android.os.Bundle;

import com.dornerel.mobilefuel2.activities.preferences.OnBoardingPrefs;
import com.vons.mobilefuel2.R;

/**
 * The launcher: the onboarding pages, shown until the user goes on once; after that it goes
 * straight on.
 */
public class LandingActivity extends BaseActivity {

    private OnBoardingPrefs onBoardingPrefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onBoardingPrefs = new OnBoardingPrefs(this);
        if (onBoardingPrefs.isOnboardingShown()) {
            goOn();
            return;
        }
        setContentView(R.layout.activity_landing);
        findViewById(R.id.getStartedButton).setOnClickListener(v -> {
            onBoardingPrefs.setOnboardingShown(true);
            goOn();
        });
    }

    private void goOn() {
        finish();
    }
}

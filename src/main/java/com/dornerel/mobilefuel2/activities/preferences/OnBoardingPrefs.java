/*
 * Stores and reads one flag in the private "OnboardingPreferences" file, telling whether
 * onboarding has been shown. It reads false until it is set.
 */
package com.dornerel.mobilefuel2.activities.preferences;

import android.content.Context;
import android.content.SharedPreferences;

public class OnBoardingPrefs {

    private static final String IS_ONBOARDING_SHOWN = "IS_ONBOARDING_SHOWN";

    private SharedPreferences preferences;
    /**
     * A null context leaves preferences unset, so both methods need a non-null context here.
     */
    public OnBoardingPrefs(Context context) {
        if(context == null) return;
        preferences = context.getSharedPreferences("OnboardingPreferences", Context.MODE_PRIVATE);
    }

    public boolean isOnboardingShown() {
        return preferences.getBoolean(IS_ONBOARDING_SHOWN, false);
    }

    public void setOnboardingShown(boolean isOnboardingShown)
    {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(IS_ONBOARDING_SHOWN, isOnboardingShown);
        // apply writes in the background, but a later read in the same process already sees the
        // new value.
        editor.apply();
    }
}

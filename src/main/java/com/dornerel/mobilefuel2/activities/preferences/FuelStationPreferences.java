/*
 * Saves the flag telling whether UPay is available, in a private preferences file of its own.
 */
package com.dornerel.mobilefuel2.activities.preferences;

import android.content.Context;
import android.content.SharedPreferences;

public class FuelStationPreferences {

    private SharedPreferences preferences;
    /**
     * Callers must pass a non-null context, because a null one leaves preferences unset for
     * setUpayAvailable.
     */
    public FuelStationPreferences(Context context) {
        if(context == null) return;
        preferences = context.getSharedPreferences("com.dornerel.mobilefuel2.activities.preferences.FuelStationPreferences", Context.MODE_PRIVATE);
    }

    public void setUpayAvailable(boolean isUPayAvailable)
    {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("isupayavailable", isUPayAvailable);
        editor.apply();
    }
}

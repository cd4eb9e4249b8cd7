package com.dornerel.mobilefuel2.activities;

import android.app.Application;
import android.content.Context;

import com.dornerel.android.network.utils.NetworkUtils;

/**
 * The app's Application. "debugMode" is the signed-in flag: the sign-in paths set it true and
 * logout sets it false, and isUserLoggedIn reads it back.
 */
public class MobileFuelApplication extends Application {

    private boolean debugMode;
    private boolean active;

    public static MobileFuelApplication from(Context context) {
        return (MobileFuelApplication) context.getApplicationContext();
    }

    public boolean getDebugMode() { return debugMode; }

    public void setDebugMode(boolean debugMode) { this.debugMode = debugMode; }

    public boolean isUserLoggedIn() { return debugMode; }

    public boolean isActive() { return active; }

    public void setActive(boolean active) { this.active = active; }

    public boolean isNetworkAvailable(Context context) {
        return NetworkUtils.isNetworkAvailable(context);
    }
}

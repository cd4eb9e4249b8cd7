package com.dornerel.mobilefuel2.activities;

import android.app.Application;
import android.content.Context;

import com.dornerel.android.network.utils.NetworkUtils;
import com.dornerel.mobilefuel2.activities.components.ApplicationComponent;
import com.dornerel.mobilefuel2.activities.components.DaggerApplicationComponent;
import com.dornerel.mobilefuel2.activities.module.ApplicationModule;
import com.dornerel.mobilefuel2.activities.util.GlobalSettings;
import com.obdaria.core.analytics.AnalyticsModule;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's Application. "debugMode" is the signed-in flag: the sign-in paths set it true and
 * logout sets it false, and isUserLoggedIn reads it back.
 */
public class MobileFuelApplication extends Application {

    private static final List<String> dispenserMessages = new ArrayList<>();
    private static String connectedDispenser = "-1";

    private boolean debugMode;
    private boolean active;
    private ApplicationComponent component;

    @Override
    public void onCreate() {
        super.onCreate();
        GlobalSettings.obtainInstance().setAppContext(this);
        AnalyticsModule.INSTANCE.getAnalyticsEngine().setApplication(this);
        component = DaggerApplicationComponent.builder()
                .setApplicationModule(new ApplicationModule(this))
                .build();
    }

    public static MobileFuelApplication from(Context context) {
        return (MobileFuelApplication) context.getApplicationContext();
    }

    public ApplicationComponent getComponent() { return component; }

    /**
     * Messages from the pump's dispenser beacon since the last read; no beacon scanner runs in
     * this app, so there are none.
     */
    public static List<String> getDispenserMessages() { return dispenserMessages; }

    /** "Dispenser N" for the dispenser whose beacon is in range, else "-1". */
    public static String getConnectedDispenser() { return connectedDispenser; }

    public boolean getDebugMode() { return debugMode; }

    public void setDebugMode(boolean debugMode) { this.debugMode = debugMode; }

    public boolean isUserLoggedIn() { return debugMode; }

    public boolean isActive() { return active; }

    public void setActive(boolean active) { this.active = active; }

    public boolean isNetworkAvailable(Context context) {
        return NetworkUtils.isNetworkAvailable(context);
    }
}

/*
 * Static fields hold the environment and the flags that other classes read directly. The single
 * instance holds two contexts that screens set and read. The URL helpers forward to the current
 * Environment, so changing the environment redirects all later calls.
 */
package com.dornerel.mobilefuel2.activities.util;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

/**
 * App-wide settings and the contexts screens share: the environment, whether analytics and
 * logging are on, and whether sign-in uses the SSO (MFA) screen.
 */
public class GlobalSettings {
    public static GlobalSettings instance;

    /**
     * QA until something assigns another constant. It is read on each call and never cached in
     * this class.
     */
    public static Environment environment = Environment.QA;
    /** Adobe tracking is sent only while this is on (the app settings' "omniture" flag). */
    public static boolean isDebugMode;
    public static boolean isLoggingEnabled = true;
    /** Sign-in through LoginActivity (MFA, SSO accounts) rather than SigninActivity. */
    public static boolean useSsoAccountDetails = true;

    private Context currentContext;
    private Context appContext;

    /**
     * Synchronized so two threads asking at the same moment get the same object, which is created
     * on first use.
     */
    public static synchronized GlobalSettings obtainInstance() {
        if (instance == null) instance = new GlobalSettings();
        return instance;
    }

    /**
     * Identical to obtainInstance.
     */
    public static GlobalSettings getInstance() { return obtainInstance(); }

    public static String getAccountServiceUrl() { return environment.getAccountServiceUrl(); }

    public static String getAllGasStationsUrl() { return environment.getStationsUrl(); }

    public Context getCurrentContext() { return currentContext; }

    public void setCurrentContext(Context currentContext) { this.currentContext = currentContext; }

    public Context getAppContext() { return appContext; }

    public void setAppContext(Context appContext) { this.appContext = appContext; }

    /** The screen last set as current, when it is an AppCompatActivity. */
    public AppCompatActivity getCurrentActivity() {
        // Null when no context was set, or when it is another kind of Context.
        return currentContext instanceof AppCompatActivity ? (AppCompatActivity) currentContext : null;
    }
}

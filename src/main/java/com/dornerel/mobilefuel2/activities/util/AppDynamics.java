/*
 * Wraps the AppDynamics instrumentation runtime in one lazily created instance. Calls for events,
 * screens, pages and info all forward to leaveBreadcrumb, and the error calls forward to
 * reportError. Both of those catch any Throwable and only print it. Timer names are built by
 * adding a fixed prefix that getInstance sets.
 */
package com.dornerel.mobilefuel2.activities.util;

import com.appdynamics.eumagent.runtime.Instrumentation;

public class AppDynamics {
    private static AppDynamics instance;
    private static String timePrefix;

    /**
     * Once an instance exists, direct construction throws, so getInstance is the only way to get
     * one.
     */
    private AppDynamics() {
        if (instance != null) {
            throw new RuntimeException(
                    "Use getInstance() method to get the single instance of this class.");
        }
    }

    /**
     * Sets the prefix again on every call, then creates the instance on first use. A later
     * startTimer("checkout") therefore starts a timer named "Time spent on : checkout".
     */
    public static AppDynamics getInstance() {
        timePrefix = "Time spent on :";
        if (instance == null) {
            instance = new AppDynamics();
        }
        return instance;
    }

    public void leaveBreadcrumb(String breadcrumb) {
       try {
           Instrumentation.leaveBreadcrumb(breadcrumb);
       }
       catch (Throwable t){
           t.printStackTrace();
       }
    }
    public void reportError(Throwable throwable, int severity) {
        try {
            Instrumentation.reportError(throwable, severity);
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }
    /**
     * Unlike the breadcrumb and error calls, the timer calls have no try/catch. endTimer must be
     * given the same name as startTimer so that the built timer names match.
     */
    public void startTimer(String name) {
        Instrumentation.startTimer(timePrefix + " " + name);
    }
    public void endTimer(String name) {
        Instrumentation.stopTimer(timePrefix + " " + name);
    }

    public void stopTimer(String name) { endTimer(name); }

    public void logException(Throwable throwable, int severity) { reportError(throwable, severity); }

    /** Events, screens and notes are recorded as breadcrumbs. */
    public void trackEvent(String event) { leaveBreadcrumb(event); }

    public void trackScreen(String screen) { leaveBreadcrumb(screen); }

    public void trackPage(String page) { leaveBreadcrumb(page); }

    public void reportEvent(String event) { leaveBreadcrumb(event); }

    public void reportInfo(String info) { leaveBreadcrumb(info); }

    public void eventInfo(String info) { leaveBreadcrumb(info); }



}

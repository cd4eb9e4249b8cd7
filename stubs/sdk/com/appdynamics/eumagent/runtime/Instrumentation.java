// Stand-in for the AppDynamics EUM agent's Instrumentation API (not served by Maven Central):
// keeps breadcrumbs, reported errors and timers in memory instead of sending them to a collector.
package com.appdynamics.eumagent.runtime;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Instrumentation {
    static final List<String> breadcrumbs = new ArrayList<>();
    static final List<Throwable> errors = new ArrayList<>();
    static final Map<String, Long> runningTimers = new HashMap<>();
    static final Map<String, Long> finishedTimers = new HashMap<>();

    private Instrumentation() {}

    public static synchronized void leaveBreadcrumb(String breadcrumb, int mode) {
        breadcrumbs.add(breadcrumb);
    }

    public static void leaveBreadcrumb(String breadcrumb) {
        leaveBreadcrumb(breadcrumb, 0);
    }

    public static synchronized void reportError(Throwable throwable, int severity) {
        errors.add(throwable);
    }

    public static HttpRequestTracker beginHttpRequest(java.net.URL url) {
        return new HttpRequestTracker(url);
    }

    public static synchronized void startTimer(String name) {
        runningTimers.put(name, System.currentTimeMillis());
    }

    public static synchronized void stopTimer(String name) {
        Long start = runningTimers.remove(name);
        if (start != null) finishedTimers.put(name, System.currentTimeMillis() - start);
    }
}

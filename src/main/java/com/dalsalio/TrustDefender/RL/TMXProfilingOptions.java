/*
 * Builder-style holder of the session id a run should report. The setter returns this so calls can
 * be chained, and the getter is visible only inside the package.
 */
package com.dalsalio.TrustDefender.RL;

/**
 * Per-run options; the session id given here is the one the run reports. Without one the run
 * makes a random id.
 */
public class TMXProfilingOptions {
    private String sessionID;

    public TMXProfilingOptions setSessionID(String sessionID) {
        this.sessionID = sessionID;
        return this;
    }

    String getSessionID() {
        return sessionID;
    }
}

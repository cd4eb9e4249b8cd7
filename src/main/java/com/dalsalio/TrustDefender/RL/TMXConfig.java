/*
 * Mutable settings whose setters return this for chaining. TMXProfiling.init checks only orgId and
 * context. ProfileRun reads the fields directly, so setter calls made on the same object after
 * init affect runs that read them later.
 */
package com.dalsalio.TrustDefender.RL;

import android.content.Context;

import com.dalsalio.TrustDefender.RL.TMXProfilingConnections.TMXProfilingConnections;

import java.util.concurrent.TimeUnit;

/**
 * Settings for TMXProfiling.init: the org id and context (both required), the fingerprint
 * server the profile is sent to (host[:port] or a full URL), the connections that send it, and
 * the time a whole run may take.
 */
public class TMXConfig {
    /**
     * 30 000 ms.
     */
    static final long DEFAULT_PROFILE_TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(30);

    String orgId;
    String fpServer;
    Context context;
    TMXProfilingConnectionsInterface profilingConnections;
    /**
     * Stays at the 30 s default unless setProfileTimeout is called.
     */
    long profileTimeoutMillis = DEFAULT_PROFILE_TIMEOUT_MILLIS;
    /**
     * Set here, but the profiling path never reads it.
     */
    boolean registerForLocationServices;

    public TMXConfig setOrgId(String orgId) {
        this.orgId = orgId;
        return this;
    }

    public TMXConfig setFPServer(String fpServer) {
        this.fpServer = fpServer;
        return this;
    }

    public TMXConfig setContext(Context context) {
        this.context = context;
        return this;
    }

    /**
     * The parameter is the concrete class, so only TMXProfilingConnections or a subclass can be
     * set here, although the field holds the interface.
     */
    public TMXConfig setProfilingConnections(TMXProfilingConnections profilingConnections) {
        this.profilingConnections = profilingConnections;
        return this;
    }

    public TMXConfig setProfileTimeout(int timeout, TimeUnit unit) {
        // For example, (5, SECONDS) stores 5000. A 0 timeout makes the watcher's join wait without
        // limit.
        this.profileTimeoutMillis = unit.toMillis(timeout);
        return this;
    }

    public TMXConfig setRegisterForLocationServices(boolean register) {
        this.registerForLocationServices = register;
        return this;
    }
}

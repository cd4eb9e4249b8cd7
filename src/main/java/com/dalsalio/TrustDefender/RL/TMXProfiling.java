/*
 * init stores a validated config in a volatile field. profile derives the session id, wraps the
 * notifier in a Completion and passes both to start, which throws IllegalStateException until init
 * has run. The handle comes back at once while the run continues on its own threads, and it keeps
 * the ProfileRun so the run can be cancelled. A later init affects only runs started after it.
 */
package com.dalsalio.TrustDefender.RL;

import java.util.UUID;

/**
 * Profiling entry point: init(config) once, then profile(options, notifier) per session. A run
 * collects the device data (yyyyby), posts it with the org and session ids to the fingerprint
 * server's PROFILE_PATH through the configured connections and tells the notifier how it ended.
 */
public class TMXProfiling {
    public static final String PROFILE_PATH = "/tmx/profile";

    private static final TMXProfiling INSTANCE = new TMXProfiling();

    /**
     * Volatile so a config set by init on one thread is seen by profile on another.
     */
    private volatile TMXConfig config;

    protected TMXProfiling() {
    }

    public static TMXProfiling getInstance() {
        return INSTANCE;
    }

    public void init(TMXConfig config) {
        // A null config gets the same message as a missing context.
        if (config == null || config.context == null) {
            throw new IllegalArgumentException("TMXConfig has no context");
        }
        if (config.orgId == null || config.orgId.isEmpty()) {
            throw new IllegalArgumentException("TMXConfig has no org id");
        }
        this.config = config;
    }

    public TMXProfilingHandle profile(TMXProfilingOptions options, final TMXEndNotifier notifier) {
        TMXProfilingHandle handle = new TMXProfilingHandle(sessionIdOf(options));
        start(handle, new Completion() {
            @Override
            public void done(String sessionId, TMXStatusCode status) {
                // The notifier is not null-checked, so a null notifier throws NullPointerException
                // on the ending thread.
                notifier.complete(new TMXProfilingHandle.Result(sessionId, status));
            }
        });
        return handle;
    }

    protected static String sessionIdOf(TMXProfilingOptions options) {
        String id = options == null ? null : options.getSessionID();
        // Options that are null or carry a null or empty session id get a fresh random UUID; any
        // other id is kept as given.
        return id == null || id.isEmpty() ? UUID.randomUUID().toString() : id;
    }

    /** Starts the run of handle; completion is called exactly once. */
    protected void start(TMXProfilingHandle handle, Completion completion) {
        // Read once so the run uses a single config even if init replaces it concurrently.
        TMXConfig current = config;
        if (current == null) {
            throw new IllegalStateException("TMXProfiling.init was not called");
        }
        ProfileRun run = new ProfileRun(current, handle.getSessionID(), completion);
        // Attached before the run starts, so the returned handle can cancel it at once.
        handle.run = run;
        run.start();
    }

    protected interface Completion {
        void done(String sessionId, TMXStatusCode status);
    }
}

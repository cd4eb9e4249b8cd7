/*
 * profile makes a handle under the session id that sessionIdOf reads from the options, passes it
 * to the inherited start together with a Completion, and returns that handle; when the
 * Completion's done is called, its session id and status are wrapped in this variant's Result and
 * handed to the notifier.
 */
package com.dalsalio.TrustDefender;

import com.dalsalio.TrustDefender.RL.TMXStatusCode;

/**
 * Profiling entry point of this variant: its own configuration (init), runs as in the RL
 * variant, results handed to this variant's TMXEndNotifier.
 */
public class TMXProfiling extends com.dalsalio.TrustDefender.RL.TMXProfiling {
    private static final TMXProfiling INSTANCE = new TMXProfiling();

    protected TMXProfiling() {
    }

    public static TMXProfiling getInstance() {
        return INSTANCE;
    }

    public TMXProfilingHandle profile(TMXProfilingOptions options, final TMXEndNotifier notifier) {
        TMXProfilingHandle handle = new TMXProfilingHandle(sessionIdOf(options));
        start(handle, new Completion() {
            @Override
            public void done(String sessionId, TMXStatusCode status) {
                notifier.complete(new TMXProfilingHandle.Result(sessionId, status));
            }
        });
        return handle;
    }
}

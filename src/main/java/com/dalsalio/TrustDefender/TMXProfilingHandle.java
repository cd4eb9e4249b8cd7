/*
 * Both types only forward their constructor arguments to the RL variant's classes, so this
 * variant's notifier receives a Result of its own type while storage and behaviour stay in the
 * superclasses.
 */
package com.dalsalio.TrustDefender;

import com.dalsalio.TrustDefender.RL.TMXStatusCode;

/** Handle of one running profile (session id, cancel), as in the RL variant. */
public class TMXProfilingHandle extends com.dalsalio.TrustDefender.RL.TMXProfilingHandle {

    public TMXProfilingHandle(String sessionID) {
        super(sessionID);
    }

    /** What TMXEndNotifier receives: session id and status. */
    public static class Result extends com.dalsalio.TrustDefender.RL.TMXProfilingHandle.Result {
        public Result(String sessionID, TMXStatusCode status) {
            super(sessionID, status);
        }
    }
}

/*
 * Ties a session id to the run started for it, so a caller can cancel that run later. The run
 * field is filled in after construction, and cancel forwards only once it is set, so an earlier
 * cancel does nothing. Result pairs the id with the final status.
 */
package com.dalsalio.TrustDefender.RL;

/**
 * Handle of one running profile: its session id, and cancel() which ends the run with
 * TMX_Interrupted_Error if it has not ended yet.
 */
public class TMXProfilingHandle {
    private final String sessionID;
    /**
     * Volatile so that a run assigned on one thread is visible to cancel() called on another.
     */
    volatile ProfileRun run;

    public TMXProfilingHandle(String sessionID) {
        this.sessionID = sessionID;
    }

    public String getSessionID() {
        return sessionID;
    }

    public void cancel() {
        // Read once into a local so the null check and the call use the same reference, even if
        // the field is reassigned in between.
        ProfileRun current = run;
        if (current != null) {
            current.cancel();
        }
    }

    /** What the notifier receives: the session id and the status of the run. */
    public static class Result {
        private final String sessionID;
        private final TMXStatusCode status;

        public Result(String sessionID, TMXStatusCode status) {
            this.sessionID = sessionID;
            this.status = status;
        }

        public String getSessionID() {
            return sessionID;
        }

        public TMXStatusCode getStatus() {
            return status;
        }
    }
}

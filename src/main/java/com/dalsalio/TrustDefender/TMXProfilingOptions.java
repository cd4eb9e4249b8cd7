/*
 * setSessionID is overridden only to narrow the return type, so chained calls keep this variant's
 * type.
 */
package com.dalsalio.TrustDefender;

/** Per-run options (session id), as in the RL variant. */
public class TMXProfilingOptions extends com.dalsalio.TrustDefender.RL.TMXProfilingOptions {
    @Override
    public TMXProfilingOptions setSessionID(String sessionID) {
        super.setSessionID(sessionID);
        return this;
    }
}

/*
 * TMXProfiling.profile calls complete with a Result built from the run's session id and status.
 */
package com.dalsalio.TrustDefender;

/** Told once when a profiling run of TMXProfiling ends. */
public interface TMXEndNotifier {
    void complete(TMXProfilingHandle.Result result);
}

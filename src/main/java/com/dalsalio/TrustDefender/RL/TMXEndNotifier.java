/*
 * Callback for a run's end; it is called once per run, on whichever thread ended it.
 */
package com.dalsalio.TrustDefender.RL;

/**
 * Told once when a profiling run ends: the result holds the session id and how the run ended.
 * DalsaLioWrapper passes null itself when init or profile throws.
 */
public interface TMXEndNotifier {
    void complete(TMXProfilingHandle.Result result);
}

package com.dalsalio.TrustDefender.TMXProfilingConnections;

/** The connections a profiling run sends through; the same as the RL variant's. */
public class TMXProfilingConnections
        extends com.dalsalio.TrustDefender.RL.TMXProfilingConnections.TMXProfilingConnections {
}

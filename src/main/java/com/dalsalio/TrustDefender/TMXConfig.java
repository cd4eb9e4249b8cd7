package com.dalsalio.TrustDefender;

/** Profiling settings; the same settings as the RL variant's TMXConfig. */
public class TMXConfig extends com.dalsalio.TrustDefender.RL.TMXConfig {
}

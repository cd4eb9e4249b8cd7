package com.dalsalio.TrustDefender.RL;

/** A profiling configuration as the collector hands it on (no fields are read in this tree). */
public class oioooi {
}

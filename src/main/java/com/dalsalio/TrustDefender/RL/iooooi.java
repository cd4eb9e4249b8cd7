/*
 * Returns a new, empty oioooi on each call, so callers never share one instance.
 */
package com.dalsalio.TrustDefender.RL;

/** Default profiling configuration, used when none was configured. */
public class iooooi {
    public static oioooi b00670067gg00670067() {
        return new oioooi();
    }
}

/*
 * Always returns null, so callers must treat the location source as absent.
 */
package com.dalsalio.TrustDefender.RL;

/** Location source; none is registered (the callers turn location services off or leave them to the app). */
public class oiiooi {
    public static oiiiii.oiiiii$mwmmmm bg00670067006700670067() {
        return null;
    }
}

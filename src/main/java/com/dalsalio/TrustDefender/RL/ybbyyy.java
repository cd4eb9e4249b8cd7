/*
 * Null fails, as does a location with no accuracy; exactly 100 m passes, since the test is at
 * most, while 100.5 m fails.
 */
package com.dalsalio.TrustDefender.RL;

import android.location.Location;

/** A location counts as accurate when it carries an accuracy of at most 100 m. */
public class ybbyyy {
    private static final float ACCURATE_METERS = 100f;

    public static boolean bs0073ss00730073(Location location) {
        return location != null && location.hasAccuracy() && location.getAccuracy() <= ACCURATE_METERS;
    }
}

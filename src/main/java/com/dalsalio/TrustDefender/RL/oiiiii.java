/*
 * Groups the location types: an immutable GenericLocation value and an empty oiiiii$mwmmmm source
 * type.
 */
package com.dalsalio.TrustDefender.RL;

/** Location values of the profile. */
public class oiiiii {
    public static class oiiiii$GenericLocation {
        public final double latitude;
        public final double longitude;
        /**
         * Boxed so the accuracy can be null when it is unknown, unlike the primitive coordinates.
         */
        public final Float accuracy;
        public final boolean accurate;
        public final boolean matching;

        public oiiiii$GenericLocation(double latitude, double longitude, Float accuracy,
                boolean accurate, boolean matching) {
            this.latitude = latitude;
            this.longitude = longitude;
            this.accuracy = accuracy;
            this.accurate = accurate;
            this.matching = matching;
        }
    }

    /** The location source of a run (no members are read in this tree). */
    public static class oiiiii$mwmmmm {
    }
}

/*
 * Repeats part of ApiLevelChecks under another nesting. It holds an API 18 check for
 * AndroidKeyStore key generation, the running SDK level fixed at class load, and a wall-clock
 * reading.
 */
package com.dalsalio.TrustDefender.RL;

import android.os.Build;

/** Platform facts of KeyStoreHelper and TimingStats. */
public final class Platform {
    private Platform() {
    }

    public static final class ApiLevelChecks {
        private ApiLevelChecks() {
        }

        /** KeyPairGenerator with AndroidKeyStore (API 18) */
        public static boolean supportsKeyGen() {
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2;
        }
    }

    public static final class Version {
        private Version() {
        }

        public static final class Info {
            /**
             * Fixed when Info loads; it matches ApiLevelChecks.BuildInfo.VersionInfo.sdkInt.
             */
            public static final int sdkLevel = Build.VERSION.SDK_INT;

            private Info() {
            }
        }
    }

    public static final class TimeUtils {
        private TimeUtils() {
        }

        public static long nowMillis() {
            // This is the wall clock, so it moves when the device time is changed, and the
            // difference between two calls can be negative.
            return System.currentTimeMillis();
        }
    }
}

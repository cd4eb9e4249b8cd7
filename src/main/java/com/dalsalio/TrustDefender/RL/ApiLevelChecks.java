/*
 * Answers API-level questions from Build.VERSION.SDK_INT. Four checks share the API 18
 * (JELLY_BEAN_MR2) threshold, and hasHardwareKeyStore alone needs API 23 (M). Versions pairs the
 * running level with the API 18 requirement. Nothing here holds state beyond constants fixed when
 * the classes load.
 */
package com.dalsalio.TrustDefender.RL;

import android.os.Build;

/** API-level facts the key classes switch on (readable-name form of bybybb's Build values). */
public final class ApiLevelChecks {
    private ApiLevelChecks() {
    }

    public static final class Platform {
        private Platform() {
        }

        /** AndroidKeyStore key pairs exist from API 18. */
        public static boolean isSupported() {
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2;
        }
    }

    public static final class BuildInfo {
        private BuildInfo() {
        }

        public static final class VersionInfo {
            /**
             * Captured once when VersionInfo loads; SDK_INT does not change while the process
             * runs, so this matches a live read.
             */
            public static final int sdkInt = Build.VERSION.SDK_INT;

            private VersionInfo() {
            }
        }
    }

    /**
     * Created when ApiLevelChecks initializes, so its Level fields stay fixed for the process.
     */
    public static final Versions versions = new Versions();

    public static final class Versions {
        /**
         * Both fields of each Level hold the same number, so on API 23 current is (23, 23) and
         * required is (18, 18).
         */
        public final Level current = new Level(Build.VERSION.SDK_INT, Build.VERSION.SDK_INT);
        public final Level required = new Level(Build.VERSION_CODES.JELLY_BEAN_MR2,
                Build.VERSION_CODES.JELLY_BEAN_MR2);

        private Versions() {
        }
    }

    public static final class Level {
        public final int sdkLevel;
        public final int minSdk;

        Level(int sdkLevel, int minSdk) {
            this.sdkLevel = sdkLevel;
            this.minSdk = minSdk;
        }
    }

    public static final Features features = new Features();

    public static final class Features {
        private Features() {
        }

        /** KeyChain.isKeyAlgorithmSupported (API 18) */
        public boolean hasKeyChain() {
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2;
        }

        /** KeyGenParameterSpec / KeyInfo (API 23) */
        public boolean hasHardwareKeyStore() {
            // On API 18 to 22 the three other feature checks return true while this one returns
            // false.
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
        }

        /** KeyChain.isBoundKeyAlgorithm (API 18) */
        public boolean hasKeyChainBinding() {
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2;
        }

        /** the AndroidKeyStore provider (API 18) */
        public boolean hasKeyStoreAccess() {
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2;
        }
    }
}

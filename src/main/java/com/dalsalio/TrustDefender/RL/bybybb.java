/*
 * Gathers thin wrappers over the Android calls the collector needs: the app's own ApplicationInfo,
 * permission and installed-package checks, versions of other packages, Build constants, API-level
 * thresholds, class-presence probes, boot time, SharedPreferences and Settings access. Most
 * wrappers turn platform exceptions into fallback values (false, -1, null), so callers branch on
 * values instead of catching exceptions. classPresent is the shared helper behind every
 * availability probe.
 */
package com.dalsalio.TrustDefender.RL;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.SystemClock;
import android.provider.Settings;

/** Platform wrappers of the collector: app info, permissions, Build values, settings, prefs. */
public class bybybb {

    /** The app's own ApplicationInfo. */
    public static class bybybb$yybybb {
        private final ApplicationInfo info;

        public bybybb$yybybb(byyyyb appEnv) {
            // Read once from the context held by byyyyb; the getters return fields of this
            // snapshot and never query again.
            this.info = appEnv.b0070p007000700070p.getApplicationInfo();
        }

        /** data directory (its path names the package, also for a cloned app) */
        public String bn006Enn006E006E() {
            return info.dataDir;
        }

        /** installed APK path */
        public String bn006E006En006E006E() {
            return info.sourceDir;
        }

        public String b006En006En006E006E() {
            return info.packageName;
        }

        public int b006E006E006En006E006E() {
            return info.uid;
        }

        public int b006E006Enn006E006E() {
            return info.flags;
        }
    }

    /** Permission and package checks. */
    public class bybybb$yyybyb {
        /**
         * A non-static inner class, so it can only be created through an instance of bybybb.
         */
        private final Context context;

        public bybybb$yyybyb(Context context) {
            this.context = context;
        }

        /**
         * Asks about the grant held by the named package, not by the caller, and is true only for
         * PERMISSION_GRANTED.
         */
        public boolean bbb006200620062b(String permission, String packageName) {
            return context.getPackageManager().checkPermission(permission, packageName)
                    == PackageManager.PERMISSION_GRANTED;
        }

        /** whether the package is installed */
        public boolean b0062b006200620062b(String packageName, int flags) {
            try {
                // PackageManager signals absence with NameNotFoundException, which becomes false
                // here.
                return context.getPackageManager().getPackageInfo(packageName, flags) != null;
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        }
    }

    /** Version of an installed package (-1 / null when it isn't installed). */
    public class bybybb$byybyb {
        private final PackageInfo info;

        /**
         * The lookup happens once in the constructor; a missing package leaves info null, which
         * the getters turn into -1 and null.
         */
        public bybybb$byybyb(Context context, String packageName, int flags) {
            PackageInfo found;
            try {
                found = context.getPackageManager().getPackageInfo(packageName, flags);
            } catch (PackageManager.NameNotFoundException e) {
                found = null;
            }
            this.info = found;
        }

        @SuppressWarnings("deprecation")
        public int bbbb00620062b() {
            return info == null ? -1 : info.versionCode;
        }

        public String b0062bb00620062b() {
            return info == null ? null : info.versionName;
        }
    }

    /** Build values. */
    public static class bybybb$bbyybb {
        /**
         * Static finals are set when the class first loads, so they hold the values of the running
         * system build.
         */
        public static final String bhhhh0068h = Build.TAGS;
        public static final long bh006800680068hh = Build.TIME;
        public static final String b0068006800680068hh = Build.FINGERPRINT;
        public static final String b0068hhh0068h = Build.HARDWARE;
        public static final String b00680068hh0068h = Build.PRODUCT;
        public static final String bhh0068h0068h = Build.DEVICE;
        public static final String bh00680068h0068h = Build.BRAND;
        public static final String b006800680068h0068h = Build.MODEL;
        public static final String b0068hh00680068h = Build.MANUFACTURER;
        public static final String bh0068h00680068h = Build.BOARD;

        public static class bybybb$bbyybb$ybyybb {
            /**
             * SDK_INT is the number compared against the thresholds in bybybb$bbyybb$byyybb.
             */
            public static final int bhhhhh0068 = Build.VERSION.SDK_INT;
            public static final String b00680068006800680068h = Build.VERSION.INCREMENTAL;
            public static final String bh0068006800680068h = Build.VERSION.RELEASE;
        }

        /** API levels the collector switches on. */
        public static class bybybb$bbyybb$byyybb {
            /** neighbouring-cell API gone, VPN/proxy API used (Android 10) */
            public static final int b0068hhh00680068 = Build.VERSION_CODES.Q;
            /** getAllCellInfo */
            public static final int bhh00680068h0068 = Build.VERSION_CODES.JELLY_BEAN_MR1;
            /** PowerManager.isInteractive */
            public static final int bh006800680068h0068 = Build.VERSION_CODES.KITKAT_WATCH;
            /** Settings.Global */
            public static final int b00680068h0068h0068 = Build.VERSION_CODES.JELLY_BEAN_MR1;
            public static final int bh0068h0068h0068 = Build.VERSION_CODES.JELLY_BEAN;
        }
    }

    /** Availability of the telephony and location classes the collector uses. */
    public static class bybybb$ybyyyb {
        /**
         * Each probe loads the class by name without initializing it, so it only tells whether the
         * platform ships that class.
         */
        public static boolean b0061aaaaa() {
            return classPresent("android.telephony.TelephonyManager");
        }

        public static boolean bb0062b006200620062() {
            return classPresent("android.telephony.gsm.GsmCellLocation");
        }

        public static boolean b00620062b006200620062() {
            return classPresent("android.telephony.cdma.CdmaCellLocation");
        }

        public static boolean b0062b0062006200620062() {
            return classPresent("android.telephony.NeighboringCellInfo");
        }
    }

    /** Availability of PowerManager.isScreenOn. */
    public static class bybybb$bbbyyb {
        public static boolean b00620062006200620062b() {
            return classPresent("android.os.PowerManager");
        }
    }

    /** Boot time in epoch milliseconds. */
    public static class bybybb$bbyyyb {
        public static long bb0062bb00620062() {
            // Boot time is wall clock minus time since boot; for example, 10,000,000 minus
            // 3,600,000 gives 6,400,000. The result shifts if the wall clock is changed, because
            // elapsedRealtime does not follow clock changes.
            return System.currentTimeMillis() - SystemClock.elapsedRealtime();
        }
    }

    /** SharedPreferences helpers. */
    public static class bybybb$bybyyb {
        /**
         * Returns defaultValue when the key is absent; a value stored under the key with another
         * type makes getLong throw ClassCastException.
         */
        public static long b0062b0062bb0062(SharedPreferences prefs, String key, long defaultValue) {
            return prefs.getLong(key, defaultValue);
        }

        public static SharedPreferences.Editor bb0062bbb0062(SharedPreferences prefs) {
            return prefs.edit();
        }

        /**
         * Only stages the value on the editor; nothing is stored until apply or commit is called
         * on it.
         */
        public static void bbb00620062b0062(String key, long value, SharedPreferences.Editor editor) {
            editor.putLong(key, value);
        }
    }

    /** Settings readers. */
    public static class bybybb$ybbyyb {
        public static String bbbbbb0062(ContentResolver resolver, String key) {
            // Settings.Global exists only from JELLY_BEAN_MR1, the level held in
            // b00680068h0068h0068; on older systems this call fails.
            return Settings.Global.getString(resolver, key);
        }

        public static String b0062bbbb0062(ContentResolver resolver, String key) {
            return Settings.Secure.getString(resolver, key);
        }
    }

    /** The app's target API level. */
    public static class bybybb$yyyybb {
        public static int b006Enn006E006E006E(Context context) {
            // This is the level the app targets, not the device's level, so it can differ from
            // SDK_INT.
            return context.getApplicationInfo().targetSdkVersion;
        }
    }

    /** PackageManager flags the collector passes. */
    public static class bybybb$bybbyb {
        /**
         * Both flags are 0, so lookups ask for no extra PackageInfo sections.
         */
        public static final int bww00770077ww = 0;
        public static final int b0077w00770077ww = 0;
    }

    static boolean classPresent(String name) {
        try {
            // initialize=false keeps static initializers from running; LinkageError covers classes
            // that exist but cannot be linked.
            Class.forName(name, false, bybybb.class.getClassLoader());
            return true;
        } catch (ClassNotFoundException | LinkageError e) {
            return false;
        }
    }
}

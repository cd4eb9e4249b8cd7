/*
 * Routes the collector's log calls to LogHelper by level: debug, warning, and error with a
 * throwable or an extra detail string. Tags come from LogHelper.tagFor, and a separate debug flag
 * is kept here for callers to query.
 */
package com.dalsalio.TrustDefender.RL;

import com.dalsalio.TrustDefender.logging.LogHelper;

/** The collector's logger; hands each call to LogHelper, which writes nothing in this build. */
public class bybyyy {
    /**
     * Private and never written in this class, so bxx0078x0078x always returns false.
     */
    private static volatile boolean debug = false;

    public static String bxxxx0078x(Class<?> cls) {
        return LogHelper.tagFor(cls);
    }

    /**
     * Goes to the same writeDebug target as bybyyy$yybyyy.b00730073ss00730073.
     */
    public static void b0078xxx0078x(String tag, String message) {
        LogHelper.Reporter.writeDebug(tag, message);
    }

    public static boolean bxx0078x0078x() {
        return debug;
    }

    public static class bybyyy$yybyyy {
        public static void b00730073ss00730073(String tag, String message) {
            LogHelper.Reporter.writeDebug(tag, message);
        }

        public static void b007300730073s00730073(String tag, String message) {
            LogHelper.logWarning(tag, message);
        }

        public static void bs0073s007300730073(String tag, String message, Throwable thrown) {
            LogHelper.logErrorThrowable(tag, message, thrown);
        }

        /**
         * The detail travels as a separate argument to logWarn, a different LogHelper method from
         * the two-argument logWarning.
         */
        public static void bss0073s00730073(String tag, String message, String detail) {
            LogHelper.logWarn(tag, message, detail);
        }

        public static void bsss007300730073(String tag, String message, String detail) {
            LogHelper.logErrorWithArgs(tag, message, detail);
        }

        public static void bx00780078xxx(String tag, String message) {
            LogHelper.logError(tag, message);
        }
    }
}

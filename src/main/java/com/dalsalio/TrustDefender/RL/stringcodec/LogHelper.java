/*
 * Package-private facade over the package-wide logger. It uses the fully qualified name because
 * this class shares the simple name LogHelper, and an import would clash.
 */
package com.dalsalio.TrustDefender.RL.stringcodec;

/** HostResolver's logger; hands each call to the package-wide LogHelper. */
final class LogHelper {
    private LogHelper() {
    }

    static String getTag(Class<?> cls) {
        return com.dalsalio.TrustDefender.logging.LogHelper.tagFor(cls);
    }

    static final class Logger {
        private Logger() {
        }

        /**
         * debug goes to writeDebug and info to writeInfo, both through the Reporter.
         */
        static void debug(String tag, String message) {
            com.dalsalio.TrustDefender.logging.LogHelper.Reporter.writeDebug(tag, message);
        }

        static void info(String tag, String message) {
            com.dalsalio.TrustDefender.logging.LogHelper.Reporter.writeInfo(tag, message);
        }
    }
}

/*
 * Package-private bridge to LogHelper offering debug, error-with-throwable and info calls, plus
 * Verbose info and warn calls.
 */
package com.dalsalio.TrustDefender.RL.stringcodec;

import com.dalsalio.TrustDefender.logging.LogHelper;

/** The HTTP client's logger; hands each call to LogHelper, which writes nothing in this build. */
final class Logger {
    private Logger() {
    }

    static String tagFor(Class<?> cls) {
        return LogHelper.tagFor(cls);
    }

    static void log(String tag, String message) {
        LogHelper.Reporter.writeDebug(tag, message);
    }

    static void logError(String tag, String message, Throwable thrown) {
        LogHelper.logErrorThrowable(tag, message, thrown);
    }

    /**
     * Although named for detail, it logs through writeDebugArg, so the message is emitted at debug
     * level.
     */
    static void logWithDetail(String tag, String message, String detail) {
        LogHelper.Reporter.writeDebugArg(tag, message, detail);
    }

    static final class Verbose {
        private Verbose() {
        }

        static void info(String tag, String message) {
            LogHelper.Reporter.writeInfo(tag, message);
        }

        /**
         * Unlike info above, this skips the Reporter and goes straight to logWarning.
         */
        static void warn(String tag, String message) {
            LogHelper.logWarning(tag, message);
        }
    }
}

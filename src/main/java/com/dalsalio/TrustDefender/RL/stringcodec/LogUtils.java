/*
 * Package-private bridge to LogHelper for tags, warnings, errors and debug output. The Writer
 * methods route exactly like the outer warn and error, so either form may be used.
 */
package com.dalsalio.TrustDefender.RL.stringcodec;

import com.dalsalio.TrustDefender.logging.LogHelper;

/** Logger of the request task and TLS factory; hands each call to LogHelper. */
final class LogUtils {
    private LogUtils() {
    }

    static String tagFor(Class<?> cls) {
        return LogHelper.tagFor(cls);
    }

    static void warn(String tag, String message) {
        LogHelper.logWarning(tag, message);
    }

    static void error(String tag, String message) {
        LogHelper.logError(tag, message);
    }

    static final class Debug {
        private Debug() {
        }

        static void log(String tag, String message) {
            LogHelper.Reporter.writeDebug(tag, message);
        }

        /**
         * The argument is passed as a plain Object and handed to writeDebugArg unchanged.
         */
        static void logFormat(String tag, String message, Object arg) {
            LogHelper.Reporter.writeDebugArg(tag, message, arg);
        }
    }

    static final class Writer {
        private Writer() {
        }

        static void error(String tag, String message) {
            LogHelper.logError(tag, message);
        }

        static void warn(String tag, String message) {
            LogHelper.logWarning(tag, message);
        }
    }
}

/*
 * Static facade that forwards every call to LogHelper and keeps no state of its own. The
 * forwarding sets are the top-level varargs methods, Debug and Sink for fixed-argument calls, and
 * the shared Output instance. Several names lead to the same call: logFailure, logUnexpected and
 * logError all use logErrorWithArgs. logDetail, logArgs and Output.logInfo all use
 * logInfoWithArgs. Whether anything gets written is decided inside LogHelper.
 */
package com.dalsalio.TrustDefender.RL;

import com.dalsalio.TrustDefender.logging.LogHelper;

/**
 * Logger of the key and service classes (the readable-name form of bybyyy); hands each call to
 * LogHelper, which writes nothing in this build. setEnabled turns LogHelper on or off.
 */
public final class Logger2 {
    /**
     * Created when the class loads; callers reach its methods through this field, not statically.
     */
    public static final Output output = new Output();

    private Logger2() {
    }

    public static String tagOf(Class<?> cls) {
        return LogHelper.tagFor(cls);
    }

    public static void setEnabled(boolean enabled) {
        // The flag is inverted, so setEnabled(true) becomes setDisabled(false).
        LogHelper.setDisabled(!enabled);
    }

    public static void logFailure(String tag, String message, String... details) {
        LogHelper.logErrorWithArgs(tag, message, details);
    }

    public static void logUnexpected(String tag, String message, String... details) {
        LogHelper.logErrorWithArgs(tag, message, details);
    }

    public static void logDetail(String tag, String message, String... details) {
        LogHelper.logInfoWithArgs(tag, message, details);
    }

    public static void logArgs(String tag, String message, String... details) {
        LogHelper.logInfoWithArgs(tag, message, details);
    }

    public static void logWarning(String tag, String message, String... details) {
        // Warnings keep their varargs details, unlike Sink.warn, which passes a single detail.
        LogHelper.logWarn(tag, message, details);
    }

    public static void logError(String tag, String message, String... details) {
        LogHelper.logErrorWithArgs(tag, message, details);
    }

    public static final class Debug {
        private Debug() {
        }

        public static void log(String tag, String message) {
            // Debug.log, Sink.debug and Output.logDebug all reach Reporter.writeDebug, so they
            // differ only in how callers get to them.
            LogHelper.Reporter.writeDebug(tag, message);
        }

        public static void logException(String tag, String message, String detail) {
            // The detail goes to writeDebugArg as one extra argument; this is the only route to
            // that method.
            LogHelper.Reporter.writeDebugArg(tag, message, detail);
        }
    }

    public static final class Sink {
        private Sink() {
        }

        public static void debug(String tag, String message) {
            LogHelper.Reporter.writeDebug(tag, message);
        }

        public static void warn(String tag, String message, String detail) {
            LogHelper.logWarn(tag, message, detail);
        }

        public static void logError(String tag, String message) {
            LogHelper.logError(tag, message);
        }

        public static void logInfo(String tag, String message) {
            LogHelper.logInfo(tag, message);
        }
    }

    public static final class Output {
        private Output() {
        }

        public void logDebug(String tag, String message) {
            LogHelper.Reporter.writeDebug(tag, message);
        }

        public void logInfo(String tag, String message, String... details) {
            LogHelper.logInfoWithArgs(tag, message, details);
        }
    }
}

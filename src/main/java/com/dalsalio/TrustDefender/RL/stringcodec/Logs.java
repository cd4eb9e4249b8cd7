/*
 * Routes this package's logging through LogHelper: tagFor supplies the tag that callers pass back
 * into Sink's warning and error methods, and nothing is formatted, filtered or buffered on the
 * way.
 */
package com.dalsalio.TrustDefender.RL.stringcodec;

import com.dalsalio.TrustDefender.logging.LogHelper;

/** HexCodec's logger; hands each call to LogHelper. */
final class Logs {
    private Logs() {
    }

    static String tagFor(Class<?> cls) {
        return LogHelper.tagFor(cls);
    }

    static final class Sink {
        private Sink() {
        }

        static void logError(String tag, String message, Throwable thrown) {
            LogHelper.logErrorThrowable(tag, message, thrown);
        }

        static void logWarning(String tag, String message) {
            LogHelper.logWarning(tag, message);
        }
    }
}

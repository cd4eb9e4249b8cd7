/*
 * Thin static wrappers over android.util.Log that put one tag on every scanner message, so all of
 * its output can be filtered together. The two API methods log fixed texts and carry no details of
 * the request or the answer.
 */
package com.torrator.android.dyscan;

import android.util.Log;

/** The scanner's log (tag DyScan); trace() marks a step and writes nothing. */
final class AppLog {
    private static final String TAG = "DyScan";

    private AppLog() {
    }

    static void trace() {
    }

    static void debug(String message) {
        Log.d(TAG, message);
    }

    static void info(String message, Throwable thrown) {
        Log.i(TAG, message, thrown);
    }

    static void warn(String message) {
        Log.w(TAG, message);
    }

    static void error(String message, Throwable thrown) {
        Log.e(TAG, message, thrown);
    }

    static void severe(String message) {
        Log.e(TAG, message);
    }

    static void logResponse() {
        Log.d(TAG, "fraud API answered");
    }

    static void logError() {
        Log.w(TAG, "fraud API request failed");
    }
}

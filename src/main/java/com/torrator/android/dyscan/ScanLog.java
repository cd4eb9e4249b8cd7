/*
 * Logs overlay errors under the same tag AppLog uses, so they appear with the rest of the
 * scanner's output.
 */
package com.torrator.android.dyscan;

import android.util.Log;

/** Log of the overlay drawing. */
final class ScanLog {
    private ScanLog() {
    }

    static void error(String message) {
        Log.e("DyScan", message);
    }
}

/*
 * Measures the time between successive milestones and reports the slowest of them once enough time
 * has passed. Each instance keeps its own lastTime, but every instance writes into one shared
 * static table. recordElapsed stores the gap since the previous call, or since construction, and
 * dumpReport ranks those gaps against a baseline time in milliseconds. reset clears the shared
 * table but leaves each instance's lastTime alone.
 */
package com.dalsalio.TrustDefender.RL;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class TimingStats {
    private static final int MILLIS_PER_SECOND = 1000;
    private static final String TAG = Logger2.tagOf(TimingStats.class);
    private static final boolean DEBUG = false;

    private static final Hashtable<String, Long> timings = new Hashtable<String, Long>();
    private long lastTime = Platform.TimeUtils.nowMillis();
    /**
     * Zero means no report is made. setThreshold accepts only positive seconds, so once a
     * threshold is set it cannot be turned off again.
     */
    private static volatile int threshold = 0;

    public static void setThreshold(final int seconds) {
        if (seconds > 0) {
            threshold = seconds;
        }
    }

    public static String dumpReport(final long baseline) {
        String result = null;
        final long elapsed = Platform.TimeUtils.nowMillis() - baseline;

        // A report is made only when a threshold is set and more than that many seconds have
        // passed since the baseline. With a threshold of 5, an elapsed 5000 ms returns null and
        // 5001 ms produces a report.
        if (threshold > 0 && elapsed > TimeUnit.MILLISECONDS.convert(threshold, TimeUnit.SECONDS)) {
            final ArrayList<Map.Entry<String, Long>> entries =
                    new ArrayList<Map.Entry<String, Long>>(timings.entrySet());
            final class ByValueDescending implements Comparator<Map.Entry<String, Long>> {
                public int compare(final Map.Entry<String, Long> a, final Map.Entry<String, Long> b) {
                    return b.getValue().compareTo(a.getValue());
                }
            }
            Collections.sort(entries, new ByValueDescending());
            final int topN = 10;
            final StringBuilder dump = new StringBuilder();
            final NumberFormat formatter = new DecimalFormat("#.###");
            int count = 0;
            // Add information on the entire timing path, followed by the top named milestones.
            dump.append(String.format("", formatter.format((double)elapsed / MILLIS_PER_SECOND)));
            for (final Map.Entry<String, Long> entry : entries) {
                final String key = entry.getKey();
                final Long value = entry.getValue();
                final String[] keyWords = key.split(":");
                // Only the text after the last colon of the key is kept; a key without any colon
                // is used whole.
                final String shortKey = keyWords[keyWords.length-1];
                dump.append(String.format("", shortKey, formatter.format((double)value/MILLIS_PER_SECOND)));
                if (++count >= topN) {
                    // only emit the top N entries
                    break;
                }
            }
            result = dump.toString();
        }
        return result;
    }

    public static void reset() {
        timings.clear();
    }

    public void recordElapsed(final String logRoot, final String milestone) {
        final long nowTime = Platform.TimeUtils.nowMillis();
        final long delta = nowTime - lastTime;

        timings.put(String.format(Locale.getDefault(), "", timings.size(), logRoot, milestone), delta);
        // lastTime is read again after the put, so the time spent formatting and storing falls
        // outside the next delta.
        lastTime = Platform.TimeUtils.nowMillis();
    }
}

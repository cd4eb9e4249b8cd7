/*
 * Fetches DisplayMetrics once, at construction, from the resources behind appEnv's Context; each
 * getter reads width or height from that object.
 */
package com.dalsalio.TrustDefender.RL;

import android.util.DisplayMetrics;

/** Screen size in pixels. */
public class ybbbby {
    private final DisplayMetrics metrics;

    public ybbbby(byyyyb appEnv) {
        this.metrics = appEnv.b0070p007000700070p.getResources().getDisplayMetrics();
    }

    public int b00610061aa0061a() {
        return metrics.widthPixels;
    }

    public int b0061006100610061aa() {
        return metrics.heightPixels;
    }
}

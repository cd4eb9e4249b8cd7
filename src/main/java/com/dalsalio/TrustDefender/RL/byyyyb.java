/*
 * Holds the context the collector reads from, preferring the application context over the one
 * passed in.
 */
package com.dalsalio.TrustDefender.RL;

import android.content.Context;

/** The app environment the collector reads from: the application context. */
public class byyyyb {
    public final Context b0070p007000700070p;

    public byyyyb(Context context) {
        // Falls back to the given context when getApplicationContext returns null; a null input
        // stores null.
        Context app = context == null ? null : context.getApplicationContext();
        this.b0070p007000700070p = app != null ? app : context;
    }
}

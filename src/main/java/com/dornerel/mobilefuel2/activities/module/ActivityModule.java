/*
 * Keeps the Activity passed to its constructor and returns that same reference from getActivity
 * for the factory that supplies it.
 */
package com.dornerel.mobilefuel2.activities.module;

import android.app.Activity;

public class ActivityModule {
    private final Activity activity;

    public ActivityModule(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }
}

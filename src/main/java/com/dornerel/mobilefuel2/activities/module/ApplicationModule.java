/*
 * Keeps the Application passed in and derives app-wide objects from it.
 */
package com.dornerel.mobilefuel2.activities.module;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class ApplicationModule {
    private final Application application;

    public ApplicationModule(Application application) {
        this.application = application;
    }

    public Application getApplication() {
        return application;
    }


    /**
     * Looks up the application's default preferences on each call instead of storing them, so the
     * module keeps no preference state of its own.
     */
    public SharedPreferences getSharedPreferences(){
        return PreferenceManager.getDefaultSharedPreferences(application);
    }

}

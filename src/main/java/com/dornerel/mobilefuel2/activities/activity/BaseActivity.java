/*
 * Each call to getActivityModule builds a new ActivityModule around the calling activity; nothing
 * is cached between calls.
 */
package com.dornerel.mobilefuel2.activities.activity;

import androidx.appcompat.app.AppCompatActivity;

import com.dornerel.mobilefuel2.activities.module.ActivityModule;

/**
 * Base of the app's screens: gives each one the ActivityModule its Dagger component is built with.
 */
public class BaseActivity extends AppCompatActivity {

    public ActivityModule getActivityModule() {
        return new ActivityModule(this);
    }
}

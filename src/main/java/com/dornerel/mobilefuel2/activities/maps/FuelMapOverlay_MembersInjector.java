/*
 * Sets the Activity dependency on a FuelMapOverlay by writing its package-visible activity field,
 * and holds a provider for that activity.
 */
package com.dornerel.mobilefuel2.activities.maps;

import android.app.Activity;

import javax.inject.Provider;

public final class FuelMapOverlay_MembersInjector {
  private final Provider<Activity> activityProvider;

  public FuelMapOverlay_MembersInjector(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  public static void injectActivity(FuelMapOverlay instance, Activity activity) {
    instance.activity = activity;
  }
}

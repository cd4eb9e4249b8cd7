// Stand-in for Google Play services location (play-services-location, left out: its fused location
// provider is a service of the Google Play services app, which Robolectric has not). The clients
// here work on Android's own LocationManager, which Robolectric's ShadowLocationManager lets a
// test (or the start) feed: setLastKnownLocation, simulateLocation, setProviderEnabled.
package com.google.android.gms.location;

import android.content.Context;

import com.google.android.gms.common.api.Api;

public final class LocationServices {
    public static final Api API = new Api("LocationServices.API");

    private LocationServices() {}

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }

    public static GeofencingClient getGeofencingClient(Context context) {
        return new GeofencingClient();
    }

    public static SettingsClient getSettingsClient(Context context) {
        return new SettingsClient(context);
    }
}

// Stand-in for Google Play services location (play-services-location, left out: its fused location
// provider is a service of the Google Play services app, which Robolectric has not).
// Whether locations can be had at present (a provider asked for is on).
package com.google.android.gms.location;

public final class LocationAvailability {
    private final boolean available;

    LocationAvailability(boolean available) {
        this.available = available;
    }

    public boolean isLocationAvailable() {
        return available;
    }
}

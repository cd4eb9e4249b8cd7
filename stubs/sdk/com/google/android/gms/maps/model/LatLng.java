// Stand-in for Google Maps SDK's LatLng (play-services-maps, left out: its map needs Google Play
// services to draw): a point on the earth, latitude clamped to [-90, 90], longitude wrapped to
// [-180, 180).
package com.google.android.gms.maps.model;

/**
 * No equals or hashCode, unlike the real LatLng, so equal points compare by identity.
 */
public final class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = Math.max(-90.0, Math.min(90.0, latitude));
        this.longitude = (longitude >= -180.0 && longitude < 180.0) ? longitude
                : ((longitude - 180.0) % 360.0 + 360.0) % 360.0 - 180.0;
    }

    @Override
    public String toString() {
        return "lat/lng: (" + latitude + "," + longitude + ")";
    }
}

// Stand-in for Google Maps SDK's CameraPosition (play-services-maps, left out: its map needs Google
// Play services to draw): where the camera looks and how close (zoom 2 = whole world, 21 = street).
package com.google.android.gms.maps.model;

/**
 * Has no tilt or bearing, unlike the real class.
 */
public final class CameraPosition {
    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}

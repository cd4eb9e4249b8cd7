// Stand-in for Google Maps SDK's BitmapDescriptorFactory (play-services-maps, left out: its map
// needs Google Play services to draw).
package com.google.android.gms.maps.model;

/**
 * Lacks defaultMarker, fromBitmap and the real class's other factories.
 */
public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {}

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}

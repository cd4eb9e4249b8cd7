// Stand-in for Google Maps SDK's BitmapDescriptor (play-services-maps, left out: its map needs
// Google Play services to draw): the image a marker is drawn with, here a drawable resource.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
    private final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    /** Stand-in only: lets the stand-in map view draw the marker's image. */
    public int getResourceId() {
        return resourceId;
    }
}

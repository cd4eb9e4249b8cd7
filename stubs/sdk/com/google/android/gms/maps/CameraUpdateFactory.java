// Stand-in for Google Maps SDK's CameraUpdateFactory (play-services-maps, left out: its map needs
// Google Play services to draw).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

/**
 * Lacks the real factory's zoomIn, zoomOut, zoomBy, scrollBy, newCameraPosition and
 * newLatLngBounds(bounds, padding).
 */
public final class CameraUpdateFactory {
    private CameraUpdateFactory() {}

    public static CameraUpdate newLatLng(LatLng latLng) {
        return new CameraUpdate(current -> new CameraPosition(latLng, current.zoom));
    }

    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate(current -> new CameraPosition(current.target, Mercator.clampZoom(zoom)));
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate(current -> new CameraPosition(latLng, Mercator.clampZoom(zoom)));
    }

    /** Centres the bounds and takes the closest zoom that shows them in width x height less padding. */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int width, int height, int padding) {
        return new CameraUpdate(current -> {
            double west = Mercator.x(bounds.southwest.longitude), east = Mercator.x(bounds.northeast.longitude);
            double north = Mercator.y(bounds.northeast.latitude), south = Mercator.y(bounds.southwest.latitude);
            LatLng centre = Mercator.latLng((west + east) / 2, (north + south) / 2);
            double zoomX = east > west ? log2(Math.max(1, width - 2 * padding) / (256.0 * (east - west))) : Mercator.MAX_ZOOM;
            double zoomY = south > north ? log2(Math.max(1, height - 2 * padding) / (256.0 * (south - north))) : Mercator.MAX_ZOOM;
            return new CameraPosition(centre, Mercator.clampZoom(Math.min(zoomX, zoomY)));
        });
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2);
    }
}

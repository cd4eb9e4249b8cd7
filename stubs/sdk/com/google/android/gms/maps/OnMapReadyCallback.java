// Stand-in for Google Maps SDK's OnMapReadyCallback (play-services-maps, left out: its map needs
// Google Play services to draw).
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}

// Stand-in for Google Maps SDK's UiSettings (play-services-maps, left out: its map needs Google
// Play services to draw): keeps the map's control and gesture settings. The stand-in map has no
// zoom controls or toolbar to show and answers taps only.
package com.google.android.gms.maps;

/**
 * Lacks the real class's getters, such as isZoomControlsEnabled.
 */
public final class UiSettings {
    boolean zoomControlsEnabled = true;
    boolean mapToolbarEnabled = true;
    boolean scrollGesturesEnabled = true;
    boolean zoomGesturesEnabled = true;

    UiSettings() {}

    public void setZoomControlsEnabled(boolean enabled) { zoomControlsEnabled = enabled; }

    public void setMapToolbarEnabled(boolean enabled) { mapToolbarEnabled = enabled; }

    public void setScrollGesturesEnabled(boolean enabled) { scrollGesturesEnabled = enabled; }

    public void setZoomGesturesEnabled(boolean enabled) { zoomGesturesEnabled = enabled; }

    public void setAllGesturesEnabled(boolean enabled) {
        scrollGesturesEnabled = enabled;
        zoomGesturesEnabled = enabled;
    }
}

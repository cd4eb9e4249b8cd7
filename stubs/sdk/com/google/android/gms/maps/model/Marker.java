// Stand-in for Google Maps SDK's Marker (play-services-maps, left out: its map needs Google Play
// services to draw): a marker added to the stand-in GoogleMap, which makes it with its id and
// shows its info window when asked.
package com.google.android.gms.maps.model;

import java.util.function.Consumer;

/**
 * Read-only: has no setPosition, setTitle, remove or hideInfoWindow as the real Marker does.
 */
public final class Marker {
    private final String id;
    private final MarkerOptions options;
    private final Consumer<Marker> infoWindowShower;

    /** Stand-in only: made by the stand-in GoogleMap.addMarker. */
    public Marker(String id, MarkerOptions options, Consumer<Marker> infoWindowShower) {
        if (options.getPosition() == null) throw new IllegalArgumentException("no position in MarkerOptions");
        this.id = id;
        this.options = options;
        this.infoWindowShower = infoWindowShower;
    }

    public String getId() { return id; }

    public LatLng getPosition() { return options.getPosition(); }

    public String getTitle() { return options.getTitle(); }

    public String getSnippet() { return options.getSnippet(); }

    public boolean isVisible() { return options.isVisible(); }

    /** Stand-in only: the marker's image. */
    public BitmapDescriptor getIcon() { return options.getIcon(); }

    public void showInfoWindow() {
        infoWindowShower.accept(this);
    }
}

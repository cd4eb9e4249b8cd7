// Stand-in for the Places SDK for Android (com.google.android.libraries.places: its answers come
// from Google's Places servers, and it needs play-services-maps/base, which are stand-ins here).
// A place as fetched: only the fields asked for are filled, the others are null.
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

public final class Place {
    public enum Field {
        ADDRESS,
        LAT_LNG
    }

    private final String address;
    private final LatLng latLng;

    /** Stand-in only: made by the stand-in PlacesClient from the server's answer. */
    public Place(String address, LatLng latLng) {
        this.address = address;
        this.latLng = latLng;
    }

    public String getAddress() {
        return address;
    }

    public LatLng getLatLng() {
        return latLng;
    }
}

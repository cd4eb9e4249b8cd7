// Stand-in for the Places SDK for Android (com.google.android.libraries.places: its answers come
// from Google's Places servers, and it needs play-services-maps/base, which are stand-ins here).
// The place a FetchPlaceRequest found.
package com.google.android.libraries.places.api.net;

import com.google.android.libraries.places.api.model.Place;

public final class FetchPlaceResponse {
    private final Place place;

    FetchPlaceResponse(Place place) {
        this.place = place;
    }

    public Place getPlace() {
        return place;
    }
}

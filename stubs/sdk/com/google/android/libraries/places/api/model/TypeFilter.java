// Stand-in for the Places SDK for Android (com.google.android.libraries.places: its answers come
// from Google's Places servers, and it needs play-services-maps/base, which are stand-ins here).
// The kinds of place an autocomplete search may be limited to.
package com.google.android.libraries.places.api.model;

public enum TypeFilter {
    /**
     * Only CITIES exists here; the SDK enum also has ADDRESS, ESTABLISHMENT, GEOCODE and REGIONS.
     */
    CITIES("cities");

    private final String value;

    TypeFilter(String value) {
        this.value = value;
    }

    /** Stand-in only: the name the server is sent. */
    public String getValue() {
        return value;
    }
}

// Stand-in for Google Play services' Api (play-services-base, left out: its clients need the Google
// Play services app on the device): names an API a GoogleApiClient is built with.
package com.google.android.gms.common.api;

public final class Api {
    private final String name;

    public Api(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}

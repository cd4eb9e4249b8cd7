// Stand-in for Google Maps SDK's MapsInitializer (play-services-maps, left out: its map needs
// Google Play services to draw): the stand-in map needs no set-up, so it always succeeds.
package com.google.android.gms.maps;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;

public final class MapsInitializer {
    private MapsInitializer() {}

    public static synchronized int initialize(Context context) {
        // Always SUCCESS, without the real method's check for Google Play services.
        return ConnectionResult.SUCCESS;
    }
}

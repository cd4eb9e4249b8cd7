// Stand-in for Google Maps SDK's CameraUpdate (play-services-maps, left out: its map needs Google
// Play services to draw): a change of camera position, made by CameraUpdateFactory and applied by
// GoogleMap.moveCamera/animateCamera.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

import java.util.function.UnaryOperator;

public final class CameraUpdate {
    private final UnaryOperator<CameraPosition> change;

    CameraUpdate(UnaryOperator<CameraPosition> change) {
        this.change = change;
    }

    /**
     * Stub only: the real CameraUpdate offers no way to apply it outside the map.
     */
    CameraPosition applyTo(CameraPosition current) {
        return change.apply(current);
    }
}

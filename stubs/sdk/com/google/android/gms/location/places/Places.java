// Stand-in for the legacy Google Places API for Android (play-services-places, not served; the
// service behind it is shut down): only the API name a GoogleApiClient is built with. Place search
// goes through the new Places SDK (com.google.android.libraries.places).
package com.google.android.gms.location.places;

import com.google.android.gms.common.api.Api;

/**
 * Holds only GEO_DATA_API; the real class also had PLACE_DETECTION_API.
 */
public final class Places {
    public static final Api GEO_DATA_API = new Api("Places.GEO_DATA_API");

    private Places() {}
}

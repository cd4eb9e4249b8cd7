/*
 * Replaces Geocoder under Robolectric with lookups on the server named by the mobilefuel.server
 * property. A name search sends only the text before the first comma to the autocomplete endpoint,
 * then fetches details for the first prediction. A coordinate search asks the nearest endpoint.
 * Each returns at most one Address, however large maxResults is.
 */
package com.dornerel.mobilefuel2.activities;

import android.location.Address;
import android.location.Geocoder;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The device's geocoder in tests (Robolectric answers Geocoder.getFromLocationName(String, int) with
 * nothing): a place name is looked up in the stand-in server's place search, as the map's own
 * place search does; its first city is the address. A position is answered with the nearest of
 * the stand-in's places.
 */
@Implements(Geocoder.class)
public class GeocoderFromPlaces {
    @Implementation
    protected List<Address> getFromLocationName(String name, int maxResults) throws IOException {
        String server = System.getProperty("mobilefuel.server");
        // "Springfield, IL" searches only "Springfield"; if the reply has no predictions, found is
        // null.
        JSONArray found = get(server + "/places/autocomplete?country=us&input=" + URLEncoder.encode(name.split(",")[0].trim(), "UTF-8")).optJSONArray("predictions");
        List<Address> list = new ArrayList<>();
        // Returns an empty list, never null, when nothing matches or maxResults is below 1; the
        // details request is then skipped.
        if (found == null || found.length() == 0 || maxResults < 1) return list;
        list.add(address(get(server + "/places/details?placeId=" + URLEncoder.encode(found.optJSONObject(0).optString("placeId"), "UTF-8"))));
        return list;
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) throws IOException {
        List<Address> list = new ArrayList<>();
        // A maxResults of 0 or less returns an empty list without any request.
        if (maxResults > 0) list.add(address(get(System.getProperty("mobilefuel.server") + "/places/nearest?lat=" + latitude + "&lng=" + longitude)));
        return list;
    }

    private static Address address(JSONObject place) {
        Address address = new Address(Locale.US);
        // "Oakland, CA" gives locality "Oakland" and admin area "CA". An address with no comma
        // leaves the admin area null, and a missing "address" gives an empty locality. A missing
        // lat or lng becomes NaN.
        String[] parts = place.optString("address").split(",\\s*");
        address.setLocality(parts[0]);
        address.setAdminArea(parts.length > 1 ? parts[1] : null);
        address.setPostalCode(place.optString("postalCode", null));
        address.setLatitude(place.optDouble("lat"));
        address.setLongitude(place.optDouble("lng"));
        return address;
    }

    /**
     * A reply that isn't JSON is rethrown as an IOException, the one exception the Geocoder
     * methods declare; network failures already arrive as IOException.
     */
    private static JSONObject get(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (org.json.JSONException e) {
            throw new IOException(e);
        }
    }
}

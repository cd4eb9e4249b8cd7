/*
 * Handles location helpers: reverse geocoding a location to an address, building a periodic
 * high-accuracy LocationRequest, and storing the last known location as JSON in SharedPreferences.
 * Geocoding uses the context from construction, while saving uses the context passed to it.
 */
package com.dornerel.mobilefuel2.activities.location;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Address;
import android.location.Geocoder;

import com.google.android.gms.location.LocationRequest;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class LocationHandler {

    private Context context;

    /**
     * Leaves context null; getAddressFromLocation needs the context-taking constructor or create.
     */
    public LocationHandler() {

    }

    public static LocationHandler create(Context context) {
        return new LocationHandler(context);
    }

    /**
     * Returns null if reverse geocoding throws IOException. If only the name lookup below throws,
     * the address already found is still returned.
     */
    public List<Address> getAddressFromLocation(OTFLocation otfLocation) {
        List<Address> addresses = null;
        try {

            Geocoder geocoder = new Geocoder(context, Locale.getDefault());
            // The last argument caps the result at one address.
            addresses = geocoder.getFromLocation(otfLocation.getLatitude(), otfLocation.getLongitude(), 1); // at most one result
            // A forward lookup by name for up to two results, whose size is discarded.
            geocoder.getFromLocationName("GrocerCo", 2).size();

        } catch (IOException ioException) {
            // Catch network or other I/O problems.
        }

        return addresses;
    }

    public LocationRequest createLocationRequest() {
        LocationRequest locationRequest = new LocationRequest();
        // Updates every 10 000 ms (10 s), and never faster than every 5 000 ms (5 s).
        locationRequest.setInterval(10000L);
        locationRequest.setFastestInterval(5000L);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        return locationRequest;
    }

    public void saveLastKnownLocation(Context context, OTFLocation location) {
        SharedPreferences tinyDB = context.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
        Gson gson = new Gson(); //creating Gson instance
        String json = gson.toJson(location);
        // Gson writes every field of OTFLocation, including null ones as absent. apply() saves in
        // the background, and each call overwrites the "LAST_KNOWN" entry.
        tinyDB.edit().putString("LAST_KNOWN", json).apply();


    }

    public LocationHandler(Context context) {
        this.context = context;
    }
}

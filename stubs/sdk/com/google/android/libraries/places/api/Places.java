// Stand-in for the Places SDK for Android (com.google.android.libraries.places: its answers come
// from Google's Places servers, and it needs play-services-maps/base, which are stand-ins here).
// The clients ask the stand-in server named by the system property "mobilefuel.server" (its
// /places paths); like the real SDK, a client can only be made after initialize() with a key.
package com.google.android.libraries.places.api;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.libraries.places.api.net.PlacesClient;

public final class Places {
    private static String apiKey;

    private Places() {}

    public static synchronized void initialize(Context context, String apiKey) {
        if (TextUtils.isEmpty(apiKey)) throw new IllegalArgumentException("API key must not be null or empty");
        Places.apiKey = apiKey;
    }

    public static synchronized boolean isInitialized() {
        return apiKey != null;
    }

    public static synchronized PlacesClient createClient(Context context) {
        if (apiKey == null) throw new IllegalStateException("Places must be initialized first");
        // The key is never passed to the client, so it is never checked, whereas the real SDK's
        // requests are refused for a bad key.
        return new PlacesClient(System.getProperty("mobilefuel.server"));
    }
}

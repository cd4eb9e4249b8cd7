/*
 * Wraps a JSONObject so callers can add fields without handling checked exceptions; toString gives
 * the body text.
 */
package com.torrator.android.dyscan;

import org.json.JSONException;
import org.json.JSONObject;

/** JSON body of a fraud API request. */
final class JsonPayload {
    private final JSONObject json = new JSONObject();

    void putBoolean(String key, boolean value) {
        put(key, value);
    }

    void putString(String key, String value) {
        put(key, value);
    }

    void putInt(String key, int value) {
        put(key, value);
    }

    void put(String key, Object value) {
        try {
            // For a null value Android's JSONObject removes the key, so unset fields are left out
            // of the body rather than written as null.
            json.put(key, value);
        } catch (JSONException e) {
            // The checked JSONException becomes unchecked and names the key, e.g. for a NaN or
            // infinite number.
            throw new IllegalArgumentException(key, e);
        }
    }

    @Override
    public String toString() {
        return json.toString();
    }
}

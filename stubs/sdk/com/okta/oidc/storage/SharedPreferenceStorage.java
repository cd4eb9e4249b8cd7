// Stand-in for the Okta OIDC Android SDK's com.okta.oidc.storage.SharedPreferenceStorage (the SDK
// is not served here): keeps the signed-in tokens in the app's private preferences.
package com.okta.oidc.storage;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferenceStorage {
    private final SharedPreferences preferences;

    public SharedPreferenceStorage(Context context) {
        preferences = context.getSharedPreferences("OktaAppAuthState", Context.MODE_PRIVATE);
    }

    public void save(String key, String value) { preferences.edit().putString(key, value).apply(); }

    public String get(String key) { return preferences.getString(key, null); }
}

/*
 * Keeps one client configuration and a refresh token in the private auth_okta_pref store. Plain
 * settings go through get and put, where writing null deletes the key, so a later read yields null
 * again. Only the refresh token passes through the base class encryption, under the ALIAS_OKTA
 * alias. setClientMap and getClientMap move five fields as one ClientMap, and clear() removes
 * every key, including the token and the encrypted flag.
 */
package com.dornerel.authenticator.token.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.dornerel.authenticator.token.model.ClientMap;
import com.dornerel.authenticator.util.KeyStoreUtility;

/**
 * Store of the (non-MFA) Okta client settings and the encrypted refresh token; the MFA
 * counterpart is OktaMfaPreferences.
 */
public class OktaPreferences extends BaseSharedPreferences {

    private static final String PREFERENCE_OKTA = "auth_okta_pref";
    private static final String CLIENT_ID = "client_id";
    private static final String CLIENT_SECRET = "client_secret";
    private static final String ENCRYPTED_SCR = "encrypted_scr";
    private static final String REFRESH_TOKEN = "refresh_token";
    private static final String OKTA_URI = "okta_uri";
    private static final String OKTA_HOST_NAME = "okta_host_name";
    private static final String OKTA_AUTHN_URL = "okta_authn_url";

    private final SharedPreferences settings;

    public OktaPreferences(Context context) {
        super(context);
        settings = context.getSharedPreferences(PREFERENCE_OKTA, Context.MODE_PRIVATE);
    }

    /**
     * Every string setting reads as null when its key is missing.
     */
    private String get(String key) { return settings.getString(key, null); }

    private void put(String key, String value) {
        SharedPreferences.Editor editor = settings.edit();
        if (value == null) editor.remove(key); else editor.putString(key, value);
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // get right after a set already sees the new value.
        editor.apply();
    }

    public String getClientId() { return get(CLIENT_ID); }

    public void setClientId(String value) { put(CLIENT_ID, value); }

    public String getClientSecret() { return get(CLIENT_SECRET); }

    public void setClientSecret(String value) { put(CLIENT_SECRET, value); }

    /** Whether the client secret was delivered encrypted (onboarding JSON). */
    public boolean getEncryptedScr() { return settings.getBoolean(ENCRYPTED_SCR, false); }

    public void setEncryptedScr(boolean value) { settings.edit().putBoolean(ENCRYPTED_SCR, value).apply(); }

    public String getOktaHostName() { return get(OKTA_HOST_NAME); }

    public void setOktaHostName(String value) { put(OKTA_HOST_NAME, value); }

    public String getOktaUri() { return get(OKTA_URI); }

    public void setOktaUri(String value) { put(OKTA_URI, value); }

    public String getOktaAuthnUrl() { return get(OKTA_AUTHN_URL); }

    public void setOktaAuthnUrl(String value) { put(OKTA_AUTHN_URL, value); }

    /**
     * Shorter aliases of the getters above; they read the same keys.
     */
    public String getHostName() { return getOktaHostName(); }

    public String getUri() { return getOktaUri(); }

    public String getAuthnUrl() { return getOktaAuthnUrl(); }

    /**
     * Only five fields come from storage; the remaining constructor arguments are always false and
     * null, and encryptedScr is not read into the map.
     */
    public ClientMap getClientMap() {
        return new ClientMap(getOktaHostName(), getOktaUri(), getOktaAuthnUrl(), getClientId(),
                getClientSecret(), false, null, null);
    }

    /**
     * Null fields in the map remove their keys through put, while encryptedScr and the refresh
     * token are left as they were.
     */
    public void setClientMap(ClientMap clientMap) {
        setOktaHostName(clientMap.getHostName());
        setOktaUri(clientMap.getUri());
        setOktaAuthnUrl(clientMap.getAuthnUrl());
        setClientId(clientMap.getClientId());
        setClientSecret(clientMap.getClientSecret());
    }

    /** Decrypted refresh token, or null when none is stored. */
    public String getRefreshToken() {
        String stored = get(REFRESH_TOKEN);
        // Decrypts on every read with the same alias that setRefreshToken encrypts with; a missing
        // key returns null without calling dCrypt.
        return stored == null ? null : dCrypt(stored, KeyStoreUtility.Companion.getALIAS_OKTA());
    }

    /** Stores the token encrypted; null removes it. */
    public void setRefreshToken(String refreshToken) {
        put(REFRESH_TOKEN, refreshToken == null ? null : nCrypt(refreshToken, KeyStoreUtility.Companion.getALIAS_OKTA()));
    }

    /**
     * Removes every key in this store at once, not only the token.
     */
    public void clear() { settings.edit().clear().apply(); }
}

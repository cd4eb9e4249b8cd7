/*
 * Stores the Okta MFA client settings and a refresh token in a private SharedPreferences file, and
 * exposes each value as a property whose getter reads the file and whose setter writes through an
 * editor with apply(). getMfaClientMap and setMfaClientMap move the connection fields between a
 * ClientMap and those properties as one unit. Only the refresh token is encrypted through
 * KeyStoreUtility before it is stored and decrypted when read, so callers only ever handle plain
 * text. clear() wipes every key at once, after which each getter falls back to its default.
 */
package com.dornerel.authenticator.oktamfa.data

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import com.dornerel.authenticator.token.model.ClientMap
import com.dornerel.authenticator.util.KeyStoreUtility

class OktaMfaPreferences (val context: Context) {

    /**
     * Every accessor below dereferences this with !!, so assigning null to it makes all later
     * reads and writes throw NullPointerException.
     */
    var settings: SharedPreferences?  = context.getSharedPreferences(PREFERENCE_MFA_OKTA, Context.MODE_PRIVATE)

    /**
     * Client ID
     */
    var clientId: String?
        get() = settings!!.getString(CLIENT_ID, DEFAULT_CLIENT_ID)
        set(value) {
            // Unlike the URL setters, a null value here goes straight to putString instead of
            // taking an explicit remove branch.
            val editor = settings!!.edit()
            editor.putString(CLIENT_ID, value)
            editor.apply()
        }

    /**
     * Builds a snapshot from the values currently stored. clientSecret is always empty because no
     * secret key is kept here, and unset fields show the companion defaults: on a fresh file, for
     * example, this yields hostName DEFAULT_HOST_NAME and isMfaUser false.
     */
    fun getMfaClientMap(): ClientMap {
        val c = ClientMap(hostName = oktaHostName, uri = oktaUri, authnUrl = oktaAuthnUrl,
          clientId = clientId, clientSecret = "", isMfaUser = isOktaMfaUser)
        return c
    }

    /**
     * Each assignment runs its own setter, so this makes five separate apply() writes. A null
     * hostName, uri or authnUrl removes that key, and the next read returns its default again.
     */
    fun setMfaClientMap(clientMap: ClientMap) {
        oktaHostName = clientMap.hostName
        oktaUri = clientMap.uri
        oktaAuthnUrl = clientMap.authnUrl
        clientId = clientMap.clientId
        isOktaMfaUser = clientMap.isMfaUser
    }
    var oktaHostName: String?
        get() = settings!!.getString(OKTA_HOST_NAME, DEFAULT_HOST_NAME)
        set(value) {
            val editor = settings!!.edit()
            if (value == null) {
                editor.remove(OKTA_HOST_NAME)
            } else {
                editor.putString(OKTA_HOST_NAME, value)
            }
            editor.apply()
        }

    var oktaAuthnUrl: String?
        get() = settings!!.getString(OKTA_AUTHN_URL, DEFAULT_AUTH_URL)
        set(value) {
            val editor = settings!!.edit()
            if (value == null) {
                editor.remove(OKTA_AUTHN_URL)
            } else {
                editor.putString(OKTA_AUTHN_URL, value)
            }
            editor.apply()
        }

    var oktaUri: String?
        get() = settings!!.getString(OKTA_URI, DEFAULT_URI)
        set(value) {
            val editor = settings!!.edit()
            if (value == null) {
                editor.remove(OKTA_URI)
            } else {
                editor.putString(OKTA_URI, value)
            }
            editor.apply()
        }

    /**
     *  Okta MFA flag
     */
    var isOktaMfaUser: Boolean
        get() {
            // A missing key reads as false, so a cleared store reports a user without MFA.
            return settings!!.getBoolean(OKTA_MFA_USER, false)
        }
        set(value) {
            val editor = settings!!.edit()
            editor.putBoolean(OKTA_MFA_USER, value)
            editor.apply()
        }

    /**
     * Refresh token value
     */
    var refreshToken: String?
        get() {
            // The stored string is ciphertext. When the key is absent the getter returns null
            // without touching the key store.
            val localResponse = settings!!.getString(REFRESH_TOKEN, null)
            var refreshToken: String? = null
            if (localResponse != null) {
                refreshToken = dCrypt(localResponse)
            }
            return refreshToken
        }
        set(refreshToken) {
            val editor = settings!!.edit()
            if (refreshToken == null) {
                editor.remove(REFRESH_TOKEN)
            } else {
                // Stores only the encrypted form. An empty token goes through nCrypt as an empty
                // string and is stored that way, and dCrypt then reads it back as an empty string.
                editor.putString(REFRESH_TOKEN, nCrypt(refreshToken))
            }
            editor.apply()
        }

    /**
     * Returns an empty string when the input is null or empty, or when doEncryption yields null,
     * so the result is never null. A new KeyStoreUtility is built with the credentials alias on
     * every call.
     */
    private fun nCrypt(plainText: String?): String {
        var name = "";
        if(!TextUtils.isEmpty(plainText)) {
            name  = KeyStoreUtility(context, KeyStoreUtility.ALIAS_CREDENTIALS).doEncryption(
                plainText!!, KeyStoreUtility.ALIAS_CREDENTIALS
            )?:""
        }
        return name
    }

    /**
     * Mirrors nCrypt: empty input returns an empty string without attempting decryption. Any other
     * input returns whatever doDecryption gives under the same alias.
     */
    private fun dCrypt(bytes: String): String? {
        var name = "";
        if(!TextUtils.isEmpty(bytes)) {
            name = KeyStoreUtility(context, KeyStoreUtility.ALIAS_CREDENTIALS).doDecryption(
                bytes,
                KeyStoreUtility.ALIAS_CREDENTIALS
            )
        }
        return name
    }

    fun clear() {
        // Removes every key, including the encrypted refresh token. Afterwards refreshToken reads
        // null and the other properties read their defaults.
        settings!!.edit().clear().apply()
    }

    /**
     * These key names are the identifiers on disk, so renaming one leaves any value already stored
     * under the old name unreachable.
     */
    companion object {
        private const val PREFERENCE_MFA_OKTA = "auth_oktamfa_pref"
        private const val CLIENT_ID = "client_id"
        private const val REFRESH_TOKEN = "refresh_token"
        private const val OKTA_URI = "okta_uri"
        private const val OKTA_HOST_NAME = "okta_host_name"
        private const val OKTA_AUTHN_URL = "okta_authn_url"
        private const val OKTA_MFA_USER = "okta_mfa_user"

        private const val DEFAULT_HOST_NAME = "https://auth.example"
        private const val DEFAULT_URI = "/oauth2/YOUR_AUTH_SERVER_ID/v1/token"
        private const val DEFAULT_AUTH_URL = "/oauth2/YOUR_AUTH_SERVER_ID"
        private const val DEFAULT_CLIENT_ID =  "YOUR_CLIENT_ID"
    }
}

/*
 * Wraps KeyStoreUtility for subclasses. Each call builds a fresh utility for the given alias and
 * returns text ready to store or use, and empty input gives empty output without touching the key
 * store.
 */
package com.dornerel.authenticator.token.data

import android.content.Context
import android.text.TextUtils
import com.dornerel.authenticator.util.KeyStoreUtility

/**
 * Base of the library's preference stores: encrypts and decrypts values with the key store key
 * under a given alias (as OktaMfaPreferences does for its own values).
 */
open class BaseSharedPreferences(val context: Context) {

    /** Encrypted Base64 text of value, or "" when value is empty or encryption fails. */
    fun nCrypt(value: String, alias: String): String {
        if (TextUtils.isEmpty(value)) return ""
        return KeyStoreUtility(context, alias).doEncryption(value, alias) ?: ""
    }

    /** Plain text of an encrypted value, or "" when it is empty or cannot be decrypted. */
    fun dCrypt(value: String, alias: String): String? {
        if (TextUtils.isEmpty(value)) return ""
        // Unlike nCrypt, no fallback to "" is applied to the result here, hence the nullable
        // return type.
        return KeyStoreUtility(context, alias).doDecryption(value, alias)
    }
}

/*
 * Opens the private SharedPreferences file given by name when constructed and lets subclasses read
 * it or wipe every stored key.
 */
package com.android.safeway.andwallet.preferences

import android.content.Context
import android.content.SharedPreferences

abstract class BasePreferences(
    private val context: Context,
    private val name: String
) {
    val preferences: SharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    fun clear() {
        preferences.edit().clear().apply()
    }
}

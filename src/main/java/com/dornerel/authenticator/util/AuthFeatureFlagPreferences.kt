/*
 * Reads feature flags that are cached as a JSON list in a SharedPreferences file whose name
 * carries the app version. It answers two flag questions from that list. The constructor settles
 * the file name once. Each public query then re-reads and re-parses the stored list and finds one
 * flag by case-insensitive name. Missing or unparsable data falls back to each flag's own default.
 */
package com.dornerel.authenticator.util

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import com.obdaria.core.analytics.audit.error
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.dornerel.core.component.featureFlags.model.FeatureFlagsAPIResponse

class AuthFeatureFlagPreferences(context: Context) {

    private var fileName: String = "FEATURE_FLAG_PREFERENCES"
    private val settings: SharedPreferences

    init {
        try {
            context.let { ctx ->
                val packageInfo =
                    ctx.packageManager?.getPackageInfo(ctx.packageName, 0) ?: PackageInfo()
                // For example, versionName 2.1 and versionCode 21 give
                // FEATURE_FLAG_PREFERENCES_2.1_21, so flags stored under an earlier version are
                // not read.
                fileName = "${fileName}_${packageInfo.versionName}_${packageInfo.versionCode}"
            }
        } catch (ex: PackageManager.NameNotFoundException) {
            // If the lookup fails, fileName keeps the base name without the version suffix.
            error(TAG, (ex.message ?: "NameNotFoundException"))
        }
        settings = context.getSharedPreferences(fileName, Context.MODE_PRIVATE)
    }

    //region ---- Preferences Getters ----//
    private fun getFeatures(): List<FeatureFlagsAPIResponse> {
        return try {
            // An absent key yields "[]", which parses to an empty list.
            Gson().fromJson(
                settings.getString(FEATURES_LIST, "[]"),
                object : TypeToken<List<FeatureFlagsAPIResponse>>() {}.type
            )
        } catch (ex: JsonSyntaxException) {
            error(TAG, (ex.message ?: "JsonSyntaxException"))
            emptyList()
        }
    }
    //endregion

    //region ---- Public Methods ----//
    fun featureEnabled(): Boolean {
        // A missing flag or a null value counts as enabled. Values match "true" ignoring case, so
        // "TRUE" enables and "yes" disables.
        return getFeatures().find { LOGIN_START_STATE_MOBILE.equals(it.featureFlagName, true) }
            ?.featureFlagValue?.equals("true", true) ?: true
    }

    fun recycledPhoneLoginEnabled(): Boolean {
        // Unlike featureEnabled, a missing flag here means disabled.
        return getFeatures().find { RECYCLED_PHONE_LOGIN.equals(it.featureFlagName, true) }
            ?.featureFlagValue?.equals("true", true) ?: false
    }
    //endregion ---- Public Methods ----//
}

//region ---- Constants ----//
private const val FEATURES_LIST: String = "features_list"
private const val LOGIN_START_STATE_MOBILE: String = "loginStartStateMobile"
private const val RECYCLED_PHONE_LOGIN: String = "recycledPhoneLogin"
private const val TAG: String = "AuthFeatureFlagPreferences"
//endregion

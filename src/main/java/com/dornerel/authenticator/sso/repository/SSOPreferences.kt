/*
 * Persists single sign-on state in a private SharedPreferences file: a JSON list of app package
 * names, a sync time, a local email, a refresh token, a banner string and two flags. Every setter
 * writes with apply, so the change is visible in memory at once and reaches disk asynchronously.
 * The package list is stored as Gson JSON, and clearing it writes an empty string rather than
 * removing the key; getAppPackage reads that empty string as an empty list. The refresh token is
 * the only value passed through nCrypt on save and dCrypt on read, both with ALIAS_SSO.
 */
package com.dornerel.authenticator.sso.repository

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.dornerel.authenticator.token.data.BaseSharedPreferences
import com.dornerel.authenticator.util.KeyStoreUtility
import java.util.ArrayList

class SSOPreferences(context: Context) : BaseSharedPreferences(context) {
    companion object {
        const val SSO_APP_PACKAGE_LIST = "sso_app_package_list"
        const val SSO_APP_PACKAGE_SYNC_TIME = "sso_app_package_sync_time"
        private const val PREFERENCE_SSO = "ssopref"
    }

    /**
     * Opened in private mode, so only this app can read it; every accessor below goes through this
     * one instance.
     */
    var settings: SharedPreferences =
        context.getSharedPreferences(PREFERENCE_SSO, Context.MODE_PRIVATE)

    fun clearAppPackages() {
        settings.edit()?.let {
            it.putString(SSO_APP_PACKAGE_LIST, "")
            it.apply()
        }

    }

    /**
     * Parses the stored JSON with Gson into the runtime class of the empty starting list, an
     * ArrayList, so the elements come back as strings; a missing or empty value returns a new
     * empty list. Example: a stored value of ["a","b"] returns a two-element list.
     */
    fun getAppPackage(): List<String> {
        var list: List<String> = ArrayList()
        val listAppPackages= settings.getString(SSO_APP_PACKAGE_LIST, "")
        listAppPackages?.let { packages ->
            if (packages.isNotEmpty()) {
                list = Gson().fromJson(
                    settings.getString(SSO_APP_PACKAGE_LIST, ""),
                    list.javaClass
                )
            }
        }
        return list
    }

    /**
     * An empty list goes through clearAppPackages and is stored as an empty string, so it reads
     * back as an empty list, just as a JSON [] would.
     */
    fun saveAppPackages(value: List<String>) {
        if (value.isNotEmpty()) {
            settings.edit()?.let {
                it.putString(SSO_APP_PACKAGE_LIST, Gson().toJson(value))
                it.apply()
            }
        } else {
            clearAppPackages()
        }

    }

    /**
     * Returns 0 when no time was ever saved or after setPackageSyncTime(null), so the result is
     * never null even though the type allows it.
     */
    fun getPackageSyncTime(): Long? {
        return settings.getLong(SSO_APP_PACKAGE_SYNC_TIME, 0)
    }

    /**
     * Null is written as 0 rather than removed, which matches the default that getPackageSyncTime
     * reads back.
     */
    fun setPackageSyncTime(time: Long?) {
        if (time != null) {
            settings.edit()?.let {
                it.putLong(SSO_APP_PACKAGE_SYNC_TIME, time)
                it.apply()
            }
        } else {
            settings.edit()?.let {
                it.putLong(SSO_APP_PACKAGE_SYNC_TIME, 0)
                it.apply()
            }
        }
    }


    private val LOCAL_EMAIL = "local_email"
    fun getLocalEmail(): String? = settings.getString(LOCAL_EMAIL, null)
    /**
     * A null email removes the key, so getLocalEmail returns null again.
     */
    fun setLocalEmail(email: String?) =
        settings.edit().run {
            email?.let { putString(LOCAL_EMAIL, it) } ?: remove(LOCAL_EMAIL)
            apply()
        }

    private val LOCAL_REFRESH_TOKEN = "local_refresh_token"
    /**
     * The stored string is the nCrypt output from setLocalRefreshToken and is passed back through
     * dCrypt under the same alias; a missing key returns null without calling dCrypt.
     */
    fun getLocalRefreshToken(): String? =
        settings.getString(LOCAL_REFRESH_TOKEN, null)?.run {
            dCrypt(this, KeyStoreUtility.ALIAS_SSO)
        }

    fun setLocalRefreshToken(localRefreshToken: String?) =
        settings.edit().run {
            // Null removes the key, so after clearing getLocalRefreshToken returns null.
            localRefreshToken?.let { putString(LOCAL_REFRESH_TOKEN, nCrypt(it, KeyStoreUtility.ALIAS_SSO)) } ?: remove(LOCAL_REFRESH_TOKEN)
            apply()
        }

    private val LOCAL_BANNER = "banner"
    fun getLocalBanner(): String? = settings.getString(LOCAL_BANNER, null)
    fun setLocalBanner(banner: String?) =
        settings.edit().run {
            banner?.let { putString(LOCAL_BANNER, it) } ?: remove(LOCAL_BANNER)
            apply()
        }

    private val LOCAL_IS_MFA_USER = "is_mfa_user"
    /**
     * Both flags read false until they are set.
     */
    fun isMfaUser(): Boolean = settings.getBoolean(LOCAL_IS_MFA_USER, false)
    fun setMfaUser(isMfaUser: Boolean) =
        settings.edit().run {
            putBoolean(LOCAL_IS_MFA_USER, isMfaUser) ?: remove(LOCAL_IS_MFA_USER)
            apply()
        }

    private val LOCAL_IS_PHONE_TYPE = "is_phone_type"
    fun isPhoneType(): Boolean = settings.getBoolean(LOCAL_IS_PHONE_TYPE, false)
    fun setPhoneType(isPhoneType: Boolean) =
        settings.edit().run {
            putBoolean(LOCAL_IS_PHONE_TYPE, isPhoneType) ?: remove(LOCAL_IS_PHONE_TYPE)
            apply()
        }
}

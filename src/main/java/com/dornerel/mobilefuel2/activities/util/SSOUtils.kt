/*
 * storeSsoClaims copies string claims of a JWT into the preferences file. persistSsoAccount and
 * clearSsoSession write or empty the shared account through the sign-in library. Those two need
 * GlobalSettings' app context set first; without it they return and do nothing.
 */
package com.dornerel.mobilefuel2.activities.util

import android.content.Context
import com.auth0.android.jwt.JWT
import com.dornerel.authenticator.sso.model.SSOAccount
import com.dornerel.authenticator.sso.repository.SSOAccountRepository
import com.dornerel.authenticator.util.UserSession
import com.vons.mobilefuel2.R
import java.util.Locale

/**
 * The signed-in account as the sibling apps of this family see it (SSO): the access token's
 * claims kept in the app's preferences, and the account with its refresh token kept for sharing.
 */
object SSOUtils {

    /** Token claim to the "MyPrefsFile" key it is kept under. */
    private val CLAIMS = linkedMapOf(
        "str" to "storeid", "zip" to "zipcode", "sub" to "email", "hid" to "hHid",
        "aln" to "club_card_number", "dnm" to "dnm", "gid" to "guid", "fnm" to "firstname",
        "ecc" to "ecc", "phn" to "phonenumber", "lnm" to "lastname"
    )

    @JvmStatic
    fun storeSsoClaims(context: Context, token: String?) {
        // A null or empty token leaves the stored values untouched.
        if (token.isNullOrEmpty()) return
        // A token that cannot be decoded is ignored, and no claim is written.
        val jwt = try { JWT(token) } catch (e: Exception) { return }
        val editor = context.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE).edit()
        for ((claim, key) in CLAIMS) {
            // A claim that is missing or not a string is skipped, so any older value under that
            // key stays.
            jwt.getClaim(claim).asString()?.let { editor.putString(key, it) }
        }
        // apply writes to disk in the background; readers in this process see the new values at
        // once.
        editor.apply()
    }

    @JvmStatic
    fun persistSsoAccount(account: String?, refreshToken: String?) {
        val context = GlobalSettings.getInstance().appContext ?: return
        // The banner is the brand name in lowercase under the default locale.
        SSOAccountRepository(context).setLocalSSOAccount(
            SSOAccount(
                banner = context.getString(R.string.brand_name).lowercase(Locale.getDefault()),
                email = account,
                refreshToken = refreshToken
            )
        )
    }

    @JvmStatic
    fun clearSsoSession() {
        val context = GlobalSettings.getInstance().appContext ?: return
        // Empties the shared account first, then clears the token held by UserSession.
        SSOAccountRepository(context).setLocalSSOAccount(null)
        UserSession.clearToken()
    }
}

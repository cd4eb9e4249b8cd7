/*
 * Exposes the locally stored single sign-on account to other apps through a content provider and
 * lets them change its stored email. Every query and update first calls validateRequest, which
 * admits a caller only if its package is contained in the stored app package value and every one
 * of its signing certificates has a SHA-256 fingerprint listed in validSignatures. query builds a
 * one-row cursor from SSOPreferences, and getSSOAccount turns such a cursor back into an
 * SSOAccount. ssoPreferences is created in onCreate, so queries and updates rely on that having
 * run with a context.
 */
package com.dornerel.authenticator.sso.provider

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.util.Log
import com.dornerel.authenticator.sso.model.SSOAccount
import com.dornerel.authenticator.sso.repository.SSOPreferences
import com.dornerel.authenticator.util.KeyStoreUtility
import com.dornerel.core.component.measurement.MeasurementConstants
import java.util.Locale

class SSOContentProvider : ContentProvider() {
    private val TAG = SSOContentProvider::class.java.simpleName
    /**
     * Stays null if onCreate had no context; every later read then yields null and validation
     * fails.
     */
    private var ssoPreferences: SSOPreferences? = null
    companion object {
        @JvmStatic
        val COL_EMAIL = "email"
        @JvmStatic
        val COL_BANNER = "banner"
        @JvmStatic
        val COL_REFRESH_TOKEN = "refresh_token"
        @JvmStatic
        val COL_IS_MFA_USER = "is_mfa_user"
        @JvmStatic
        val COL_IS_PHONE_TYPE = "is_phone_type"

        /**
         * Reads only the first row; a stored flag of 1 becomes true and 0 becomes false.
         */
        @JvmStatic
        fun getSSOAccount(cursor: Cursor): SSOAccount {
            cursor.moveToFirst()
            var isMfa = false
            var isPhoneType = false
            try {
                // If reading a flag throws IllegalStateException, the flag keeps its default of
                // false, so a cursor without that column still yields an account.
                isMfa = cursor.getInt(cursor.getColumnIndex(COL_IS_MFA_USER)) > 0
            } catch (iex: IllegalStateException) {}
            try {
                isPhoneType = cursor.getInt(cursor.getColumnIndex(COL_IS_PHONE_TYPE)) > 0
            } catch (iex: IllegalStateException) {}
            return SSOAccount(
                cursor.getString(cursor.getColumnIndex(COL_BANNER)),
                cursor.getString(cursor.getColumnIndex(COL_EMAIL)),
                cursor.getString(cursor.getColumnIndex(COL_REFRESH_TOKEN)),
                isMfa,
                isPhoneType
            )
        }

        @JvmStatic
        fun validateRequest(context: Context, ssoPreferences: SSOPreferences?,packageName:String?): Boolean {
            // A null package name is passed as an empty string; getPackageInfo throws
            // NameNotFoundException for an unknown package, and this method does not catch it.
            val packageInfo = context.packageManager.getPackageInfo(packageName ?: "", PackageManager.GET_SIGNATURES)
            val signatures = packageInfo.signatures
            // now check for compatible apps
            val localAppPackage = ssoPreferences?.getAppPackage()
            // With no stored app package, every caller is rejected before any signature is
            // checked.
            if (localAppPackage == null || !localAppPackage.contains(packageName ?: "")) return false
            // Every signature must match, so a single unlisted certificate rejects the caller.
            for (signature in signatures) {
                val signatureBytes = signature.toByteArray()
                val signatureHash = KeyStoreUtility.getFingerprint(signatureBytes, "SHA256")
                var signatureHashUpperCase: String? = null
                if (signatureHash != null) {
                    signatureHashUpperCase = signatureHash.uppercase(Locale.ROOT)
                }
                // A null fingerprint leaves the uppercase value null, which is never in the list;
                // uppercasing with Locale.ROOT keeps the comparison independent of device locale
                // and hex case.
                if (!validSignatures.contains(signatureHashUpperCase)) return false
            }
            return true
        }

        /**
         * Uppercase, colon-separated SHA-256 fingerprints that callers' signing certificates are
         * compared against.
         */
        val validSignatures = listOf(
            "DE:DD:16:0D:80:3B:01:C6:03:E9:FF:51:4F:CB:AB:70:6A:6C:2E:F7:5C:1F:36:AC:79:83:59:D8:9D:A9:98:8D",
            "8F:0E:D4:29:E8:40:4E:42:80:2F:1C:45:49:3A:88:99:52:81:16:63:B8:F5:B3:CE:A0:32:D8:1C:1B:49:E2:15",
            "C1:75:DF:7B:35:69:EA:53:23:9E:78:69:4D:16:88:2A:C0:F2:42:C6:53:B7:01:6A:3D:F1:46:B8:11:5A:6F:D9",
            "84:47:E3:7B:15:DB:88:A3:FC:4A:0B:AD:A5:CE:62:EF:7A:BD:72:A7:8F:CD:2E:40:B2:03:22:A1:8A:76:75:1D",
            "39:09:0C:E0:1B:90:E9:5D:36:B7:68:F2:F9:A0:8F:12:E4:87:BD:D7:76:17:D5:04:02:75:BB:4F:77:0E:9C:63",
            "BF:A1:2A:A0:AB:4C:10:E8:63:E1:F8:FC:B9:B0:8C:7C:35:E4:E0:71:E6:3F:34:BB:CE:84:C1:FA:2E:D9:46:52",
            "27:DF:8A:F5:A2:23:6C:F4:A5:27:15:16:CE:B6:F6:1F:44:9B:95:04:57:50:CB:42:D5:45:85:6B:53:07:13:EA",
            "14:72:A3:F5:EB:F8:BF:E4:44:D4:AC:5E:EC:A7:DA:A1:B3:76:08:96:F9:E1:6E:C9:50:40:66:C9:67:15:C6:7D",
            "70:7C:E3:A7:AB:CD:FB:C1:F6:46:18:6C:25:10:60:2D:EE:97:07:65:B4:79:12:4B:BC:9E:C9:2A:FE:84:6E:C6",
            "26:C9:4E:0C:9F:0F:78:F9:D4:98:23:02:C8:C9:AF:84:31:75:38:FF:FA:96:4E:6E:70:AF:B6:C3:47:CD:BE:EE"
        )
    }

    override fun onCreate(): Boolean {
        context?.let {
            ssoPreferences = SSOPreferences(it)
            Log.i(TAG, "Provider created")
        }
        // Reporting false when no context was available tells the platform the provider failed to
        // start.
        return (ssoPreferences != null)
    }

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor? {
        MeasurementConstants.setTimeMillis(0)
        val packageName = callingPackage
        val refreshToken: String? = ssoPreferences?.getLocalRefreshToken()
        // Without a stored token there is no account to share, so null is returned before the
        // caller is checked.
        if (refreshToken.isNullOrBlank()) return null
        context?.let {
            if (validateRequest(it, ssoPreferences, packageName)) {
                val cursor = MatrixCursor(columns)
                cursor.newRow()
                    .add(COL_EMAIL, ssoPreferences?.getLocalEmail())
                    .add(COL_BANNER, ssoPreferences?.getLocalBanner())
                    .add(COL_REFRESH_TOKEN, ssoPreferences?.getLocalRefreshToken())
                    .add(COL_IS_MFA_USER, if (ssoPreferences?.isMfaUser() == true) 1 else 0)
                    .add(COL_IS_PHONE_TYPE, if (ssoPreferences?.isPhoneType() == true) 1 else 0)
                return cursor
            }
        }
        // A failed check also yields null, so callers cannot tell a rejection from a missing
        // account.
        return null
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        //Not implemented
        TODO("not implemented")
    }

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String>?
    ): Int {
        val context = context ?: return 0
        val packageName = callingPackage
        if (!validateRequest(context, ssoPreferences, packageName)) return 0
        // Only email changes are handled; any other values return 0 rows changed.
        if (values != null && values.containsKey(COL_EMAIL)) {
            val inputEmail = selectionArgs?.get(0)
            if (inputEmail.equals(ssoPreferences?.getLocalEmail())) {
                ssoPreferences?.setLocalEmail(values.getAsString(COL_EMAIL))
                return 1
            }
        }
        return 0
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        TODO("not implemented")
    }

    override fun getType(uri: Uri): String? {
        TODO("not implemented")
    }


    /**
     * Fixes the column order of the query cursor; the names match those getSSOAccount looks up.
     */
    private var columns: Array<String> = arrayOf(
        COL_EMAIL,
        COL_BANNER,
        COL_REFRESH_TOKEN,
        COL_IS_MFA_USER,
        COL_IS_PHONE_TYPE
    )
}

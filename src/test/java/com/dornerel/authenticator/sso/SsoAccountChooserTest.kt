/*
 * Checks that an account signed in by another app of the family is offered on the sign-up screen
 * and can be used to sign in. It also checks that the local shared account can be stored and
 * cleared. setUp installs the in-memory key store and starts a loopback sign-in server. It
 * registers client "mfa-app", the user and both package names as SSO apps, then mints that user's
 * refresh token and publishes it through SiblingProvider under the sibling authority. The chooser
 * test hosts OktaMfaSignUpFragment, waits for the single listed row, taps Continue and waits for
 * the callback to record a token, while the second test works on SSOAccountRepository alone.
 */
package com.dornerel.authenticator.sso

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Parcelable
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.auth0.android.jwt.JWT
import com.dornerel.authenticator.R
import com.dornerel.authenticator.oktamfa.ui.OktaMfaSignUpFragment
import com.dornerel.authenticator.signin.ui.MfaAuthCallbacks
import com.dornerel.authenticator.sso.provider.SSOContentProvider
import com.dornerel.authenticator.sso.repository.SSOAccountRepository
import com.dornerel.authenticator.sso.repository.SSOPreferences
import com.dornerel.authenticator.testing.AndroidKeyStoreStandIn
import com.dornerel.authenticator.testing.SignInServer
import com.dornerel.authenticator.testing.awaitMain
import com.dornerel.authenticator.testing.host
import com.dornerel.authenticator.testing.mfaModuleConfig
import com.dornerel.authenticator.token.model.OktaAccessToken
import com.dornerel.core.component.configuration.ModuleConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Accounts shared by sibling apps: listed on the sign-up screen, and one tap signs in with them. */
@RunWith(RobolectricTestRunner::class)
class SsoAccountChooserTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private lateinit var server: SignInServer
    /**
     * Written only by callbacks when the fragment's sign-in succeeds, and null until then, which
     * is what the chooser test polls for.
     */
    private var token: OktaAccessToken? = null

    /** The SSO provider of another installed app of the family, sharing its signed-in account. */
    class SiblingProvider : ContentProvider() {
        override fun onCreate() = true
        /**
         * Ignores the URI, projection, selection and order and always answers one row: EMAIL,
         * banner "Vons", the current refreshToken, MFA user 1 and phone type 0, in the same order
         * as the column names.
         */
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?): Cursor =
            MatrixCursor(arrayOf(SSOContentProvider.COL_EMAIL, SSOContentProvider.COL_BANNER,
                SSOContentProvider.COL_REFRESH_TOKEN, SSOContentProvider.COL_IS_MFA_USER,
                SSOContentProvider.COL_IS_PHONE_TYPE)).apply { addRow(arrayOf<Any?>(EMAIL, "Vons", refreshToken, 1, 0)) }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0

        companion object {
            const val EMAIL = "sis@example.com"
            /**
             * Kept in the companion so the provider instance Robolectric creates reads what setUp
             * stored; it must be set before the first query, or the row carries null.
             */
            var refreshToken: String? = null
        }
    }

    /**
     * Only the success callback is overridden; it keeps the token it is handed so the test can
     * decode it.
     */
    private val callbacks = object : MfaAuthCallbacks {
        override fun onOktaMfaTokenSuccess(tokenObject: OktaAccessToken?, flowKeyMap: MutableMap<String, Any?>,
                                           isDataAvailable: Boolean, navigateBack: Boolean, isEmailFlow: Boolean,
                                           isForGuestFlow: Boolean) { token = tokenObject }
    }

    @Before
    fun setUp() {
        AndroidKeyStoreStandIn.install()
        server = SignInServer()
        // No secret, and the same client id that mfaModuleConfig puts in the MFA client map.
        server.handler.addClient("mfa-app", null)
        server.handler.addUser(SiblingProvider.EMAIL, null, null)
        server.handler.addSsoApp(context.packageName)
        server.handler.addSsoApp("com.sibling.grocery")
        // Minted after the user and client are registered and before the provider is set up, so
        // the provider's row holds a token this server issued for that user and client.
        SiblingProvider.refreshToken = server.handler.refreshTokenFor(SiblingProvider.EMAIL, "mfa-app")
        // The authority is the sibling package name, already registered as an SSO app, followed by
        // ".ssoprovider".
        Robolectric.setupContentProvider(SiblingProvider::class.java, "com.sibling.grocery.ssoprovider")
    }

    @After
    fun tearDown() = server.close()

    @Test
    fun siblingAccountIsListedAndContinueSignsInWithIt() {
        val config = mfaModuleConfig(server.url(), callbacks)
        @Suppress("UNCHECKED_CAST")
        val activity = host(OktaMfaSignUpFragment.newInstanceWithParcelable(config as ModuleConfig<Parcelable, Parcelable, Any>))
        val list = activity.findViewById<RecyclerView>(R.id.ssoAccountList)
        // A missing adapter counts as zero rows; exactly one row means the sibling's single
        // account is listed.
        awaitMain { (list.adapter?.itemCount ?: 0) == 1 }

        activity.findViewById<Button>(R.id.btnContinue).performClick()
        awaitMain { token != null }
        // No credentials were entered, so a subject equal to the sibling's email shows the token
        // came from the shared account.
        assertEquals(SiblingProvider.EMAIL, JWT(token!!.rawValue!!).subject)
        // this app now shares the same account with its own siblings
        val prefs = SSOPreferences(context)
        assertEquals(SiblingProvider.EMAIL, prefs.getLocalEmail())
        // Matches the 0 the provider returns in its phone-type column.
        assertFalse(prefs.isPhoneType())
    }

    @Test
    fun localAccountIsReadBackAndClearedCompletely() {
        val repository = SSOAccountRepository(context)
        // Starts empty, since nothing has been stored in this test's app data.
        assertNull(repository.getLocalSSOAccount())
        repository.setLocalSSOAccount(com.dornerel.authenticator.sso.model.SSOAccount("safeway", "5552345678", "rt-local", true, true))
        assertEquals("rt-local", repository.getLocalSSOAccount()!!.refreshToken)

        // Passing null clears the account, and the checks below show the stored refresh token
        // preference goes with it.
        repository.setLocalSSOAccount(null)
        assertNull(repository.getLocalSSOAccount())
        assertNull(SSOPreferences(context).getLocalRefreshToken())
    }
}

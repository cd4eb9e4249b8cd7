package com.dornerel.authenticator.signin

import android.content.Context
import android.widget.Button
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import com.auth0.android.jwt.JWT
import com.dornerel.authenticator.R
import com.dornerel.authenticator.signin.ui.LoginFragment
import com.dornerel.authenticator.signin.ui.SignInActions
import com.dornerel.authenticator.signin.ui.SignInConfiguration
import com.dornerel.authenticator.testing.AndroidKeyStoreStandIn
import com.dornerel.authenticator.testing.HostActivity
import com.dornerel.authenticator.testing.SignInServer
import com.dornerel.authenticator.testing.awaitMain
import com.dornerel.authenticator.testing.host
import com.dornerel.authenticator.testing.viewsWithText
import com.dornerel.authenticator.token.model.ClientMap
import com.dornerel.authenticator.token.model.OktaAccessToken
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Classic e-mail and password sign-in (authn, then the password grant) and its input rules. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private lateinit var server: SignInServer
    private var token: OktaAccessToken? = null
    private var failure: String? = null
    /**
     * Holds the user name passed to onPasswordExpired, which the second test waits on.
     */
    private var expired: String? = null

    private val actions = object : SignInActions {
        override fun onLoginSuccess(oktaAccessToken: OktaAccessToken, username: String, password: String) {
            token = oktaAccessToken
        }
        override fun onLoginFailed(errorText: String) { failure = errorText }
        override fun onForgetPasswordClick(emailValue: String) {}
        override fun onRegistrationClick() {}
        override fun onLoginFragmentPrepareOptions() {}
        override fun onPasswordExpired(username: String?, password: String?) { expired = username }
    }

    @Before
    fun setUp() {
        AndroidKeyStoreStandIn.install()
        server = SignInServer()
        server.handler.addClient("mobile-classic", "s3cret")
        server.handler.addUser("ann@example.com", null, "Secret123!")
    }

    @After
    fun tearDown() = server.close()

    private fun signIn(email: String, password: String): HostActivity {
        val settings = SignInConfiguration().apply {
            displayName = "Mobile Fuel"
            bannerName = "safeway"
            logo = R.drawable.coreui_safeway_color_banner_logo
            primaryColor = R.color.colorPrimary
            primaryBtnColor = R.color.colorPrimary
            // The client id and secret here must match the client registered in setUp, and both
            // paths are resolved on the server's URL.
            clientMap = ClientMap(server.url(), "/oauth2/default/v1/token", "/api/v1/authn", "mobile-classic", "s3cret")
        }
        val activity = host(LoginFragment.newInstance(settings, actions))
        activity.findViewById<EditText>(R.id.editTextEmail).setText(email)
        activity.findViewById<EditText>(R.id.editTextPassword).setText(password)
        awaitMain { true }
        activity.findViewById<Button>(R.id.buttonLogin).performClick()
        return activity
    }

    @Test
    fun rightPasswordSignsIn() {
        signIn("ann@example.com", "Secret123!")
        awaitMain { token != null }
        // The token's JWT subject is the e-mail that signed in.
        assertEquals("ann@example.com", JWT(token!!.rawValue!!).subject)
        assertNull(failure)
    }

    @Test
    fun wrongPasswordIsRefusedAndExpiredPasswordIsHandedBack() {
        signIn("ann@example.com", "Wrong1234")
        awaitMain { failure != null }
        // A wrong password ends with the auth_signin_401 text passed to onLoginFailed.
        assertEquals(context.getString(R.string.auth_signin_401), failure)

        // Marking the stored user's password as expired makes the right password end in
        // onPasswordExpired rather than onLoginSuccess, so token stays null.
        server.handler.user("ann@example.com").passwordExpired = true
        signIn("ann@example.com", "Secret123!")
        awaitMain { expired != null }
        assertNull(token)
    }

    @Test
    fun malformedInputIsNotSent() {
        // ann@example lacks a domain suffix and short is too short, so each field shows its own
        // error.
        val activity = signIn("ann@example", "short")
        awaitMain { true }
        val root = activity.findViewById<android.view.View>(HostActivity.CONTAINER)
        assertEquals(1, viewsWithText(root, context.getString(R.string.auth_email_error)).size)
        assertEquals(1, viewsWithText(root, context.getString(R.string.auth_password_length_error)).size)
        // Neither the success nor the failure callback ran, so the sign-in request never
        // completed.
        assertTrue(token == null && failure == null)
    }
}

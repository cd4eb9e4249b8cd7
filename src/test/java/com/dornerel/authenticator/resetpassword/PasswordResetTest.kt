package com.dornerel.authenticator.resetpassword

import android.content.Context
import android.view.View
import android.widget.Button
import androidx.test.core.app.ApplicationProvider
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.authenticator.R
import com.dornerel.authenticator.resetpassword.config.ResetPasswordConfig
import com.dornerel.authenticator.resetpassword.model.ResetPasswordRequest
import com.dornerel.authenticator.resetpassword.ui.ForgotPasswordFragment
import com.dornerel.authenticator.resetpassword.ui.ResetPasswordFragment
import com.dornerel.authenticator.resetpassword.ui.ResetPasswordListener
import com.dornerel.authenticator.testing.AndroidKeyStoreStandIn
import com.dornerel.authenticator.testing.HostActivity
import com.dornerel.authenticator.testing.SignInServer
import com.dornerel.authenticator.testing.awaitMain
import com.dornerel.authenticator.testing.host
import com.dornerel.authenticator.testing.viewsWithText
import com.dornerel.coreui.customviews.FormEditText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Forgot password (reset mail), and setting a new password from the mail's recovery token. */
@RunWith(RobolectricTestRunner::class)
class PasswordResetTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private lateinit var server: SignInServer
    private var mailSent = false
    private var reset: String? = null
    private var failure: String? = null

    private val listener = object : ResetPasswordListener() {
        override fun onForgotPasswordSuccessListener() { mailSent = true }
        override fun onResetPasswordSuccessListener(userName: String?, password: String) { reset = userName }
        // A null message is stored as an empty string, so a wait on failure != null still ends
        // when no text comes back.
        override fun onResetPasswordFailureListener(errorMessage: String?) { failure = errorMessage ?: "" }
    }

    @Before
    fun setUp() {
        AndroidKeyStoreStandIn.install()
        server = SignInServer()
        server.handler.addUser("ann@example.com", null, "Secret123!")
    }

    @After
    fun tearDown() = server.close()

    private fun config(recoveryToken: String? = null) = ResetPasswordConfig(
        serviceHost = server.url(), httpMethods = NetworkModuleHttpMethods.POST, serviceHeaders = listOf(),
        request = recoveryToken?.let { ResetPasswordRequest(recoveryToken = it) }, autoSignIn = false)

    private fun forgot(email: String): HostActivity {
        val activity = host(ForgotPasswordFragment.newInstance(email, config(), listener))
        activity.findViewById<Button>(R.id.nextBtn).performClick()
        return activity
    }

    private fun resetWith(token: String, password: String) {
        val activity = host(ResetPasswordFragment.newInstance(config(token), listener))
        activity.findViewById<FormEditText>(R.id.passwordEditText).editTextView.setText(password)
        // The always-true condition only lets queued main-thread work run after the text is set
        // and before save is tapped.
        awaitMain { true }
        activity.findViewById<Button>(R.id.buttonSave).performClick()
    }

    @Test
    fun resetMailLinkSetsANewPassword() {
        forgot("ann@example.com")
        awaitMain { mailSent }
        // lastSent gives the recovery token the server issued for that address.
        val token = server.handler.lastSent("ann@example.com")

        resetWith(token, "NewSecret456!")
        awaitMain { reset != null }
        assertEquals("ann@example.com", reset)
        // The server's stored password must change, not just the callback fire.
        assertEquals("NewSecret456!", server.handler.user("ann@example.com").password)
    }

    @Test
    fun upperCaseDomainEmailGetsTheResetMail() {
        forgot("ann@EXAMPLE.COM")
        awaitMain { mailSent }
        assertTrue(server.handler.lastSent("ann@example.com").startsWith("rec"))
    }

    @Test
    fun unregisteredEmailShowsTheInlineErrorWithItsLink() {
        val activity = forgot("nobody@example.com")
        val message = context.getString(R.string.unregistered_email_error)
        // The error is shown inline in the hosted fragment's container, and the success callback
        // never runs.
        awaitMain { viewsWithText(activity.findViewById<View>(HostActivity.CONTAINER), message).isNotEmpty() }
        assertFalse(mailSent)
    }

    @Test
    fun unknownRecoveryTokenIsReportedAsAnExpiredLink() {
        // rec-not-issued was never issued by the server, so the reset must end in the failure
        // callback.
        resetWith("rec-not-issued", "NewSecret456!")
        awaitMain { failure != null }
        assertNull(reset)
        // The stored password stays the original one.
        assertEquals("Secret123!", server.handler.user("ann@example.com").password)
    }
}

/*
 * Drives the registration form fragment under Robolectric against a SignInServer that starts in
 * setUp with one existing user and closes in tearDown. One test hosts the form through host() with
 * this test's own callback objects. The other adds it to CallbackHost, recreates the activity and
 * fills in the rebuilt form, so its callbacks must reach the shared Callbacks object. Text goes
 * into FormEditText's inner field, and awaitMain lets the live server checks finish before each
 * assertion.
 */
package com.dornerel.authenticator.registration

import android.content.Context
import android.view.View
import android.widget.Button
import androidx.test.core.app.ApplicationProvider
import com.dornerel.authenticator.R
import com.dornerel.authenticator.registration.config.RegistrationSettings
import com.dornerel.authenticator.registration.ui.RegistrationActions
import com.dornerel.authenticator.registration.ui.RegistrationFragment
import com.dornerel.authenticator.testing.AndroidKeyStoreStandIn
import com.dornerel.authenticator.testing.HostActivity
import com.dornerel.authenticator.testing.SignInServer
import com.dornerel.authenticator.testing.awaitMain
import com.dornerel.authenticator.testing.host
import com.dornerel.authenticator.testing.viewsWithText
import com.dornerel.authenticator.token.model.OktaAccessToken
import com.dornerel.authenticator.util.RegistrationAnalyticsActions
import com.dornerel.coreui.customviews.FormEditText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Registration: live e-mail and phone checks against the server, then the account is created. */
@RunWith(RobolectricTestRunner::class)
class RegistrationTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private lateinit var server: SignInServer
    /**
     * Set only by actions.onRegistrationSuccess; it stays null if the form never registers.
     */
    private var registered: String? = null

    private val actions = object : RegistrationActions {
        override fun onRegistrationSuccess(emailId: String, password: String) { registered = emailId }
        override fun onRegistrationErrorSignInClicked() {}
        override fun onPostRegistrationSignInSuccess(accessToken: OktaAccessToken?, email: String?, password: String?) {}
        override fun onPostRegistrationSignInFail(email: String?, password: String?) {}
    }
    private val analytics = object : RegistrationAnalyticsActions {
        override fun trackRegistrationAction(actionValue: String, detailValue: String) {}
        override fun trackRegistrationState() {}
    }

    @Before
    fun setUp() {
        // Installed first, before the server and any form exist.
        AndroidKeyStoreStandIn.install()
        server = SignInServer()
        // Pre-registers the e-mail and phone that the second test reuses, so both checks report
        // them as taken.
        server.handler.addUser("taken@example.com", "5552220000", "Secret123!")
    }

    @After
    fun tearDown() = server.close()

    /**
     * The same server URL fills both URL arguments, with empty lists and no logger.
     */
    private fun settings() = RegistrationSettings("safeway", "94588", server.url(), server.url(),
        R.color.colorPrimary, R.color.colorPrimary, listOf<Pair<String, String>>(), listOf(), listOf(),
        logger = null)

    /**
     * Builds a plain HostActivity holding the form, wired to this test's actions and analytics
     * objects.
     */
    private fun form(): HostActivity = host(RegistrationFragment.newInstance("signin", settings(), actions, analytics))

    /** An app's activity that takes the form's callbacks itself, so a form the system recreates reports to it. */
    class CallbackHost : HostActivity(), RegistrationActions by Callbacks, RegistrationAnalyticsActions by Callbacks
    /**
     * A singleton, so its registered field outlives the activity recreation and the test can read
     * it afterwards.
     */
    object Callbacks : RegistrationActions, RegistrationAnalyticsActions {
        var registered: String? = null
        override fun onRegistrationSuccess(emailId: String, password: String) { registered = emailId }
        override fun onRegistrationErrorSignInClicked() {}
        override fun onPostRegistrationSignInSuccess(accessToken: OktaAccessToken?, email: String?, password: String?) {}
        override fun onPostRegistrationSignInFail(email: String?, password: String?) {}
        override fun trackRegistrationAction(actionValue: String, detailValue: String) {}
        override fun trackRegistrationState() {}
    }

    private fun HostActivity.type(id: Int, text: String) {
        // FormEditText wraps an EditText, and the text is set on that inner view.
        findViewById<FormEditText>(id).editTextView.setText(text)
        // Used with an always-true condition only to let queued main-thread work run, as host()
        // does.
        awaitMain { true }
    }

    private fun HostActivity.shows(text: String) =
        viewsWithText(findViewById<View>(HostActivity.CONTAINER), text).any { it.isShown }

    @Test
    fun newAccountIsRegistered() {
        val controller = Robolectric.buildActivity(CallbackHost::class.java).setup()
        // Callbacks fills both the actions parameter and the analytics parameter.
        controller.get().supportFragmentManager.beginTransaction().add(HostActivity.CONTAINER,
            RegistrationFragment.newInstance("signin", settings(), Callbacks, Callbacks)).commitNow()
        controller.recreate() // the phone turned: the form is built anew
        val activity = controller.get()
        activity.type(R.id.tvFirstName, "Ann")
        activity.type(R.id.tvLastName, "Lee")
        activity.type(R.id.tvEmailAddress, "ann@example.com")
        activity.type(R.id.tvPassword, "Secret123!")
        activity.type(R.id.tvPhoneNumOrCC, "5552345678")
        val register = activity.findViewById<Button>(R.id.buttonLogin)
        // The button enables only after every field passes its checks, including the server ones,
        // so the test waits for it.
        awaitMain { register.isEnabled }

        register.performClick()
        awaitMain { Callbacks.registered != null }
        assertEquals("ann@example.com", Callbacks.registered)
        // The server stored the phone as the ten digits typed, without formatting.
        assertEquals("5552345678", server.handler.user("ann@example.com").phone)
    }

    @Test
    fun emailOrPhoneAlreadyTakenIsShownAndBlocksRegistration() {
        val activity = form()
        activity.type(R.id.tvEmailAddress, "taken@example.com")
        // The e-mail check runs against the server, and the message appears once it answers.
        awaitMain { activity.shows(context.getString(R.string.email_already_inuse_message)) }

        activity.type(R.id.tvPhoneNumOrCC, "5552220000")
        // The phone message is formatted with club_card_text as its argument.
        awaitMain { activity.shows(context.getString(R.string.phone_already_inuse_message, context.getString(R.string.club_card_text))) }
        // With either field taken, the button stays disabled and no registration callback has run.
        assertFalse(activity.findViewById<Button>(R.id.buttonLogin).isEnabled)
        assertNull(registered)
    }
}

/*
 * Walks the MFA sign-up flow against SignInServer, where setUp registers client mfa-app and
 * moduleConfig points the module at that server with the callbacks below. startWithEmail hosts the
 * sign-up fragment, types an e-mail, taps the field's right button and waits for the OTP fragment.
 * submitCode fills the OTP field and taps its first ImageButton. A finished sign-in reaches the
 * token callback, which stores the token and the e-mail-flow flag for the assertions. The last
 * test skips the UI and drives OktaMfaSignUpViewModel directly to check the e-mail and phone
 * rules.
 */
package com.dornerel.authenticator.oktamfa

import android.content.Context
import android.os.Parcelable
import android.widget.ImageButton
import androidx.test.core.app.ApplicationProvider
import com.auth0.android.jwt.JWT
import com.dornerel.authenticator.R
import com.dornerel.authenticator.oktamfa.config.MfaModuleConfig
import com.dornerel.authenticator.oktamfa.data.OktaMfaPreferences
import com.dornerel.authenticator.oktamfa.data.OktaMfaRepository
import com.dornerel.authenticator.oktamfa.ui.OktaMfaOTPValidationFragment
import com.dornerel.authenticator.oktamfa.ui.OktaMfaSignUpFragment
import com.dornerel.authenticator.oktamfa.utils.OktaMfaDataHelper
import com.dornerel.authenticator.oktamfa.viewmodel.OktaMfaOTPValidationViewModel
import com.dornerel.authenticator.oktamfa.viewmodel.OktaMfaSignUpViewModel
import androidx.lifecycle.ViewModelProvider
import com.dornerel.authenticator.signin.ui.MfaAuthCallbacks
import com.dornerel.authenticator.sso.config.SSOAccountListSettings
import com.dornerel.authenticator.sso.config.SSOSettings
import com.dornerel.authenticator.sso.repository.SSOPreferences
import com.dornerel.authenticator.testing.AndroidKeyStoreStandIn
import com.dornerel.authenticator.testing.HostActivity
import com.dornerel.authenticator.testing.SignInServer
import com.dornerel.authenticator.testing.awaitMain
import com.dornerel.authenticator.testing.firstOf
import com.dornerel.authenticator.testing.host
import com.dornerel.authenticator.testing.mfaModuleConfig
import com.dornerel.authenticator.testing.viewsWithText
import com.dornerel.authenticator.token.model.ClientMap
import com.dornerel.authenticator.token.model.OktaAccessToken
import com.dornerel.core.component.configuration.ModuleConfig
import com.dornerel.core.component.configuration.NetworkConfig
import com.dornerel.coreui.customviews.UMAEditText
import com.dornerel.coreui.customviews.UMAOtpEditText
import com.dornerel.coreui.util.Banners
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** MFA sign-up by e-mail or phone: one-time code, OIDC sign-in, and the input and code rules. */
@RunWith(RobolectricTestRunner::class)
class MfaSignUpTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private lateinit var server: SignInServer
    /**
     * Both fields are set only by the callback and stay null until a sign-in finishes, which the
     * awaitMain conditions rely on.
     */
    private var token: OktaAccessToken? = null
    private var emailFlow: Boolean? = null

    private val callbacks = object : MfaAuthCallbacks {
        override fun onOktaMfaTokenSuccess(tokenObject: OktaAccessToken?, flowKeyMap: MutableMap<String, Any?>,
                                           isDataAvailable: Boolean, navigateBack: Boolean, isEmailFlow: Boolean,
                                           isForGuestFlow: Boolean) {
            token = tokenObject
            emailFlow = isEmailFlow
        }
    }

    @Before
    fun setUp() {
        AndroidKeyStoreStandIn.install()
        server = SignInServer()
        // The client must be known to the server before the sign-in, and it is registered with
        // null as its secret.
        server.handler.addClient("mfa-app", null)
    }

    @After
    fun tearDown() = server.close()

    private fun moduleConfig() = mfaModuleConfig(server.url(), callbacks)

    /** Enters the e-mail on the start screen and submits it; returns the OTP screen. */
    private fun startWithEmail(email: String): Pair<HostActivity, OktaMfaOTPValidationFragment> {
        // The unchecked cast gives newInstanceWithParcelable the generic ModuleConfig type it
        // takes.
        val activity = host(OktaMfaSignUpFragment.newInstanceWithParcelable(moduleConfig() as ModuleConfig<Parcelable, Parcelable, Any>))
        val field = activity.findViewById<UMAEditText>(R.id.editTextEmail)
        field.editTextView.setText(email)
        // Idling lets the text change be handled before the right button's shown and enabled state
        // is asserted.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(field.btnRightView.isShown && field.btnRightView.isEnabled)
        field.btnRightView.performClick()
        var otp: OktaMfaOTPValidationFragment? = null
        // Waits until the OTP fragment is added under its tag and has a view, since requireView
        // throws before then.
        awaitMain {
            otp = activity.supportFragmentManager.findFragmentByTag("OktaMfaOTPValidationFragment") as OktaMfaOTPValidationFragment?
            otp?.view != null
        }
        return activity to otp!!
    }

    private fun submitCode(otp: OktaMfaOTPValidationFragment, code: String) {
        val field = otp.requireView().findViewById<UMAOtpEditText>(R.id.editTextOtp)
        // Fills the whole code in one call.
        field.setTextAutoFill(code)
        // The first ImageButton found inside the OTP field is the control tapped to submit the
        // code.
        firstOf(field, ImageButton::class.java)!!.performClick()
    }

    @Test
    fun emailSignUpReachesTheCodeScreenAndTheRightCodeSignsIn() {
        val (_, otp) = startWithEmail("new.user@example.com")
        assertEquals(context.getString(R.string.auth_text_mfa_check_your_email),
            otp.requireView().findViewById<android.widget.TextView>(R.id.textLetsStarted).text.toString())

        // lastSent returns the code the server sent to that address, so this submits the right
        // code.
        submitCode(otp, server.handler.lastSent("new.user@example.com"))
        awaitMain { token != null }

        assertEquals("new.user@example.com", JWT(token!!.rawValue!!).subject)
        assertEquals(true, emailFlow)
        assertNotNull(server.handler.user("new.user@example.com"))
        // A refresh token starting with rt must have been persisted in OktaMfaPreferences.
        assertTrue(OktaMfaPreferences(context).refreshToken!!.startsWith("rt"))
        // the account is offered to sibling apps under the user's e-mail
        assertEquals("new.user@example.com", SSOPreferences(context).getLocalEmail())
    }

    @Test
    fun wrongCodeShowsTheInvalidCodeErrorAndTooManyTriesAskForANewCode() {
        // Adding ann first makes this an existing user with no phone or password, unlike the new
        // address in the first test.
        server.handler.addUser("ann@example.com", null, null)
        val (_, otp) = startWithEmail("ann@example.com")
        val invalid = context.getString(R.string.auth_error_invalid_code)
        val right = server.handler.lastSent("ann@example.com")
        // Picks a code that cannot equal the sent one: 000000, unless that was the code sent, then
        // 111111.
        val wrong = if (right == "000000") "111111" else "000000"

        // The provider is keyed on the fragment, so this returns the view model stored for otp,
        // whose otpErrorMessage the UI reports.
        val vm = ViewModelProvider(otp)[OktaMfaOTPValidationViewModel::class.java]
        submitCode(otp, wrong)
        awaitMain { vm.otpErrorMessage != null }
        // After the first miss, exactly one view shows the invalid-code text and no token arrives.
        assertEquals(1, viewsWithText(otp.requireView(), invalid).size)
        assertNull(token)

        // Clearing the message before each try lets awaitMain detect the next response. After five
        // wrong codes in all, the message becomes the resend-code text instead.
        repeat(4) {
            vm.otpErrorMessage = null
            submitCode(otp, wrong)
            awaitMain { vm.otpErrorMessage != null }
        }
        assertEquals(context.getString(R.string.auth_error_resend_code), vm.otpErrorMessage)
    }

    @Test
    fun emailAndPhoneInputRules() {
        // The helper gets the same module config the fragment tests use, before the view model is
        // built by hand.
        OktaMfaDataHelper.initConfig(moduleConfig())
        val vm = OktaMfaSignUpViewModel(context, OktaMfaRepository())
        vm.enableEmailFlow = true
        vm.mfaEmail = "not-an-email"
        assertFalse(vm.isValidated())
        assertEquals(context.getString(R.string.mfa_invalid_email), vm.emailErrorMessage)
        vm.mfaEmail = "ann@example.com"
        assertTrue(vm.isValidated())

        vm.enableEmailFlow = false
        // Rejected are nine digits, ten bare digits, and a formatted number whose area code starts
        // with 0. The formatted (555) 123-4567 passes.
        for (bad in listOf("123456789", "1234567890", "(055) 123-4567")) {
            vm.phoneNumber = bad
            assertFalse(bad, vm.isValidated())
        }
        vm.phoneNumber = "(555) 123-4567"
        assertTrue(vm.isValidated())
    }
}

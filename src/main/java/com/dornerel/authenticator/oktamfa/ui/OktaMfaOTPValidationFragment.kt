/*
 * Runs the screen where a user enters a one-time passcode sent to an email address or phone
 * number, during either sign-in or sign-up. The flow's values come from the fragment arguments and
 * are copied into the view model in initViews. Submitting or resending passes argument values to
 * the view model and observes the LiveData it returns. A successful validation stores a session
 * token, authorizes it and observes the session result, which ends in the shared callback
 * listener. Failures go to error screens or show an inline OTP error with an accessibility
 * announcement. Each request calls reportTimer with a timer name, and the matching observer calls
 * trackTimer with the same name.
 */
package com.dornerel.authenticator.oktamfa.ui

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.obdaria.core.analytics.audit.debug
import com.obdaria.core.analytics.audit.reportTimer
import com.obdaria.core.analytics.audit.trackTimer
import com.dornerel.android.network.utils.NetworkUtils
import com.dornerel.authenticator.R
import com.dornerel.authenticator.databinding.AndAuthOktaMfaOtpValidationFragmentBinding
import com.dornerel.authenticator.oktamfa.data.OktaMfaRepository
import com.dornerel.authenticator.oktamfa.model.OktaMfaOTPResponse
import com.dornerel.authenticator.oktamfa.model.OktaMfaResendResponse
import com.dornerel.authenticator.oktamfa.utils.OktaMfaDataHelper
import com.dornerel.authenticator.oktamfa.viewmodel.OktaMfaOTPValidationViewModel
import com.dornerel.authenticator.signin.ui.MfaAuthCallbacks
import com.dornerel.authenticator.token.model.OktaAccessToken
import com.dornerel.authenticator.util.Constants
import com.dornerel.authenticator.util.OktaMfaBaseFragment
import com.dornerel.authenticator.util.StringUtils
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.coreui.customviews.UMAOtpEditText
import com.dornerel.coreui.util.CoreUIUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Overrides the base fragment's callApiAgain and callStartOver hooks, so that error screens opened
 * through navigateToErrorScreen can retry a request or restart the flow here.
 */
class OktaMfaOTPValidationFragment : OktaMfaBaseFragment() {

    /**
     * viewModel and binding are lateinit and are assigned in onCreateView, so any earlier use
     * throws.
     */
    private lateinit var viewModel: OktaMfaOTPValidationViewModel
    private lateinit var binding: AndAuthOktaMfaOtpValidationFragmentBinding
    /**
     * Taken from OktaMfaDataHelper in initViews; while it is null, a successful session produces
     * no callback because of the safe call in oktaSessionObserver.
     */
    private var callBackListener: MfaAuthCallbacks? = null

    companion object {
        /**
         * Whether the sign-in or sign-up name is used depends on viewModel.userExisted; the same
         * name must go to reportTimer and to trackTimer for one request.
         */
        const val SIGN_UP_OTP_TIMER_NAME = "Mfa Sign Up Otp Validation Api"
        const val SIGN_UP_OTP_RESEND_TIMER_NAME = "MFA Sign Up Resend Otp Validation Api"
        const val SIGN_IN_OTP_TIMER_NAME = "MFA Sign In Otp Validation Api"
        const val SIGN_IN_OTP_RESEND_TIMER_NAME = "MFA Sign In Resend Otp Validation Api"
        /**
         * These codes are compared for equality to choose an error screen, and checked with
         * contains to decide whether the inline OTP error is suppressed.
         */
        const val ERROR_CODE_PASSWORD_RESET = "CSMS0148"
        const val ERROR_CODE_LOCKED_OUT = "CSMS0149"
        /**
         * Screen names passed to debug in initViews; the choice depends on userType and
         * userExisted.
         */
        const val MFA_EMAIL_SIGN_IN_OTP = "MFA-Email-SignIn-VerifyOTPView Loaded"
        const val MFA_EMAIL_SIGN_UP_OTP = "MFA-Email-SignUp-VerifyOTPView Loaded"
        const val MFA_MOBILE_SIGN_IN_OTP = "MFA-Mobile-SignIn-VerifyOTPView Loaded"
        const val MFA_MOBILE_SIGN_UP_OTP = "MFA-Mobile-SignUp-VerifyOTPView Loaded"

        @JvmStatic
        fun newInstance(): OktaMfaOTPValidationFragment {
            return OktaMfaOTPValidationFragment()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // binding is already set here, because onCreateView runs before onViewCreated.
        binding.textStartOver.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
    }

    override fun onCreateView(
        layoutInflaters: LayoutInflater,
        viewGroup: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {

        // With SOFT_INPUT_ADJUST_RESIZE the window shrinks when the keyboard opens, which
        // scrollViewToBottom relies on to bring the field into view.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        // With no context it returns a null view, so binding and viewModel stay unset and
        // onViewCreated is not called.
        context?: return null
        val factory = OktaMfaOTPValidationViewModel.Factory(
            requireContext(),
            OktaMfaRepository()
        )
        // The provider is scoped to this fragment, so the factory only builds a new view model
        // when none exists for this fragment yet.
        viewModel = ViewModelProvider(this, factory).get(OktaMfaOTPValidationViewModel::class.java)
        binding = DataBindingUtil.inflate(
            layoutInflaters,
            R.layout.and_auth_okta_mfa_otp_validation_fragment, viewGroup, false
        )
        // initViews needs both viewModel and binding, so it must stay after both assignments.
        initViews()

        return binding.root
    }

    private fun initViews() {
        binding.fragment = this@OktaMfaOTPValidationFragment
        binding.viewModel = viewModel
        // A missing argument gives false here, and null for each string value below.
        viewModel.recycledPhoneLoginFlow =
            (arguments?.getBoolean("recycled-phone-login-flow") ?: false) as Boolean
        viewModel.userType = arguments?.getString("user-type")
        // userType is stored as a field and also passed to setUserTypeValue; userTypeValue is what
        // onTryDiffOptionClicked sends back.
        viewModel.setUserTypeValue(arguments?.getString("user-type"))
        viewModel.userContactInfo = arguments?.getString("user-value")
        // userExisted, read after this call, chooses the timer names and screen names, and decides
        // whether focusing the OTP field scrolls.
        viewModel.setUserExists(arguments?.getString("user-exists"))
        viewModel.stateToken = arguments?.getString("state-token")
        // The disclaimer text is only built when userOtpSentInfo is non-null.
        viewModel.userOtpSentInfo?.let { StringUtils.spannableDisclaimerText(requireActivity(), it, binding.textWeHave, null, viewModel.userContactInfo, R.color.colorPrimaryVariant) }
        callBackListener = OktaMfaDataHelper.callbackListener as MfaAuthCallbacks?
        viewModel.analyticsCall()
        // For example, userType "email" with userExisted true gives MFA_EMAIL_SIGN_IN_OTP; any
        // other userType, null included, uses a mobile name.
        val screenName = if (viewModel.userType == "email") {
            if (viewModel.userExisted) MFA_EMAIL_SIGN_IN_OTP else MFA_EMAIL_SIGN_UP_OTP
        }else{
            if (viewModel.userExisted) MFA_MOBILE_SIGN_IN_OTP else MFA_MOBILE_SIGN_UP_OTP
        }
        debug("OktaMfaOTPValidationFragment", screenName, true)
        binding.editTextOtp.setOnUmaEventChangeListener(object : UMAOtpEditText.UmaEditTextEventChangeListener {

            override fun onFocusChanged(hasFocus: Boolean) {
                if(hasFocus){
                    // Only the sign-up flow scrolls to the bottom when the field gains focus.
                    if (!viewModel.userExisted) {
                        scrollViewToBottom()
                    }
                }
            }

            override fun onEditorActionListener(
                view: TextView,
                actionId: Int,
                keyEvent: KeyEvent?,
                otpEntered: Boolean
            ) {
                // Either a hardware Enter key or the IME Done action submits, but only when
                // otpEntered is true, so a partly typed code is not sent from the keyboard.
                if (keyEvent?.keyCode == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE) {
                    if (otpEntered) {
                        onOTPValidationClicked()
                    }
                }

            }

        })
    }

    private fun scrollViewToBottom() {
        // Launched in the view lifecycle scope, so it is cancelled if the view is destroyed during
        // the delay. The offset is measured after the delay.
        viewLifecycleOwner.lifecycleScope.launch {
            delay(Constants.SCREEN_SCORLL_DELAY_TIME)
            val child: View =
                binding.scrollLyt.getChildAt(binding.scrollLyt.childCount - 1)
            val bottom: Int = child.bottom + binding.scrollLyt.getPaddingBottom()
            val sy: Int = binding.scrollLyt.getScrollY()
            val scrollViewHeight: Int = binding.scrollLyt.getHeight()
            // Example: last child bottom 1200 plus padding 40 gives 1240; scrollY 300 and height
            // 800 give 1100, so it scrolls down by 140. When the bottom is already visible, delta
            // is zero or negative.
            val delta = bottom - (sy + scrollViewHeight)
            binding.scrollLyt.smoothScrollBy(0, delta)
        }
    }

    /**
     * Error screens return here with a request key. verify_otp_requestKey repeats the validation
     * and send_code_via_email_requestKey repeats the resend. Any other key, such as otp_requestKey
     * from a failed session, authorizes the stored sessionToken again.
     */
    override fun callApiAgain(requestKey: String) {
        super.callApiAgain(requestKey)
        if (requestKey == "verify_otp_requestKey") {
            onOTPValidationClicked()
        } else if (requestKey == "send_code_via_email_requestKey") {
            onResendCodeClicked()
        } else {
            viewModel.isProgressBarShown = true
            viewModel.authorizeSessionClient(viewModel.sessionToken)
        }
    }

    override fun callStartOver() {
        super.callStartOver()
        onStartOverClicked()
    }

    fun onDidNotGetACodeTitleClicked() {
        // isSelected mirrors the toggled flag, and the announcement reads the new expanded or
        // collapsed state.
        viewModel.didNotGetACodeExpanded = !viewModel.didNotGetACodeExpanded
        binding.didNotGetACodeTitle.isSelected = viewModel.didNotGetACodeExpanded
        context?.let {
            binding.didNotGetACodeTitle.announceForAccessibility(
                it.getString(if (viewModel.didNotGetACodeExpanded) R.string.auth_status_expanded else R.string.auth_status_collapsed))
        }
    }

    fun onBackBtnClicked() {
        context?.let { CoreUIUtils.hideKeyboard(it, view) }
        binding.editTextOtp.clearFocus()
        // Pops back to the entry named after OktaMfaSignUpFragment, removing that entry too, after
        // hiding the keyboard and dropping focus.
        parentFragmentManager.popBackStack(
            OktaMfaSignUpFragment::class.java.simpleName,
            FragmentManager.POP_BACK_STACK_INCLUSIVE
        )
    }

    fun onTryDiffOptionClicked() {
        // The result is set before popping, so the previous screen receives userTypeValue under
        // "try_diff_mobile".
        setFragmentResult(
            "try_mobile_request_key", bundleOf(
                "try_diff_mobile" to
                        viewModel.userTypeValue
            )
        )
        onBackBtnClicked()
    }

    fun onResendCodeClicked() {
        context?.let { CoreUIUtils.hideKeyboard(it, view) }
        // reportTimer runs before the network check, and the typed code is cleared even when the
        // device is offline.
        reportTimer(if (viewModel.userExisted) SIGN_IN_OTP_RESEND_TIMER_NAME else SIGN_UP_OTP_RESEND_TIMER_NAME)
        binding.editTextOtp.clearText()
        binding.editTextOtp.clearFocus()
        // Without network nothing is requested and the progress bar is not shown.
        if (NetworkUtils.isNetworkAvailable(requireContext())) {
            viewModel.isProgressBarShown = true
            val stateToken = viewModel.stateToken
            // Missing arguments become empty strings, not null.
            val factorId = arguments?.getString("factor-id", "") ?: ""
            val expiresAt = arguments?.getString("expires-at", "") ?: ""
            val userId = arguments?.getString("user-id", "") ?: ""
            var profileLogin = arguments?.getString("profile-login", "") ?: ""
            val userStatus = arguments?.getBoolean("signup-user-object-optional", false) ?: false
            // When signup-user-object-optional is true, the contact info replaces profile-login,
            // or "" if it is null. Validation does not make this replacement.
            if (userStatus)
                profileLogin = viewModel.userContactInfo ?: ""
            viewModel.resendAuthorization(
                factorId, stateToken, expiresAt,
                userId,
                profileLogin, userStatus, OktaMfaDataHelper.otpConfig
            ).observe(viewLifecycleOwner, oktaResendCodeObserver)
        }
    }

    fun onOTPValidationClicked() {
        // Offline, nothing happens at all: no timer, no keyboard change and no progress bar.
        if (NetworkUtils.isNetworkAvailable(requireContext())) {
            context?.let { CoreUIUtils.hideKeyboard(it, view) }
            reportTimer(if (viewModel.userExisted) SIGN_IN_OTP_TIMER_NAME else SIGN_UP_OTP_TIMER_NAME)
            viewModel.isProgressBarShown = true
            val stateToken = viewModel.stateToken
            val factorId = arguments?.getString("factor-id", "") ?: ""
            val userId = arguments?.getString("user-id", "") ?: ""
            val profileLogin =
                arguments?.getString("profile-login", "") ?: ""
            val userStatus = arguments?.getBoolean("signup-user-object-optional", false) ?: false
            // The passcode is read from the field at submission time.
            viewModel.passCode = binding.editTextOtp.getText()
            viewModel.postOTPValidationDetails(
                factorId, stateToken, userId, profileLogin,
                userStatus, OktaMfaDataHelper.otpConfig
            ).observe(
                viewLifecycleOwner,
                oktaValidateOTPObserver
            )
        }
    }

    fun onStartOverClicked() {
        // The flag result is published before popping back, so the listener receives it.
        setFragmentResult("start_over_back_req_key", bundleOf("start_over_back" to true))
        onBackBtnClicked()
    }

    /**
     * On success the session token is stored, as "" when data or the token is null, then
     * authorized, and oktaSessionLiveData is observed afterwards. On failure the code chooses
     * between a retry screen, a navigation screen and the inline error.
     */
    private val oktaValidateOTPObserver =
        Observer<DataWrapper<OktaMfaOTPResponse>> { response ->
            trackTimer(if (viewModel.userExisted) SIGN_IN_OTP_TIMER_NAME else SIGN_UP_OTP_TIMER_NAME)
            if (response.status == DataWrapper.STATUS.SUCCESS) {
                val otpResponseModel = response.data
                viewModel.sessionToken = otpResponseModel?.sessionToken ?: ""
                viewModel.authorizeSessionClient(viewModel.sessionToken)
                viewModel.oktaSessionLiveData.observe(
                    viewLifecycleOwner,
                    oktaSessionObserver
                )
            } else {
                if (response.customErrorObject as Boolean) {
                    val btnText =
                        getString(R.string.auth_reset_password_error_dialog_cta_2)
                    // This screen's retry returns "verify_otp_requestKey" through callApiAgain,
                    // which repeats the validation.
                    navigateToErrorScreen("verify_otp_requestKey", btnText)
                } else {
                    if (response.errorCode == ERROR_CODE_PASSWORD_RESET) {
                        val btnText =
                            getString(R.string.auth_reset_password_error_dialog_cta_2)
                        navigateToErrorScreen(
                            "signup_requestKey_password_failure",
                            btnText, viewModel.userContactInfo
                        )
                    } else if (response.errorCode == ERROR_CODE_LOCKED_OUT) {
                        // A lock-out only opens an error screen for email users; for phone users
                        // it only clears the text.
                        if (viewModel.userType == "email") {
                            val btnText = getString(R.string.auth_reset_password_error_dialog_cta_2)
                            navigateToErrorScreen(
                                "signup_locked_out",
                                btnText, viewModel.userContactInfo
                            )
                        }
                    }

                    // Example: a phone user gets "CSMS0149", so there is no screen and no inline
                    // error, only cleared text. A null errorCode makes both checks null, and null
                    // != true is true, so the inline error is shown.
                    if (response.errorCode?.contains(ERROR_CODE_PASSWORD_RESET) != true &&
                        response.errorCode?.contains(ERROR_CODE_LOCKED_OUT) != true
                    ) {
                        binding.editTextOtp.setShowError(true)
                        viewModel.otpError(response.errorCode)
                        sendAccessibilityEvent()
                    }

                    binding.editTextOtp.clearText()
                }
                // Every failure path hides the progress bar, clears focus and logs the error code
                // and message.
                viewModel.isProgressBarShown = false
                binding.editTextOtp.clearFocus()
                viewModel.analyticsTrackErrorAction(response.errorCode, response.message)
            }
        }

    private val oktaResendCodeObserver =
        Observer<DataWrapper<OktaMfaResendResponse>> { response ->
            trackTimer(if (viewModel.userExisted) SIGN_IN_OTP_RESEND_TIMER_NAME else SIGN_UP_OTP_RESEND_TIMER_NAME)
            // The progress bar is hidden before checking the status, so it is hidden on every
            // outcome.
            viewModel.isProgressBarShown = false
            if (response.status == DataWrapper.STATUS.SUCCESS) {
                val otpResponseModel = response.data
                // The state token from the resend, possibly null, replaces the old one, and the
                // next validation uses it.
                viewModel.stateToken = otpResponseModel?.stateToken
                viewModel.setResendCodeAPIWaitTimer()
            } else {
                viewModel.otpError(response.errorCode)
                context?.let { CoreUIUtils.hideKeyboard(it, view) }
                sendAccessibilityEvent()
            }
        }

    private val oktaSessionObserver =
        Observer<DataWrapper<OktaAccessToken>> { sessionToken ->
            if (sessionToken.status == DataWrapper.STATUS.SUCCESS) {
                clearStack()
                // The "create-account-success" action is built for every successful session,
                // whether or not userExisted is true.
                val analyticsData = OktaMfaDataHelper.analyticTrackActionWithUser("create-account-success", viewModel.analyticsScreen)
                // Passes !userExisted and whether userType is "email" as the flag arguments, along
                // with the token data.
                callBackListener?.onOktaMfaTokenSuccess(sessionToken.data, analyticsData, false,!viewModel.userExisted, viewModel.userType == "email", false)
            } else {
                viewModel.isProgressBarShown = false
                val btnText = getString(R.string.auth_text_mfa_start_over)
                // "otp_requestKey" matches no named branch in callApiAgain, so retrying authorizes
                // the stored session token again.
                navigateToErrorScreen("otp_requestKey", btnText)
            }
        }

    /**
     * Runs only when accessibility is enabled. It is called right after viewModel.otpError and
     * announces whatever otpErrorMessage holds at that point.
     */
    fun sendAccessibilityEvent() {
        if (isAccessibilityEnabled()) {
            val event = AccessibilityEvent.obtain()
            event.eventType = AccessibilityEvent.TYPE_ANNOUNCEMENT
            event.text.add(viewModel.otpErrorMessage)
            val accessibilityManager: AccessibilityManager = context?.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
            accessibilityManager.sendAccessibilityEvent(event)
        }
    }

}

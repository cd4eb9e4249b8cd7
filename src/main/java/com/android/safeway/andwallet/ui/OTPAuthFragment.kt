/*
 * Runs the phone-number and four-digit one-time-code screen, binding OTPAuthViewModel to the
 * layout and reacting to events it posts through its callback LiveData. Focus moves, progress
 * dialogs and alerts are handled inline. GET_OTP, VERIFY_OTP and RESEND_OTP first go through
 * verifyAccessToken, which checks connectivity and refreshes an expired access token before
 * handleCallback calls the view model. The otpLoadOptions argument decides whether a saved number
 * finishes the activity or leads to link-account info. handleBackPressed steps back from code
 * entry to number entry.
 */
package com.android.safeway.andwallet.ui

import android.os.Bundle
import android.telephony.PhoneNumberFormattingTextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.android.safeway.andwallet.R
import com.android.safeway.andwallet.databinding.WalletOtpFragmentBinding
import com.android.safeway.andwallet.preferences.WalletPreferences
import com.android.safeway.andwallet.util.Utils
import com.android.safeway.andwallet.util.WalletAnalyticsHelper
import com.android.safeway.andwallet.util.WalletLogger
import com.android.safeway.andwallet.viewmodel.OTPAuthViewModel
import com.android.safeway.andwallet.viewmodel.OTPAuthViewModel.CALLBACK
import com.dornerel.android.network.utils.NetworkUtils
import com.dornerel.authenticator.oktamfa.data.OktaMfaPreferences
import com.dornerel.authenticator.token.data.OktaPreferences
import com.dornerel.authenticator.token.data.TokenRepository
import com.dornerel.authenticator.token.model.OktaAccessToken
import com.dornerel.core.component.data.DataWrapper

class OTPAuthFragment : BaseFragment() {
    private val tag: String = "OTPAuthFragment"

    private lateinit var binding: WalletOtpFragmentBinding
    private lateinit var viewModel: OTPAuthViewModel
    /**
     * Read from the arguments in onCreateView. Copied into viewModel.prefilled both on bind and on
     * back, and it picks the branch taken once the number is saved.
     */
    private var otpLoadOptions = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Without arguments or without the key, the flag stays false.
        arguments?.also {
            otpLoadOptions = it.getBoolean("otpLoadOptions", false)
        }
        binding = DataBindingUtil.inflate(inflater, R.layout.wallet_otp_fragment, container, false)
        // Lets the layout's bindings observe LiveData against this fragment's lifecycle.
        binding.lifecycleOwner = this
        val factory = OTPAuthViewModel.Factory(walletActivity.settings, walletActivity.application)
        // Scoped to the fragment, so the provider returns the same view model while the fragment
        // lives; the factory hands it the activity's settings and application.
        viewModel = ViewModelProvider(this, factory).get(OTPAuthViewModel::class.java)
        bindViewModel(binding)
        return binding.root
    }

    /**
     * Returns true only when the press was consumed: after a code was sent, it goes back to the
     * number step, restores prefilled from the argument and empties the code cells. Otherwise it
     * returns false and leaves the press to the caller.
     */
    fun handleBackPressed(): Boolean {
        if (viewModel.otpSent) {
            viewModel.otpSent = false
            viewModel.prefilled = otpLoadOptions
            clearOtpFields()
            return true
        }
        return false
    }

    /**
     * Empties all four digit fields, then resets the view model's state.
     */
    private fun clearOtpFields() {
        binding.otpDigit1.setText("")
        binding.otpDigit2.setText("")
        binding.otpDigit3.setText("")
        binding.otpDigit4.setText("")
        viewModel.reset()
    }

    private fun bindViewModel(binding: WalletOtpFragmentBinding) {
        binding.setViewModel(viewModel)
        // Formats the number as it is typed, using US conventions.
        binding.phoneNumberInput.addTextChangedListener(PhoneNumberFormattingTextWatcher("US"))
        viewModel.prefilled = otpLoadOptions
        // Events are observed with the view's lifecycle owner, so each created view registers its
        // own observer.
        viewModel.callback.observe(viewLifecycleOwner, {
            handleViewModelEvent(binding, it)
        })
    }

    private fun handleViewModelEvent(binding: WalletOtpFragmentBinding, callback: CALLBACK?) {
        // No case exists for the fourth cell; null and unlisted events fall to the empty else.
        when (callback) {
            // Each filled OTP cell moves focus on to the next one
            CALLBACK.INSERT_CELL1 -> {
                binding.otpDigit2.requestFocus()
            }
            CALLBACK.INSERT_CELL2 -> {
                binding.otpDigit3.requestFocus()
            }
            CALLBACK.INSERT_CELL3 -> {
                binding.otpDigit4.requestFocus()
            }
            // The three network events share one path, and verifyAccessToken passes the same value
            // on to handleCallback.
            CALLBACK.GET_OTP -> {
                verifyAccessToken(CALLBACK.GET_OTP)
            }
            CALLBACK.VERIFY_OTP -> {
                verifyAccessToken(CALLBACK.VERIFY_OTP)
            }
            CALLBACK.GENERIC_ERROR -> {
                Utils.showAlert(
                    walletActivity,
                    "",
                    getString(R.string.otp_generic_error),
                    false
                )
            }
            CALLBACK.RESEND_OTP -> {
                verifyAccessToken(CALLBACK.RESEND_OTP)
            }

            // The view model's connectPayNo is stored for tracking in both branches. With
            // otpLoadOptions, the auth state is marked true and the activity finishes; otherwise
            // link-account info is shown.
            CALLBACK.UPDATE_CONNECT_PAY_NO -> {
                Utils.hideKeyboard(walletActivity)
                Utils.dismissDialog()
                val walletPreferences = WalletPreferences(walletActivity)
                walletPreferences.setZtpCpNumberForTracking(viewModel.connectPayNo)
                if (otpLoadOptions) {
                    val walletPreferences = WalletPreferences(walletActivity)
                    walletPreferences.setOtpAuthState(true)
                    walletActivity.finish()
                } else {
                    showLinkAccountInfo()
                }
            }

            CALLBACK.SHOW_PROGRESS -> {
                Utils.showLoadingDialog(walletActivity, false)
            }

            CALLBACK.HIDE_PROGRESS -> {
                Utils.dismissDialog()
            }

            else -> {

            }
        }
    }

    // Refreshes an expired access token before running the requested OTP action
    private fun verifyAccessToken(callback: CALLBACK) {
        Utils.hideKeyboard(walletActivity)
        // Does nothing when activity is null.
        activity?.let { it ->
            if (NetworkUtils.isNetworkAvailable(it)) {
                // An unexpired token runs the action at once; an expired one is refreshed first,
                // and the action waits for the result.
                if (Utils.isTokenExpired(walletActivity.settings.accessToken)) {
                    val oktaPreferences = OktaPreferences(walletActivity)
                    oktaPreferences.setRefreshToken(walletActivity.settings.refreshToken)
                    Utils.showLoadingDialog(walletActivity)
                    val tokenRepository = TokenRepository(walletActivity)
                    // A client map built from the environment and the user's MFA status is sent
                    // unless appName is "ztp", in which case null is passed.
                    tokenRepository.fetchAccessToken(
                        true, if (walletActivity.settings.appName != "ztp") Utils.getClientMap(
                            walletActivity.settings.environment,
                            OktaMfaPreferences(it).isOktaMfaUser
                        ) else null
                    )
                    // Each refresh creates its own repository, so this observer watches only this
                    // fetch's LiveData.
                    binding.lifecycleOwner?.let { it1 ->
                        tokenRepository.liveData.observe(it1, { renewTokenAPIResponse ->
                            if (renewTokenAPIResponse.status == DataWrapper.STATUS.SUCCESS) {
                                // The new raw token is written to settings before handleCallback
                                // runs.
                                walletActivity.settings.accessToken =
                                    (renewTokenAPIResponse.data as OktaAccessToken?)?.rawValue ?: ""
                                handleCallback(callback)
                            } else {
                                // On failure the loading dialog is dismissed, the message is
                                // audited and logged, and an alert is shown; the requested action
                                // does not run.
                                Utils.dismissDialog()
                                WalletAnalyticsHelper.audit(
                                    tag,
                                    "Refresh Access Token Failed - " + renewTokenAPIResponse.message,
                                    true
                                )
                                WalletLogger.log(
                                    tag, "Refresh Access Token Failed \n" +
                                            " Response Message: " + renewTokenAPIResponse.message
                                )
                                Utils.showAlert(
                                    walletActivity,
                                    "",
                                    getString(R.string.token_refresh_failed_message),
                                    true
                                )
                            }
                        })
                    }
                } else {
                    handleCallback(callback)
                }
            } else {
                // Offline, only a network alert is shown and no request is made.
                val title = getString(R.string.auth_network_problem)
                val message = getString(R.string.auth_network_problem_message)
                Utils.showAlert(walletActivity, title, message, true)
            }

        }
    }

    /**
     * Maps the network events to view model calls. GET_OTP sets resendPending false and RESEND_OTP
     * sets it true before the same sendOtpRequest call, so the view model can tell the two apart.
     * Any other value is ignored.
     */
    private fun handleCallback(callback: CALLBACK) {
        when (callback) {
            CALLBACK.GET_OTP -> {
                viewModel.resendPending = false
                viewModel.sendOtpRequest()
            }

            CALLBACK.VERIFY_OTP -> {
                viewModel.verifyOtp()
            }

            CALLBACK.RESEND_OTP -> {
                viewModel.resendPending = true
                viewModel.sendOtpRequest()
            }

            else -> {}
        }
    }
}

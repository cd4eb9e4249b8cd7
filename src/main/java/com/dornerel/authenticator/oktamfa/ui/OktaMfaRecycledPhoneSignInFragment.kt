/*
 * Shows a screen for a phone-sign-up case that lets the user have a code sent by email. The state
 * token, factor id and contact details come from its arguments. On success it keeps the new state
 * token and opens OktaMfaOTPValidationFragment with a rebuilt bundle; on failure it opens the
 * error screen with a retry key. Start-over and try-different-option post fragment results that
 * OktaMfaSignUpFragment listens for, then pop the back stack. The base-class callbacks
 * callApiAgain, callStartOver and callTryDiffOption lead back into these same actions.
 */
package com.dornerel.authenticator.oktamfa.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.dornerel.android.network.utils.NetworkUtils
import com.dornerel.authenticator.R
import com.dornerel.authenticator.databinding.AndAuthMfaRecycledPhoneSigninFragmentBinding
import com.dornerel.authenticator.oktamfa.data.OktaMfaRepository
import com.dornerel.authenticator.oktamfa.model.OktaMfaResendResponse
import com.dornerel.authenticator.oktamfa.utils.OktaMfaDataHelper
import com.dornerel.authenticator.oktamfa.viewmodel.OktaMfaRecycledPhoneSingInViewModel
import com.dornerel.authenticator.util.OktaMfaBaseFragment
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.core.component.utils.addFragmentHidingPrevious
import com.dornerel.coreui.util.CoreUIUtils

class OktaMfaRecycledPhoneSignInFragment : OktaMfaBaseFragment() {
    private lateinit var binding: AndAuthMfaRecycledPhoneSigninFragmentBinding
    private lateinit var viewModel: OktaMfaRecycledPhoneSingInViewModel
    /**
     * Holds the container given to onCreateView; navigateToOtpScreen uses its id as the target for
     * the next fragment and stops without navigating when it is null.
     */
    private var containerVal: ViewGroup? = null

    companion object {
        @JvmStatic
        fun newInstance() = OktaMfaRecycledPhoneSignInFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        containerVal = container
        // Without a context no view is returned, and neither the view model nor the binding is
        // created.
        context ?: return null
        viewModel = ViewModelProvider(
            this,
            OktaMfaRecycledPhoneSingInViewModel.Factory(
                requireContext(),
                OktaMfaRepository()
            )
        )[OktaMfaRecycledPhoneSingInViewModel::class.java]
        binding = DataBindingUtil.inflate(
            inflater, R.layout.and_auth_mfa_recycled_phone_signin_fragment,
            container, false
        )
        initViews()
        return binding.root
    }

    private fun initViews() {
        binding.fragment = this
        binding.viewModel = viewModel
        // These keys match the bundle built by
        // OktaMfaSignUpFragment.navigateToOktaMfaRecycledPhoneSignInFragment, where "user-value"
        // is the email or phone number entered on sign-up.
        viewModel.userContactInfo = arguments?.getString("user-value")
        viewModel.stateToken = arguments?.getString("state-token")
        viewModel.profileEmailValue = arguments?.getString("profile-email-value")
    }

    /**
     * The spinner is cleared whatever the outcome. On success the response token (null if data is
     * null) replaces stateToken before navigateToOtpScreen reads it. Any other status opens the
     * error screen under "send_code_via_email_requestKey", the key that callApiAgain matches to
     * retry.
     */
    private val oktaResendCodeObserver = Observer<DataWrapper<OktaMfaResendResponse>> {
        viewModel.isProgressBarShown = false
        when (it.status) {
            DataWrapper.STATUS.SUCCESS -> {
                viewModel.stateToken = it.data?.stateToken
                navigateToOtpScreen()
            }

            else -> {
                navigateToErrorScreen(
                    "send_code_via_email_requestKey",
                    getString(R.string.auth_take_over_try_a_different_email_address)
                )
            }
        }
    }

    fun onSendCodeViaEmailClicked() {
        // The spinner is turned on only once the network check passes, so with no network no
        // request is made and the spinner is not shown.
        if (NetworkUtils.isNetworkAvailable(requireContext())) {
            viewModel.isProgressBarShown = true
            val stateToken = viewModel.stateToken
            // A missing "factor-id" or null arguments send "". Each click adds an observer on the
            // returned LiveData, tied to viewLifecycleOwner so it is dropped with the view.
            viewModel.sendCodeViaEmail(
                arguments?.getString("factor-id", "") ?: "",
                stateToken,
                OktaMfaDataHelper.otpConfig
            )
                .observe(viewLifecycleOwner, oktaResendCodeObserver)
        }
    }

    private fun navigateToOtpScreen() {
        val bundle = Bundle()
        bundle.putString("state-token", viewModel.stateToken)
        bundle.putString("factor-id", arguments?.getString("factor-id"))
        bundle.putString("expires-at", arguments?.getString("expires-at"))
        bundle.putString("user-id", arguments?.getString("user-id"))
        bundle.putString("user-type", arguments?.getString("user-type"))
        // "user-value" is filled from "profile-email-value", the email the code was just sent to,
        // not from the contact entered on sign-up.
        bundle.putString("user-value", arguments?.getString("profile-email-value"))
        bundle.putString("user-exists", arguments?.getString("user-exists"))
        bundle.putString("profile-login", arguments?.getString("profile-login"))
        bundle.putBoolean(
            "signup-user-object-optional",
            arguments?.getBoolean("signup-user-object-optional") ?: false
        )
        bundle.putBoolean("recycled-phone-login-flow", true)
        // The new bundle is given to the OTP screen only, so this fragment keeps its original
        // arguments for later sends.
        val fragment = OktaMfaOTPValidationFragment.newInstance()
        fragment.arguments = bundle
        // The OTP fragment is built first, but nothing is shown if the container or the activity
        // is gone.
        val container = containerVal ?: return
        val fragmentActivity = activity ?: return
        fragmentActivity.addFragmentHidingPrevious(
            fragment,
            OktaMfaOTPValidationFragment::class.java.simpleName,
            OktaMfaRecycledPhoneSignInFragment::class.java.simpleName,
            container.id
        )
    }

    fun onStartOverClicked() {
        // Deliver the result before popping the fragment.
        setFragmentResult(
            "start_over_back_req_key",
            bundleOf("start_over_back" to true)
        )
        onBackBtnClicked()
    }

    fun onTryDiffOptionClicked() {
        // Deliver the result before popping the fragment.
        setFragmentResult(
            "try_mobile_request_key",
            bundleOf(
                "try_diff_mobile" to getString(R.string.auth_take_over_welcome_back)
            )
        )
        onBackBtnClicked()
    }

    private fun onBackBtnClicked() {
        context?.let {
            CoreUIUtils.hideKeyboard(it, view)
        }
        // Pops the top entry of the parent fragment manager, which is normally this screen since
        // it was added by addFragmentHidingPrevious.
        parentFragmentManager.popBackStack()
    }

    override fun callApiAgain(requestKey: String) {
        super.callApiAgain(requestKey)
        // Only the send-code key triggers a resend; other keys get just the base behaviour.
        if (requestKey == "send_code_via_email_requestKey")
            onSendCodeViaEmailClicked()
    }

    override fun callStartOver() {
        super.callStartOver()
        onStartOverClicked()
    }

    override fun callTryDiffOption() {
        super.callTryDiffOption()
        onTryDiffOptionClicked()
    }
}

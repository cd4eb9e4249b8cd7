/*
 * Shows a screen that asks the user to allow access to payment information, using
 * AccessPaymentInfoViewModel through data binding. onCreateView reads the ACH account and source
 * from WalletPreferences, inflates the binding and gets the view model. setupViewModel then builds
 * the description and observes the view model's callback events. ALLOW opens OTP authentication,
 * and TERMS opens the terms URL in a web view.
 */
package com.android.safeway.andwallet.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.android.safeway.andwallet.R
import com.android.safeway.andwallet.databinding.WalletMsgAccessPamentsFragmentBinding
import com.android.safeway.andwallet.preferences.WalletPreferences
import com.android.safeway.andwallet.viewmodel.AccessPaymentInfoViewModel

internal class AccessPaymentInfoFragment : BaseFragment() {
    private lateinit var viewModel: AccessPaymentInfoViewModel
    private lateinit var binding: WalletMsgAccessPamentsFragmentBinding
    private var displayName: String = ""
    private var paymentSource: String = ""

    /**
     * Handle a callback event fired from the view model and update the ui.
     */
    private fun handleCallback(fragment: AccessPaymentInfoFragment, callback: AccessPaymentInfoViewModel.CALLBACK?) {
        // A null callback or any other value does nothing.
        when (callback) {
            AccessPaymentInfoViewModel.CALLBACK.ALLOW -> fragment.showOtpAuth(true, true, true)
            AccessPaymentInfoViewModel.CALLBACK.TERMS -> fragment.showWebView(
                fragment.walletActivity.settings.environment.getTermsUrl(
                    fragment.walletActivity.settings.bannerName
                ), fragment.getString(R.string.wallet_terms)
            )
            else -> {}
        }
    }

    /**
     * Set the content text in the instruction text.
     * Handle the event from view model.
     */
    private fun setupViewModel() {
        binding.viewModel = viewModel
        // displayName and a period are appended, then each case-sensitive "@title" and "@source"
        // is replaced. For example, with template "@source ending ", source "bank" and displayName
        // "1234", the result is "bank ending 1234.".
        val contentText = (getString(R.string.wallet_maccess_payment_content) + displayName + ".")
            .replace("@title", walletActivity.settings.title, false)
            .replace("@source", paymentSource, false)
        viewModel.paymentsDescription = contentText
        // Tying the observer to viewLifecycleOwner stops events once the fragment's view is
        // destroyed.
        viewModel.callback.observe(viewLifecycleOwner) { callback ->
            handleCallback(this, callback)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // These must be set before setupViewModel runs, because it builds the description from
        // them; a missing value becomes an empty string.
        WalletPreferences(walletActivity).also {
            displayName = it.getAchAccountNumber() ?: ""
            paymentSource = it.getAchSource() ?: ""
        }
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.wallet_msg_access_paments_fragment, container, false
        )
        binding.lifecycleOwner = this
        val factory =
            AccessPaymentInfoViewModel.Factory(walletActivity.settings, walletActivity.application)
        viewModel = ViewModelProvider(
            this,
            factory
        )[AccessPaymentInfoViewModel::class.java]
        setupViewModel()
        return binding.root
    }
}

/*
 * Runs the add-card screen. It inflates a data-bound layout, builds a CardViewModel through its
 * Factory, and responds to the view model's callback LiveData by showing alerts or progress,
 * rewriting fields, or closing the screen on success. fillCardDetails writes a scanned CreditCard
 * into the fields as a formatted number and an MM/YY expiry. When the view model asks to add the
 * card, the fragment checks connectivity and token expiry, refreshes the access token through a
 * TokenRepository if needed, and then calls fetchFdToken. onCreateView must run first, because
 * binding and viewModel are lateinit and every other method reads them.
 */
package com.android.safeway.andwallet.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.android.safeway.andwallet.R
import com.android.safeway.andwallet.databinding.WalletAddCardFragmentBinding
import com.android.safeway.andwallet.model.Credit
import com.android.safeway.andwallet.util.RuntimeData
import com.android.safeway.andwallet.util.Utils
import com.android.safeway.andwallet.util.WalletAnalyticsHelper
import com.android.safeway.andwallet.util.WalletLogger
import com.android.safeway.andwallet.util.creditcard.CardUtils
import com.android.safeway.andwallet.viewmodel.CardViewModel
import com.torrator.android.dyscan.CreditCard
import com.dornerel.android.network.utils.NetworkUtils
import com.dornerel.authenticator.oktamfa.data.OktaMfaPreferences
import com.dornerel.authenticator.token.data.OktaPreferences
import com.dornerel.authenticator.token.data.TokenRepository
import com.dornerel.authenticator.token.model.OktaAccessToken
import com.dornerel.core.component.data.DataWrapper

class AddCardFragment : BaseFragment() {
    private lateinit var binding: WalletAddCardFragmentBinding
    private lateinit var viewModel: CardViewModel
    /**
     * Used as the tag for the analytics audit when the token refresh fails.
     */
    private val logTag: String = "AddCardFragment"

    /**
     * Needs binding and viewModel from onCreateView. A null card number becomes an empty string
     * before formatting, and the cursor goes to the end of the formatted text. For example, month
     * 3 with a year value of 1234 gives "03/34".
     */
    fun fillCardDetails(cardData: CreditCard) {
        viewModel.enrollInProgress = true
        var expiyYear = cardData.expiryYear.toString()
        var expiryMonth = cardData.expiryMonth.toString()
        // Single-digit months get a leading zero, so 7 becomes "07" and the month is always two
        // characters.
        if (expiryMonth.length < 2) expiryMonth = "0$expiryMonth"
        val cardNumber = Utils.formatCardNumber(cardData.cardNumber?:"")
        binding.cardNumberField.setText(cardNumber)
        binding.cardNumberField.setSelection(cardNumber.length)
        // The expiry field is only filled when the year has more than two digits
        if (expiyYear.length > 2) {
            // Keeps only the last two characters of the year.
            expiyYear = expiyYear.substring(expiyYear.length-2, expiyYear.length);
            binding.expiryField.setText("$expiryMonth/$expiyYear")
        }
    }

    /**
     * Builds the footer terms text. The part that starts at the word becomes a link, and tapping
     * it opens the terms URL for the current environment and banner name in a web view.
     */
    private fun setupTermsText() {
        val text = getString(R.string.wallet_add_card_terms)
        val serializable: Spannable = SpannableString(text)
        val indx = text.indexOf("Obdaria")
        // Without the word there is no link to mark; the span never runs past the text.
        if (indx >= 0) serializable.setSpan(object : ClickableSpan() {
            override fun onClick(view: View) {
                showWebView(
                    walletActivity.settings.getEnvironment().getTermsUrl(walletActivity.settings.bannerName),
                    (getString(R.string.wallet_terms))
                )
            }

            // Gives the link the wallet link color and turns off the default underline.
            override fun updateDrawState(ds: TextPaint) {
                ds.color = ContextCompat.getColor(walletActivity, R.color.wallet_link_color)
                ds.isUnderlineText = false
            }
        }, indx, minOf(indx + 34, text.length), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.footerLabel.text = serializable
        // LinkMovementMethod makes the ClickableSpan respond to taps, and the ViewCompat call
        // exposes the span to accessibility services.
        binding.footerLabel.movementMethod = LinkMovementMethod.getInstance()
        ViewCompat.enableAccessibleClickableSpanSupport(binding.footerLabel)
    }

    @SuppressLint("SetTextI18n", "ClickableViewAccessibility")
    private fun initViews() {
        binding.viewModel = viewModel
        setupTermsText()
        // Observing with viewLifecycleOwner ties each callback to the view's lifetime.
        viewModel.getCallbackLiveData().observe(viewLifecycleOwner, { callback ->
            when (callback) {
                CardViewModel.CALLBACK.ERROR -> {
                    Utils.showAlert(walletActivity, "", viewModel.errorMessage)
                }
                CardViewModel.CALLBACK.SHOW_PROGRESS -> {
                    Utils.showLoadingDialog(walletActivity, false)
                }
                CardViewModel.CALLBACK.HIDE_PROGRESS -> {
                    Utils.dismissDialog()
                }
                CardViewModel.CALLBACK.SUCCESS -> {
                    // Stores the entered card number and its detected brand in RuntimeData.credit,
                    // with the other three fields null, and then closes the screen with a back
                    // press.
                    RuntimeData.credit = (
                        Credit(
                            viewModel.cardNumber,
                            null,
                            CardUtils.detectBrand(viewModel.cardNumber).toString(),
                            null, null
                        )
                    )
                    walletActivity.onBackPressed()
                }
                CardViewModel.CALLBACK.HIDE_KEYBOARD -> {
                    Utils.hideKeyboard(walletActivity);
                }
                // This case and the next write the view model's reformatted text back into the
                // field and move the cursor to its end.
                CardViewModel.CALLBACK.UPDATE_CARD_NUMBER -> {
                    binding.cardNumberField.setText(viewModel.cardNumber)
                    binding.cardNumberField.setSelection(viewModel.cardNumber.length)
                }
                CardViewModel.CALLBACK.UPDATE_EXPIRY_DATE -> {
                    binding.expiryField.setText(viewModel.expiryDate)
                    binding.expiryField.setSelection(viewModel.expiryDate.length)
                }
                CardViewModel.CALLBACK.ADD_CREDIT_CARD-> {
                    // The add request does not go to the view model directly; it first passes the
                    // network and token checks.
                    checkNetworkAndProceed()
                }
                else -> {
                    //no implementation
                }
            }
        })

        // Only apps accepted by Utils.isOtfOrZtp get the scan description and the tap handling on
        // the field's trailing icon.
        if (Utils.isOtfOrZtp(walletActivity.settings.appName)){
            binding.cardNumberField.contentDescription = getString(R.string.wallet_card_number_scan_description)
            binding.cardNumberField.setOnTouchListener { view, motionEvent ->
                if (motionEvent != null && motionEvent.action == MotionEvent.ACTION_UP) {
                    // A release counts as a tap on the end compound drawable when rawX is at least
                    // the field's right edge minus that drawable's width. For example, a right
                    // edge of 1000 and an icon width of 80 means rawX of 920 or more. The tap is
                    // consumed, and the scanner launches only if the field is empty.
                    if (motionEvent.rawX >= (binding.cardNumberField.right -
                                binding.cardNumberField.compoundDrawables[2].bounds.width())
                    ) {

                        if (TextUtils.isEmpty(binding.cardNumberField.text.toString()))walletActivity.launchScanner()
                        return@setOnTouchListener true
                    }
                    // Other touches return false, so the field keeps its normal editing behaviour.
                    return@setOnTouchListener false
                } else return@setOnTouchListener false
            }
        }
    }


    /**
     * Does nothing when no activity is attached. With no network it shows an alert. With an
     * unexpired token it calls fetchFdToken at once. With an expired token it refreshes first and
     * continues in onTokenRefreshed.
     */
    private fun checkNetworkAndProceed() {
        activity?.let {
            if (NetworkUtils.isNetworkAvailable(it)) {
                val tokenExpired =
                    Utils.isTokenExpired(walletActivity.settings.accessToken)
                if (tokenExpired) {
                    // The refresh token from settings is stored in the token preferences before
                    // the repository is asked for a new access token.
                    OktaPreferences(walletActivity).apply {
                        setRefreshToken(walletActivity.settings.refreshToken)
                    }
                    Utils.showLoadingDialog(walletActivity)
                    val tokenRepository = TokenRepository(walletActivity)
                    // The client map is built only when the app name is not "ztp"; for that app
                    // null is passed to fetchAccessToken.
                    val clientIDMap = if (walletActivity.settings.appName != "ztp"){
                        Utils.getClientMap(walletActivity.settings.getEnvironment(),
                            OktaMfaPreferences(it).isOktaMfaUser)
                    }else null
                    tokenRepository.fetchAccessToken(true, clientIDMap)
                    //  Observe LiveData
                    val lifecycleOwner = binding.lifecycleOwner
                    if (lifecycleOwner != null) {
                        // Each call creates a new repository and observer, tied to the fragment's
                        // own lifecycle set in onCreateView rather than to the view's.
                        tokenRepository.liveData.observe(lifecycleOwner) {
                            onTokenRefreshed(this, it)
                        }
                    }
                } else {
                    viewModel.fetchFdToken()
                }
            } else {
                Utils.showAlert(
                    walletActivity,
                    getString(R.string.auth_network_problem),
                    getString(R.string.auth_network_problem_message), true
                )
            }
        }
    }

    /**
     * The refresh callback lives here and receives the fragment explicitly as a parameter.
     */
    private companion object {

        /**
         * Callback function which will be triggered when refresh access token
         * is success or failure
         */
        private fun onTokenRefreshed(
            addCardFragment: AddCardFragment,
            renewTokenAPIResponse: DataWrapper<*>
        ) {
            // On success, the new raw token value becomes the settings' access token (an empty
            // string if data is null), and the add flow continues with fetchFdToken.
            if (renewTokenAPIResponse.status == DataWrapper.STATUS.SUCCESS) {
                addCardFragment.walletActivity.settings.setAccessToken(
                    (renewTokenAPIResponse.data as OktaAccessToken?)?.rawValue
                        ?: ""
                )
                addCardFragment.viewModel.fetchFdToken()
            } else {
                // On failure, this dismisses the loading dialog shown before the refresh, records
                // the failure in analytics and in the log, and then alerts the user.
                Utils.dismissDialog()
                WalletAnalyticsHelper.audit(
                    addCardFragment.logTag, "Refresh " +
                            "Access Token Failed - ${renewTokenAPIResponse.message}", true
                )

                WalletLogger.log(
                    "AddCardFragment",
                    "Refresh Access Token Failed \n " + "Response Message: ${renewTokenAPIResponse.message}"
                )
                Utils.showAlert(
                    addCardFragment.walletActivity,
                    "",
                    addCardFragment.getString(R.string.wallet_refresh_token_error),
                    true
                )
            }
        }

    }//companion

    /**
     * Once content is ready, any fragment the activity holds under this tag is shown again; if
     * none is found, nothing happens.
     */
    override fun onContentReady() {
        super.onContentReady()
        val fragmentByTag =
            (activity?.supportFragmentManager?.findFragmentByTag("Add_payments_fargment"))
        fragmentByTag?.let { mFragment ->
            activity?.supportFragmentManager?.beginTransaction()?.show(
                mFragment
            )?.commit()
        }

    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates without attaching to the container. Setting the lifecycle owner lets data-bound
        // LiveData update the views.
        binding = DataBindingUtil.inflate(inflater, R.layout.wallet_add_card_fragment, container, false)
        binding.lifecycleOwner = this
        val factory = CardViewModel.Factory(
            walletActivity.settings,
            walletActivity.application
        )
        // The factory supplies the wallet settings and application. Scoping to this fragment keeps
        // one CardViewModel for the fragment's lifetime.
        viewModel = ViewModelProvider(this, factory).get(CardViewModel::class.java)
        initViews()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

/*
 * Runs the add-payments screen. It binds an AddPaymentsViewModel to the layout, and on each resume
 * while visible it checks the network, renews an expired access token, and then loads the profile
 * or the account list. Events from the view model's callbackEvent go to onViewModelCallback, which
 * handles screen-only events at once and sends any other event through the same network and token
 * check before handleCallback runs it. Two bottom sheets are toggled by those events. Card add or
 * delete results end in a top-anchored snackbar built from RuntimeData.credit or the selected
 * account.
 */
package com.android.safeway.andwallet.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.android.safeway.andwallet.R
import com.android.safeway.andwallet.databinding.WalletAddPaymentFragmentBinding
import com.android.safeway.andwallet.model.FDTokenRequest
import com.android.safeway.andwallet.model.ZTPProfileRequest
import com.android.safeway.andwallet.util.RuntimeData
import com.android.safeway.andwallet.util.Utils
import com.android.safeway.andwallet.util.WalletAnalyticsHelper
import com.android.safeway.andwallet.util.WalletLogger
import com.android.safeway.andwallet.viewmodel.AddPaymentsViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.snackbar.Snackbar
import com.dornerel.android.network.utils.NetworkUtils
import com.dornerel.authenticator.oktamfa.data.OktaMfaPreferences
import com.dornerel.authenticator.token.data.OktaPreferences
import com.dornerel.authenticator.token.data.TokenRepository
import com.dornerel.authenticator.token.model.OktaAccessToken
import com.dornerel.core.component.data.DataWrapper

/**
 * Fragment whose members all reach the view model and layout through binding and viewModel, so
 * onCreateView must run before any of them.
 */
class AddPaymentsFragment : BaseFragment() {

    /**
     * Assigned in onCreateView; its lifecycleOwner is also what setupContent and
     * onViewModelCallback use to observe token renewals.
     */
    private lateinit var binding: WalletAddPaymentFragmentBinding
    private val logTag: String = "AddPaymentFragment"
    /**
     * Created in onCreateView through ViewModelProvider, so it is scoped to this fragment and the
     * same instance comes back after recreation.
     */
    lateinit var viewModel: AddPaymentsViewModel
    /**
     * Assigned only at the end of setupContent, so toggleAccountOptions and every event that calls
     * it need a visible onResume to have run first.
     */
    private lateinit var bottomSheetAccountOptions: BottomSheetBehavior<CoordinatorLayout>
    private lateinit var bottomSheetSVCTransferDeclined: BottomSheetBehavior<CoordinatorLayout>

    /**
     * An expanded sheet collapses and the view model's reload account is set to null. Any other
     * state, such as collapsed, hidden or settling, expands it.
     */
    private fun toggleAccountOptions() {
        when (bottomSheetAccountOptions.state) {
            BottomSheetBehavior.STATE_EXPANDED -> {
                bottomSheetAccountOptions.state = BottomSheetBehavior.STATE_COLLAPSED
                viewModel.setReloadAccount(null)
            }

            else -> bottomSheetAccountOptions.state =
                BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * Same expand/collapse toggle as toggleAccountOptions, but no view model state is cleared on
     * collapse.
     */
    private fun toggleSvcTransferDeclined() {
        when (bottomSheetSVCTransferDeclined.state) {
            BottomSheetBehavior.STATE_EXPANDED -> {
                bottomSheetSVCTransferDeclined.state = BottomSheetBehavior.STATE_COLLAPSED
            }

            else -> bottomSheetSVCTransferDeclined.state =
                BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * For appName "ztp" only the profile is requested, with guid, customerId and two empty
     * strings, and accounts load later on PROFILE_SUCCESS. Otherwise the loading dialog from a
     * token renewal is dismissed and accounts load straight away.
     */
    private fun submitProfile() {
        if (walletActivity.settings.appName == "ztp") viewModel.fetchZtpProfile(
            ZTPProfileRequest(walletActivity.settings.guid, walletActivity.settings.customerId, "", "")
        )
        else {
            Utils.dismissDialog()
            viewModel.fetchAllAccounts()
            viewModel.svcAvailable = viewModel.checkSvcAvailable()
        }
    }

    /**
     * Runs the events that need network and a valid token. It is reached only from
     * onViewModelCallback, directly or after a renewal. A null or unlisted callback does nothing.
     */
    private fun handleCallback(callback: AddPaymentsViewModel.CALLBACK?) {
        when (callback) {
            AddPaymentsViewModel.CALLBACK.ADD_CARD -> {
                // Hides the fragment registered under "Add_payments_fargment" before showing
                // add-card; when no fragment has that tag, nothing is hidden. Showing it again
                // triggers onHiddenChanged, which reloads accounts.
                activity?.supportFragmentManager?.findFragmentByTag("Add_payments_fargment")
                    ?.let {
                        activity?.supportFragmentManager?.beginTransaction()?.hide(it)?.commit()
                    }
                showAddCard()
            }

            AddPaymentsViewModel.CALLBACK.GET_ALL_ACCOUNTS_FINISH -> {
                // A non-null RuntimeData.credit marks a card just added. It is cleared after the
                // snackbar so the next load does not report it again. Otherwise a selected account
                // with credit marks a finished deletion.
                if (RuntimeData.credit != null) {
                    // Null and empty both end up as "", so the snackbar template always gets a
                    // string.
                    val cardType = if (RuntimeData.credit?.cardType.isNullOrEmpty()) "" else {
                        RuntimeData.credit?.cardType.orEmpty()
                    }
                    val alias = if (RuntimeData.credit?.alias.isNullOrEmpty()) "" else {
                        RuntimeData.credit?.alias.orEmpty()
                    }

                    showCardSnackbar(true, cardType, alias)
                    RuntimeData.credit = null
                } else {
                    if (viewModel.selectedAccount?.credit != null) {
                        val cardType =
                            if (viewModel.selectedAccount?.credit?.cardType.isNullOrEmpty()) "" else {
                                viewModel.selectedAccount?.credit?.cardType.orEmpty()
                            }
                        val alias =
                            if (viewModel.selectedAccount?.credit?.alias.isNullOrEmpty()) "" else {
                                viewModel.selectedAccount?.credit?.alias.orEmpty()
                            }
                        showCardSnackbar(false, cardType, alias)
                        // When the deletion leaves no accounts, the default payment is cleared as
                        // well.
                        if (viewModel.accounts.isEmpty()) viewModel.clearDefaultPayment()
                        // Reset so a later GET_ALL_ACCOUNTS_FINISH does not report the same
                        // deletion again.
                        viewModel.selectedAccount = null
                    }
                }
                viewModel.svcAvailable = viewModel.checkSvcAvailable()
                // ztpEnabled is always stored as the inverse of isSubmitEnabled.
                viewModel.ztpEnabled = !viewModel.isSubmitEnabled()
            }

            AddPaymentsViewModel.CALLBACK.LINK_CLICK -> {
                showOtpAuth(false, true, false)
            }

            AddPaymentsViewModel.CALLBACK.ADD_FUND -> {
                viewModel.submitPrepaidPayment()
            }

            AddPaymentsViewModel.CALLBACK.VERIFY -> {
                showAccessPaymentInfo()
            }

            AddPaymentsViewModel.CALLBACK.REMOVE_CARD -> {
                // The toggle runs first, and on an expanded sheet it also clears the reload
                // account. selectedAccount is read afterwards, and a missing fdAccountId becomes
                // "".
                toggleAccountOptions()
                val accID = viewModel.selectedAccount?.fdAccountId ?: ""
                viewModel.deleteCard(accID)
            }

            AddPaymentsViewModel.CALLBACK.UPDATE_ACH -> {
                toggleAccountOptions()
                // The request may carry a null account id. The update and remove branches differ
                // only in which fetchFdToken call they make.
                val fdTokenRequest =
                    FDTokenRequest(viewModel.selectedAccount?.fdAccountId, walletActivity.settings.guid)
                viewModel.fetchFdTokenForUpdate(walletActivity, fdTokenRequest)
            }

            AddPaymentsViewModel.CALLBACK.REMOVE_ACH -> {
                toggleAccountOptions()
                val fdTokenRequest =
                    FDTokenRequest(viewModel.selectedAccount?.fdAccountId, walletActivity.settings.guid)
                viewModel.fetchFdTokenForDelete(walletActivity, fdTokenRequest)
            }

            AddPaymentsViewModel.CALLBACK.PROFILE_SUCCESS -> {
                // In the non-ztp flow submitProfile already loaded accounts, so only ztp loads
                // them here.
                viewModel.svcAvailable = viewModel.checkSvcAvailable()
                if (walletActivity.settings.appName == "ztp") {
                    viewModel.fetchAllAccounts()
                }
            }

            else -> {

            }
        }
    }

    /**
     * Called from onResume while visible. The adapter is attached first, then the network and
     * token are checked. An expired token starts a blocking renewal whose result goes to
     * onTokenRefreshed; a valid one goes straight to submitProfile. With no network only an alert
     * shows. The bottom-sheet behaviors are bound at the end in every case.
     */
    private fun setupContent() {
        activity?.let {
            binding.paymentList.adapter = viewModel.adapter
            if (NetworkUtils.isNetworkAvailable(it)) {
                if (Utils.isTokenExpired(walletActivity.settings.accessToken)) {
                    OktaPreferences(walletActivity).setRefreshToken(walletActivity.settings.refreshToken)
                    Utils.showLoadingDialog(walletActivity, false)
                    val repository = TokenRepository(walletActivity)
                    // The non-ztp apps pass a client map chosen by environment and the Okta MFA
                    // flag; ztp passes null.
                    repository.fetchAccessToken(
                        true,
                        if (walletActivity.settings.appName != "ztp") Utils.getClientMap(
                            walletActivity.settings.environment,
                            OktaMfaPreferences(it).isOktaMfaUser
                        ) else null
                    )
                    // The observer is tied to the fragment itself (set in onCreateView), not to
                    // viewLifecycleOwner. A new repository and observer are made on every resume
                    // that finds an expired token.
                    binding.lifecycleOwner?.let { lifecycleOwner ->
                        repository.liveData.observe(lifecycleOwner) { renewTokenAPIResponse ->
                            onTokenRefreshed(
                                renewTokenAPIResponse
                            )
                        }
                    }
                } else {
                    submitProfile()
                }
            } else {
                Utils.showAlert(
                    walletActivity,
                    getString(R.string.auth_network_problem),
                    getString(R.string.auth_network_problem_message),
                    true
                )
            }
        }
        // BottomSheetBehavior.from throws unless the view's parent is a CoordinatorLayout and the
        // view carries a BottomSheetBehavior.
        bottomSheetAccountOptions =
            BottomSheetBehavior.from(binding.root.findViewById(R.id.bottomSheetEditAchPayment))
        bottomSheetSVCTransferDeclined =
            BottomSheetBehavior.from(binding.root.findViewById(R.id.bottomSheetSVCDeclinedTransfer))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so a
        // recreated view does not get duplicate events.
        viewModel.callbackEvent.observe(viewLifecycleOwner) { callback -> onViewModelCallback(callback) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.wallet_add_payment_fragment, container, false)
        // Lets LiveData bound in the layout update, and supplies the owner later used for token
        // observers.
        binding.lifecycleOwner = this

        // The factory is used only when no view model exists yet for this fragment.
        val factory =
            AddPaymentsViewModel.Factory(walletActivity.settings, walletActivity.application)
        viewModel = ViewModelProvider(this, factory)[AddPaymentsViewModel::class.java]

        binding.viewModel = viewModel

        // Page tracking is sent only for the ztp app.
        if (walletActivity.settings.appName == "ztp") {
            WalletAnalyticsHelper.track(page = "add-payment")
        }

        return binding.root
    }

    /**
     * On success the new token is stored and the screen continues with submitProfile. On failure
     * the dialog is dismissed, the failure is audited and logged, and an alert is shown.
     */
    private fun onTokenRefreshed(renewTokenAPIResponse: DataWrapper<*>) {
        if (renewTokenAPIResponse.status == DataWrapper.STATUS.SUCCESS) {
            // Null data stores ""; data of any other type than OktaAccessToken makes the cast
            // throw ClassCastException.
            walletActivity.settings.accessToken =
                (renewTokenAPIResponse.data as OktaAccessToken?)?.rawValue ?: ""
            submitProfile()
        } else {
            Utils.dismissDialog()
            WalletAnalyticsHelper.audit(
                logTag,
                "Refresh Access Token Failed - " + renewTokenAPIResponse.message,
                true
            )
            WalletLogger.log(
                "AddPaymentsFragment",
                "Refresh Access Token Failed \n Response Message: " + renewTokenAPIResponse.message
            )
            Utils.showAlert(walletActivity, "", getString(R.string.wallet_token_refresh_error), true)
        }
    }

    /**
     * Adds nothing beyond the base implementation.
     */
    override fun onContentReady() {
        super.onContentReady()
    }

    /**
     * Listed events change only local UI and run without any check. Everything else, null
     * included, must pass the network and token checks first. The two flags are set as pairs:
     * ACCOUNT_OPTIONS gives profileReady true and addFundEnabled false, the add-funds sheet gives
     * the reverse, and CLOSE_CLICK clears both.
     */
    private fun onViewModelCallback(callback: AddPaymentsViewModel.CALLBACK?) {
        when (callback) {
            AddPaymentsViewModel.CALLBACK.ACCOUNT_OPTIONS -> {
                toggleAccountOptions()
                viewModel.profileReady = true
                viewModel.addFundEnabled = false
            }

            AddPaymentsViewModel.CALLBACK.ADD_FUNDS_SVC_CALL_BOTTOM_SHEET -> {
                toggleAccountOptions()
                viewModel.addFundEnabled = true
                viewModel.profileReady = false
            }

            AddPaymentsViewModel.CALLBACK.SVC_MAX_VALUE -> {
                Utils.showAlert(walletActivity, "", getString(R.string.wallet_svc_max_value))
            }

            AddPaymentsViewModel.CALLBACK.SHOW_PROGRESS -> {
                Utils.showLoadingDialog(walletActivity)
            }

            AddPaymentsViewModel.CALLBACK.HIDE_PROGRESS -> {
                Utils.dismissDialog()
            }

            AddPaymentsViewModel.CALLBACK.CLOSE_CLICK -> {
                toggleAccountOptions()
                viewModel.addFundEnabled = false
                viewModel.profileReady = false
            }

            AddPaymentsViewModel.CALLBACK.GENERIC_ERROR -> {
                Utils.showAlert(
                    walletActivity,
                    getString(R.string.wallet_service_problem_title),
                    getString(R.string.wallet_service_problem_message),
                    true
                )
            }

            AddPaymentsViewModel.CALLBACK.SHOW_PROGRESS_BLOCKED -> {
                Utils.showLoadingDialog(walletActivity, false)
            }

            AddPaymentsViewModel.CALLBACK.ERROR -> {
                Utils.showAlert(walletActivity, "", viewModel.errorMessage)
            }

            AddPaymentsViewModel.CALLBACK.DECLINED_CLOSE_CLICK -> {
                toggleSvcTransferDeclined()
            }

            // Each sheet toggles from its own state. With the options sheet expanded and the
            // declined sheet collapsed, the options sheet closes and the declined sheet opens.
            AddPaymentsViewModel.CALLBACK.DISMISS_RELOAD_BOTTOM_SHEET -> {
                toggleAccountOptions()
                Utils.dismissDialog()
                toggleSvcTransferDeclined()
            }

            AddPaymentsViewModel.CALLBACK.GO_TO_FAQS -> {
                // The FAQ address comes from the environment for the current banner, with a fixed
                // category query appended.
                val url =
                    walletActivity.settings.environment.getFaqUrl(walletActivity.settings.bannerName) + "?category=%23ca6questions"

                showWebView(
                    url,
                    getString(R.string.wallet_faq)
                )
            }

            else -> {
                // Mirrors setupContent's check, but a renewal carries the original callback to
                // onTokenRefreshedForCallback so the event is replayed afterwards. With no
                // activity attached the event is dropped.
                activity?.let {
                    if (NetworkUtils.isNetworkAvailable(it)) {
                        if (Utils.isTokenExpired(walletActivity.settings.accessToken)) {
                            OktaPreferences(walletActivity).setRefreshToken(walletActivity.settings.refreshToken)
                            Utils.showLoadingDialog(walletActivity, false)
                            val repository = TokenRepository(walletActivity)
                            repository.fetchAccessToken(
                                true,
                                if (walletActivity.settings.appName != "ztp") Utils.getClientMap(
                                    walletActivity.settings.environment,
                                    OktaMfaPreferences(it).isOktaMfaUser
                                ) else null
                            )
                            binding.lifecycleOwner?.let { lifecycleOwner ->
                                repository.liveData.observe(lifecycleOwner) { renewTokenAPIResponse ->
                                    onTokenRefreshedForCallback(
                                        callback,
                                        renewTokenAPIResponse
                                    )
                                }
                            }
                        } else {
                            handleCallback(callback)
                        }
                    } else {
                        Utils.showAlert(
                            walletActivity,
                            getString(R.string.auth_network_problem),
                            getString(R.string.auth_network_problem_message),
                            true
                        )
                    }
                }
            }
        }
    }

    /**
     * Unlike onTokenRefreshed, this dismisses the loading dialog first in both outcomes. Success
     * stores the token, with null data giving "", and replays the held callback through
     * handleCallback.
     */
    private fun onTokenRefreshedForCallback(
        callback: AddPaymentsViewModel.CALLBACK?,
        renewTokenAPIResponse: DataWrapper<*>,
    ) {
        Utils.dismissDialog()
        if (renewTokenAPIResponse.status == DataWrapper.STATUS.SUCCESS) {
            walletActivity.settings.accessToken =
                (renewTokenAPIResponse.data as OktaAccessToken?)?.rawValue ?: ""
            handleCallback(callback)
        } else {
            WalletAnalyticsHelper.audit(
                logTag,
                "Refresh Access Token Failed - " + renewTokenAPIResponse.message,
                true
            )
            WalletLogger.log(
                "AddPaymentsFragment",
                "Refresh Access Token Failed \n Response Message: " + renewTokenAPIResponse.message
            )
            Utils.showAlert(walletActivity, "", getString(R.string.wallet_token_refresh_error), true)
        }
    }

    /**
     * Each time the fragment becomes visible again, for instance after being hidden for add-card,
     * the account list is reloaded.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!isHidden)
            viewModel.fetchAllAccounts()
    }

    override fun onResume() {
        super.onResume()
        // A hidden fragment resumes without setupContent, so its bottom-sheet behaviors stay
        // unbound until a visible resume.
        if (!isHidden)
            setupContent()
    }

    /**
     * Builds a long snackbar on the root view, moved to the top through its CoordinatorLayout
     * params, with an icon left of centered text. The lastFour parameter receives the alias.
     */
    @SuppressLint("WrongConstant")
    private fun showCardSnackbar(added: Boolean, cardType: String, lastFour: String) {
        val snackbar =
            Snackbar.make(binding.root, "", Snackbar.LENGTH_LONG).apply {
                view.setBackgroundColor(walletActivity.getColor(R.color.wallet_snackbar_background))
                val lp = (view.layoutParams as CoordinatorLayout.LayoutParams)
                lp.gravity = Gravity.TOP
                view.layoutParams = lp
                with(view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)) {
                    setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.wallet_snackbar_icon,
                        0, 0, 0
                    )
                    gravity = Gravity.CENTER_VERTICAL
                    // TextView has no such method, so this resolves to the enclosing Snackbar and
                    // sets its fade animation.
                    setAnimationMode(Snackbar.ANIMATION_MODE_FADE)
                    compoundDrawablePadding =
                        resources.getDimensionPixelOffset(R.dimen.wallet_snackbar_icon_padding)
                }
            }
        // "#type" and "#number" are replaced case-insensitively. The number keeps at most its
        // last 4 characters (an added card's alias is its whole number), so "123456" shows as "3456".
        val message =
            walletActivity.getString(if (added) R.string.wallet_card_added else R.string.wallet_card_deleted).replace(
                "#type", cardType,
                ignoreCase = true
            ).replace(
                "#number",
                lastFour.takeLast(4), ignoreCase = true
            )
        snackbar.setText(message)
        snackbar.show()
    }
}

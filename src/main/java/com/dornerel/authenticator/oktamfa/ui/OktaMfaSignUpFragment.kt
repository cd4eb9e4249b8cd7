/*
 * Collects a phone number or email, posts it through OktaMfaSignUpViewModel and routes the user by
 * the response. A clean response opens OktaMfaOTPValidationFragment. The not-enrolled code opens
 * OktaMfaRecycledPhoneSignInFragment when recycled-phone login is on, the already-linked code
 * opens an alert, and anything else opens the error screen. onCreate must run first: it reads the
 * MfaModuleConfig from arguments and passes the config to OktaMfaDataHelper, which later steps
 * read. When the view model reports SSO accounts, a bottom sheet lists them. Choosing one fetches
 * an access token that leads either to MfaAuthCallbacks or to a failure sheet. Fragment results
 * from later screens switch between email and phone mode.
 */
package com.dornerel.authenticator.oktamfa.ui

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.view.accessibility.AccessibilityNodeInfo
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.obdaria.core.analytics.audit.debug
import com.obdaria.core.analytics.audit.error
import com.obdaria.core.analytics.audit.startTimer
import com.obdaria.core.analytics.audit.stopTimer
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayoutMediator
import com.dornerel.authenticator.R
import com.dornerel.authenticator.databinding.AndAuthMfaSignupFragmentBinding
import com.dornerel.authenticator.oktamfa.adapter.MfaSSOAcountAdapter
import com.dornerel.authenticator.oktamfa.adapter.OktaMfaViewPagerAdapter
import com.dornerel.authenticator.oktamfa.config.MfaModuleConfig
import com.dornerel.authenticator.oktamfa.data.OktaMfaRepository
import com.dornerel.authenticator.oktamfa.model.OktaMfaSignUpCarouselData
import com.dornerel.authenticator.oktamfa.model.OktaMfaSignUpResponse
import com.dornerel.authenticator.oktamfa.model.OnBoardingData
import com.dornerel.authenticator.oktamfa.utils.AnalyticsScreen
import com.dornerel.authenticator.oktamfa.utils.OktaMfaDataHelper
import com.dornerel.authenticator.oktamfa.viewmodel.OktaMfaSignUpViewModel
import com.dornerel.authenticator.signin.ui.MfaAuthCallbacks
import com.dornerel.authenticator.sso.model.AppsAccount
import com.dornerel.authenticator.sso.viewmodel.SSOAccountListViewModel
import com.dornerel.authenticator.token.model.OktaAccessToken
import com.dornerel.authenticator.util.AuthFeatureFlagPreferences
import com.dornerel.authenticator.util.Constants
import com.dornerel.authenticator.util.OktaMfaBaseFragment
import com.dornerel.authenticator.util.StringUtils
import com.dornerel.core.component.configuration.ModuleConfig
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.core.component.utils.addFragmentHidingPrevious
import com.dornerel.coreui.customviews.UMAEditText
import com.dornerel.coreui.customviews.bottomsheet.UmaBottomSheet
import com.dornerel.coreui.model.TwoButtonAlertData
import com.dornerel.coreui.util.CoreUIUtils
import com.dornerel.coreui.util.hideBottomSheet
import com.dornerel.coreui.util.showTwoButtonAlert
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.abs

private const val TAG = "OktaMfaSignUpFragment"

class OktaMfaSignUpFragment: OktaMfaBaseFragment(), MfaSSOAcountAdapter.SingleClickListener {
    private lateinit var binding: AndAuthMfaSignupFragmentBinding
    private lateinit var mfaSignUpViewModel: OktaMfaSignUpViewModel
    private lateinit var viewModelSSO: SSOAccountListViewModel
    /**
     * Pages for the carousel, taken from the module config; when null or empty, initViewPager
     * falls back to four built-in pages.
     */
    private var onBoardingData: java.util.ArrayList<OnBoardingData>? = null
    /**
     * When true, forces the email flow and hides the email/phone switch, both here and when a
     * start-over result arrives.
     */
    private var isEmailOnly: Boolean = false
    private var containerVal: ViewGroup? = null
    private lateinit var mfaSSOAcountAdapter: MfaSSOAcountAdapter
    /**
     * Assigned in initSSOScreen and only observed after an SSO account list has arrived.
     */
    private lateinit var accessTokenLiveData: LiveData<DataWrapper<OktaAccessToken>>
    private var bannerName =""

    companion object {
        /**
         * These result keys and bundle keys are shared with the screens that post results;
         * OktaMfaRecycledPhoneSignInFragment uses the same literal strings.
         */
        const val TRY_DIFF_MOBILE: String = "try_diff_mobile"
        const val START_OVER_BACK: String = "start_over_back"
        const val TRY_MOBILE_REQUEST_KEY: String = "try_mobile_request_key"
        const val START_OVER_BACK_REQ_KEY: String = "start_over_back_req_key"
        private const val MODULE_CONFIG = "module_config"

        const val SIGN_UP_TIMER_NAME = "MFA Sign Up Api"
        const val MFA_EMAIL_GET_STARTED_VIEW = "MFA-Email-GetStartedView Loaded"
        const val MFA_MOBILE_GET_STARTED_VIEW = "MFA-Mobile-GetStartedView Loaded"
        const val MFA_ACCOUNT_SHEET_VIEW ="MFA-Account-Sheet Loaded"
        const val MFA_SSO_ACCOUNT_SHEET_SUCCESS = "MFA-Account-Success-Sheet Loaded"
        const val MFA_SSO_ACCOUNT_SHEET_FAILURE = "MFA-Account-Failure-Sheet Loaded"
        const val MFA_LINKING_SSO_ACCOUNT_SHEET_VIEW ="MFA-Account-Linking-Sheet Loaded"


        /**
         * Compared in oktaSignupObserver against response.errorCode.
         */
        const val MFA_MOBILE_LINKED_ALREADY_ERROR_CODE ="CSMS0156"
        /**
         * Compared in oktaSignupObserver against the code of the first entry in
         * response.data.errors, not against response.errorCode.
         */
        const val MFA_MOBILE_NOT_ENROLLED_ERROR_CODE ="CSMS0170"

        @JvmStatic
        fun newInstance(moduleconfig: ModuleConfig<*, *,*>) = OktaMfaSignUpFragment().apply {
            val bundle = Bundle()
            bundle.putParcelable(MODULE_CONFIG, moduleconfig)
            arguments = bundle
        }
        @JvmStatic
        fun newInstanceWithParcelable(moduleconfig: ModuleConfig<Parcelable, Parcelable,Any>) = OktaMfaSignUpFragment().apply {
            val bundle = Bundle()
            bundle.putParcelable(MODULE_CONFIG, moduleconfig)
            arguments = bundle
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            val moduleConfigData=it.getParcelable<ModuleConfig<*,*,*>>(MODULE_CONFIG)
            // The cast has no fallback, so the arguments must hold a config whose moduleData is an
            // MfaModuleConfig. With null arguments nothing is read and the fields keep their
            // defaults.
            val moduleData = moduleConfigData?.moduleData as MfaModuleConfig
            isEmailOnly = moduleData.emailOnly
            bannerName = moduleData.bannerName.orEmpty()
            onBoardingData = moduleData.alternateOnBoardingDataList
            // Done here so that OktaMfaDataHelper is set up before any view code reads its
            // signupConfig, moduleData or ssoAccountSettings.
            OktaMfaDataHelper.initConfig(moduleConfigData as ModuleConfig<Parcelable, Parcelable, Any?>)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        containerVal=container

        // Without a context, null is returned before the view model, binding or listeners are set
        // up.
        context?.let {
            val viewModelFactory = OktaMfaSignUpViewModel.Factory(
                requireContext(),
                OktaMfaRepository()
            )
            mfaSignUpViewModel =
                ViewModelProvider(this, viewModelFactory)[OktaMfaSignUpViewModel::class.java]
        } ?: return null
        // Check condition for email flow
        if (isEmailOnly) {
            mfaSignUpViewModel.hideEmailOrPhoneSwitch = true
            mfaSignUpViewModel.enableEmailFlow = true
        }
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.and_auth_mfa_signup_fragment,
            container,
            false
        )

        initViews()
        // The check stops a second observer from being added while one is still active on
        // ssoLiveData.
        if(!mfaSignUpViewModel.ssoLiveData.hasActiveObservers()){
            mfaSignUpViewModel.ssoLiveData.observe(viewLifecycleOwner, getSSoAccountObserver())
        }

        return binding.root
    }

    private fun initViews() {
        binding.fragment = this@OktaMfaSignUpFragment
        binding.viewModel = mfaSignUpViewModel
        // Tapping the switch records the screen state for analytics and hides the keyboard.
        binding.switchCompat.setOnClickListener {
            mfaSignUpViewModel.analyticsTrackState()
            context?.let { context -> CoreUIUtils.hideKeyboard(context, it) }
        }

        // Formats the number with US rules as it is typed.
        binding.editTextPhone.editTextView.addTextChangedListener(
            PhoneNumberFormattingTextWatcher("US")
        )

        StringUtils.spannableDisclaimerText(
            requireActivity(), getString(R.string.auth_text_mfa_legal_create),
            binding.tvEmailPhone,
            linkDisclaimerTextColor = R.color.colorPrimaryVariant
        )
        StringUtils.spannableDisclaimerText(
            requireActivity(), getString(R.string.auth_text_mfa_mobile_user_info),
            binding.tvDescPhone,
            linkDisclaimerTextColor = R.color.colorPrimaryVariant
        )

        scrollViewToBottom()
        binding.editTextPhone.addTextWatcher(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                val phoneNumber = binding.editTextPhone.value
                // Digits are counted after stripping formatting, so ten or more enable submit. For
                // example "(555) 123-4567" has 10 digits and enables it; "555-1234" has 7 and does
                // not.
                mfaSignUpViewModel.isPhoneSubmitButtonEnable = (
                    phoneNumber.replace("[^\\d]".toRegex(), "").length > 9
                )
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit
        })

        binding.editTextEmail.addTextWatcher(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                val emailText = binding.editTextEmail.value
                val isValidEmailInput =
                    (emailText.isNotEmpty() && (StringUtils.isValidEmail(binding.editTextEmail.value)))
                mfaSignUpViewModel.isEmailSubmitButtonEnable = (isValidEmailInput)

            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit
        })

        binding.editTextEmail.setOnUmaEventChangeListener(object :
            UMAEditText.UmaEditTextEventChangeListener {
            override fun onEditorActionListener(
                textView: TextView,
                actionId: Int,
                event: KeyEvent?
            ) {
                // Enter or the IME done action submits only when the button is enabled. Otherwise
                // the field loses focus, the keyboard hides and the error is announced.
                if ((event?.keyCode == KeyEvent.KEYCODE_ENTER) || actionId == EditorInfo.IME_ACTION_DONE) {
                    if (mfaSignUpViewModel.isEmailSubmitButtonEnable) {
                        onSignUpClicked()
                    } else {
                        binding.editTextEmail.clearFocus()
                        context?.let { ctx -> CoreUIUtils.hideKeyboard(ctx, textView) }
                        readErrorOnAccessibilityEnabled()
                    }
                }
            }

            override fun onFocusChanged(hasFocus: Boolean) {
                // The second argument is false for the email field and true for the phone field.
                mfaSignUpViewModel.handleErrorViewVisibilityOnFocusChange(hasFocus, false)
                if (hasFocus) {
                  scrollViewToBottom()
                }
            }
        })

        binding.editTextPhone.setOnUmaEventChangeListener(object :
            UMAEditText.UmaEditTextEventChangeListener {
            override fun onEditorActionListener(
                textView: TextView,
                actionId: Int,
                keyEvent: KeyEvent?
            ) {
                if ((keyEvent?.keyCode == KeyEvent.KEYCODE_ENTER) || actionId == EditorInfo.IME_ACTION_DONE) {
                    if (mfaSignUpViewModel.isPhoneSubmitButtonEnable) {
                        onSignUpClicked()
                    } else {
                        binding.editTextPhone.clearFocus()
                        context?.let { ctx -> CoreUIUtils.hideKeyboard(ctx, textView) }
                        readErrorOnAccessibilityEnabled()
                    }
                }
            }

            override fun onFocusChanged(hasFocus: Boolean) {
                mfaSignUpViewModel.handleErrorViewVisibilityOnFocusChange(hasFocus, true)
                if (hasFocus) {
                    scrollViewToBottom()
                }
            }
        })
        mfaSignUpViewModel.analyticsTrackState()
        // Logs which get-started view loaded, chosen by the current email/phone mode.
        if (mfaSignUpViewModel.enableEmailFlow)  debug("OktaMfaSignUpFragment",
            MFA_EMAIL_GET_STARTED_VIEW,
            showSpi = true)
        else debug("OktaMfaSignUpFragment",
            MFA_MOBILE_GET_STARTED_VIEW,
            showSpi = true)
        initViewPager()

        // The failure sheet's login button copies the selected account's type and formatted value
        // into the sign-in screen state. It then hides the sheet, which it does even when no
        // account is selected.
        binding.umaBottomSheet.findViewById<View>(R.id.ssoAccountFailureSheet).findViewById<AppCompatButton>(R.id.login_btn).setOnClickListener {
                viewModelSSO.getSelectedAccount()?.let {
                    mfaSignUpViewModel.updateSignInScreenState(it.isPhoneType,it.fetchFormattedAccount() )
                }
                binding.umaBottomSheet.hideBottomSheet()

        }
        binding.ssoAccountSheet.tvCreateAccount.setOnClickListener {
            // Create-account turns the email flow on only when
            // AuthFeatureFlagPreferences.featureEnabled() is false; without a context it becomes
            // false (phone).
            binding.viewModel?.enableEmailFlow = context?.let { ctx ->
                !AuthFeatureFlagPreferences(ctx).featureEnabled()
            } ?: false
            mfaSignUpViewModel.analyticsTrackState()
            binding.umaBottomSheet.hideBottomSheet()
            mfaSignUpViewModel.isShowAccountSheet = false
            onSsoBottomSheetClosed()
        }
        // Both listeners are registered on parentFragmentManager with this fragment as lifecycle
        // owner, so results are delivered while it is at least started.
        setTryMobileResultListner()
        setStartOverResultListner()
    }

    fun onSignUpClicked() {

        context?.let { CoreUIUtils.hideKeyboard(it, view) }
        // Both fields are reset before validation, so any old error state is cleared first.
        binding.editTextEmail.reset()
        binding.editTextPhone.reset()
        // Check selected flow
        if (mfaSignUpViewModel.isValidated()) {
            startTimer(SIGN_UP_TIMER_NAME)
            mfaSignUpViewModel.isProgressBarShown = true
            // True when moduleData.isUMAApp is false. Otherwise it takes the recycled-phone
            // feature flag, and it is false without a context. A null moduleData makes the first
            // test false, so the flag decides.
            mfaSignUpViewModel.enableRecycledPhoneLogin=  OktaMfaDataHelper.moduleData?.isUMAApp == false || context?.let { ctx -> AuthFeatureFlagPreferences(ctx).recycledPhoneLoginEnabled()} ?: false

            // The timer started here is stopped as the first step of oktaSignupObserver.
            mfaSignUpViewModel.postSignUpDetails(OktaMfaDataHelper.signupConfig)
                .observe(viewLifecycleOwner, oktaSignupObserver)
        } else {
            readErrorOnAccessibilityEnabled()
        }
    }

    private fun findViewHolderForAdapterPosition(
        pager: ViewPager2,
        position: Int
    ): RecyclerView.ViewHolder? {
        // Relies on ViewPager2 keeping its pages in an inner RecyclerView as first child. Returns
        // null when that page has no bound view holder.
        return (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(position)
    }


    /**
     * Initialize the viewPager items
     */
    private fun initViewPager() {

        val adapter: OktaMfaViewPagerAdapter

        if (!onBoardingData.isNullOrEmpty()) {
            // A single page hides the indicator; a null description becomes an empty string.
            if (onBoardingData?.size == 1) {
                mfaSignUpViewModel.hidePagerIndicator = true
            }
            val carousalList = ArrayList<OktaMfaSignUpCarouselData>()
            onBoardingData?.forEach {
                carousalList.add(
                    OktaMfaSignUpCarouselData(
                        imageResId = it.resourceId,
                        imageDesc = it.description?:""
                    )
                )
            }
            adapter = OktaMfaViewPagerAdapter(carousalList)

        } else {
            val imageList: List<OktaMfaSignUpCarouselData> =
                listOf(
                    OktaMfaSignUpCarouselData(
                        R.drawable.ic_img_sign_up_carousel_1,
                        getString(R.string.auth_carousel_one_desc)
                    ),
                    OktaMfaSignUpCarouselData(
                        R.drawable.ic_img_sign_up_carousel_2,
                        getString(R.string.auth_carousel_two_desc)
                    ),
                    OktaMfaSignUpCarouselData(
                        R.drawable.ic_img_sign_up_carousel_3,
                        getString(R.string.auth_carousel_three_desc)
                    ),
                    OktaMfaSignUpCarouselData(
                        R.drawable.ic_img_sign_up_carousel_4,
                        getString(R.string.auth_carousel_four_desc)
                    )
                )
            adapter = OktaMfaViewPagerAdapter(imageList)
        }
        binding.signUpViewPager.adapter = adapter
        TabLayoutMediator(
            binding.tabLayout, binding.signUpViewPager,
            TabLayoutMediator.TabConfigurationStrategy { tab, position ->
                tab.text = adapter.carouselDataList[position].imageDesc
                // The content description is formatted with the page text, the 1-based position
                // and the total. The first of four pages gives (text, 1, 4).
                tab.contentDescription = getString(R.string.auth_carousel_title_param,adapter.carouselDataList[position].imageDesc,position+1, adapter.carouselDataList.size)
            }
        ).attach()

        binding.signUpViewPager.apply {
            // Side padding with clipToPadding off lets neighbouring pages show at the edges, and
            // offscreenPageLimit 1 keeps one page bound on each side.
            offscreenPageLimit = 1
            (getChildAt(0) as? RecyclerView)?.apply {
                val padding = resources.getDimensionPixelOffset(R.dimen.margin_35)
                setPadding(padding, 0, padding, 0)
                clipToPadding = false
            }
        }
        // Keeps the tab dots out of focus traversal.
        binding.tabLayout.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
    }

    private fun getSSoAccountObserver(): Observer<DataWrapper<List<AppsAccount>>> {
        return Observer {
            // Only a successful, non-empty list opens the sheet and turns carousel TalkBack focus
            // off. A failure or an empty list turns it on and logs an error.
            if (DataWrapper.STATUS.SUCCESS == it.status && !it.data.isNullOrEmpty()) {
                mfaSignUpViewModel.enableAccessibilityTalkBack =false
                // sortedBy on a Boolean puts accounts with isPhoneType false before phone
                // accounts.
                it.data?.sortedBy { sortAccount -> sortAccount.isPhoneType }?.also { sortedAccounts ->
                    initSSOScreen(sortedAccounts)
                }
            } else {
                mfaSignUpViewModel.enableAccessibilityTalkBack =true
                error("OktaMfaSignUpFragment", " MFA Get SSO Accounts failed or No SSO accounts found", showSpi = true)
            }
        }
    }

    private fun initSSOScreen(sortedAccounts : List<AppsAccount>) {
        context?.let {
            // The SSO view model is only obtained when a context exists; the later lines assume it
            // was.
            viewModelSSO =
                ViewModelProviders.of(this, SSOAccountListViewModel.Factory(it, OktaMfaDataHelper.ssoAccountSettings)).get(
                    SSOAccountListViewModel::class.java
                )
        }
        // Accounts are added only into an empty list, so a repeated emission neither duplicates
        // them nor reruns the preselection.
        if (viewModelSSO.accounts.size == 0) {
            viewModelSSO.accounts.addAll(sortedAccounts)
            viewModelSSO.makePreselection()
        }
        accessTokenLiveData = viewModelSSO.accessTokenLiveData

        viewModelSSO.bannerImage = OktaMfaDataHelper.ssoAccountSettings.banner.image
        accessTokenLiveData.observe(viewLifecycleOwner, tokenObserver)
        mfaSignUpViewModel.updateSSOAccountLinkFlowVisibility(true)

        // Bottom Sheet Callback
        initBottomSheetCallBackListener()
        // The adapter gets the sorted list and selectedItem(0) marks the first entry.
        mfaSSOAcountAdapter = MfaSSOAcountAdapter(sortedAccounts)
        binding.ssoAccountSheet.ssoAccountList?.apply {
            // After every layout pass both text fields lose focus and the keyboard hides, so the
            // sheet's list is not covered.
            layoutManager = object : LinearLayoutManager(activity) {
                override fun onLayoutCompleted(state: RecyclerView.State?) {
                    super.onLayoutCompleted(state)
                    binding.editTextPhone.clearFocus()
                    binding.editTextEmail.clearFocus()
                    this@OktaMfaSignUpFragment.context?.let {
                        CoreUIUtils.hideKeyboard(it, this@OktaMfaSignUpFragment.view)
                    }
                }
            }
        }?.also {
            it.adapter = mfaSSOAcountAdapter
        }
        mfaSSOAcountAdapter.setOnItemClickListener(this)
        mfaSSOAcountAdapter.selectedItem(0)
        mfaSignUpViewModel.analyticsTrackAction()
        debug("OktaMfaSignUpFragment", MFA_ACCOUNT_SHEET_VIEW, showSpi = true)
        performTalkBackOnSsoSheet()
    }


    private fun performTalkBackOnSsoSheet() {
        if (isAccessibilityEnabled()) {
            binding.umaBottomSheet.requestAccessibilityFocus()
        }
    }
    private fun initBottomSheetCallBackListener() {
        binding.umaBottomSheet.setListener(object :
            UmaBottomSheet.BottomSheetCallBackListener {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // Below an offset of -0.5 the continue button fades linearly: -0.75 gives (1 -
                // 0.75) * 2 = 0.5 and -1 gives 0. At -0.5 and above it stays at 1.
                binding.btnContinue.alpha =
                    if (slideOffset < -0.5f) (1 - abs(slideOffset)) * 2 else 1F
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.STATE_HALF_EXPANDED -> {
                        binding.btnContinue.alpha = 1F
                    }

                    // Hiding the sheet and touching outside it both run the same close handling.
                    BottomSheetBehavior.STATE_HIDDEN -> {
                        onSsoBottomSheetClosed()
                    }
                }
            }
            override fun onTouchOutside(bottomSheet: View) {
                onSsoBottomSheetClosed()
            }
        })
    }

    private val tokenObserver = Observer<DataWrapper<OktaAccessToken>> { response ->
        if (DataWrapper.STATUS.SUCCESS == response.status && response.data != null) {
            context?.let { mfaSignUpViewModel.setClientMap(viewModelSSO.getSelectedAccount()?.isMfaUser?:false) }
            mfaSignUpViewModel.updateSSOAccountLinkFlowVisibility(showSSOLinkSuccess = true)
            navigateAfterDelay(
                response.data!!,
                isMobile = viewModelSSO.getSelectedAccount()?.isPhoneType ?: false
            )
            debug("OktaMfaSignUpFragment", MFA_SSO_ACCOUNT_SHEET_SUCCESS, showSpi = true)
        } else {
            mfaSignUpViewModel.updateSSOAccountLinkFlowVisibility(showSSOLinkFailure = true)
            if (isAccessibilityEnabled()) {
                val tvOops = binding.ssoAccountFailureSheet.oopsEt
                // Focus is posted to the view's handler, so it is requested in a later message
                // rather than in the middle of this update.
                view?.handler?.post {
                    tvOops.requestFocus()
                    tvOops.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
                }
            }
            // On failure the sign-in button text is updated from the selected account.
            mfaSignUpViewModel.updateSignInButtonText(viewModelSSO.getSelectedAccount())
            debug("OktaMfaSignUpFragment", MFA_SSO_ACCOUNT_SHEET_FAILURE, showSpi = true)
        }
    }

    override fun onItemClickListener(position: Int, view: View) {
        mfaSSOAcountAdapter.selectedItem(position)
        // isAcctSelected is true whenever the adapter reports a position other than -1.
        viewModelSSO.isAcctSelected = mfaSSOAcountAdapter.getSelectedAccountPosition() != -1
    }
    fun onContinueButtonClicked() {
        // With no selected account nothing happens; otherwise the linking spinner shows until
        // tokenObserver reports.
        viewModelSSO.getSelectedAccount()?.let {
            mfaSignUpViewModel.updateSSOAccountLinkFlowVisibility(showSSOLinkingProgressBar = true)
            viewModelSSO.isProgressBarShown = true
            viewModelSSO.doFetchAccessToken(it)
            debug("OktaMfaSignUpFragment", MFA_LINKING_SSO_ACCOUNT_SHEET_VIEW, showSpi = true)
        }
    }

    fun onSsoBottomSheetClosed() {
        // The carousel's first page gets accessibility focus after a delay, and the continue
        // button is removed from layout.
        Handler().postDelayed({ performAccessibilityActions(0) }, Constants.PERFORM_ACCESSIBILITY_DELAY)
        mfaSignUpViewModel.handleAccessibilityTalkBack(value = true)
        binding.btnContinue.visibility = View.GONE
    }

    private fun performAccessibilityActions(pageNumber: Int) {
        if (isAccessibilityEnabled()) {
            // Focus moves only when accessibility is on and the SSO observer has left carousel
            // TalkBack enabled; a page not yet laid out is skipped.
            if(mfaSignUpViewModel.enableAccessibilityTalkBack) {
                val viewHolder =
                    findViewHolderForAdapterPosition(binding.signUpViewPager, pageNumber)

                viewHolder?.let {
                    val tvTitle: ImageView? = it.itemView.findViewById(R.id.appCompatImageView)
                    tvTitle?.let {
                        view?.handler?.post {
                            tvTitle.requestFocus()
                            tvTitle.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS,null)
                        }
                    }
                }
            }
        }
    }

    private fun navigateAfterDelay(dataWrapperToken: OktaAccessToken, isMobile: Boolean) {
        // Navigation waits SSO_SUCCESS_SCREEN_DISPLAY_TIME so the success sheet stays up, while
        // accessibility focus moves to its text.
        Handler().postDelayed({ navigateToNextScreen(dataWrapperToken, isMobile) }, Constants.SSO_SUCCESS_SCREEN_DISPLAY_TIME)
        if (isAccessibilityEnabled()) {
            val tvTitle = binding.ssoAccountSuccessSheet.findViewById<AppCompatTextView>(R.id.success_tv)
            view?.handler?.post {
                tvTitle.requestFocus()
                tvTitle.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS,null)
            }
        }
    }

    private fun navigateToNextScreen(dataWrapperToken: OktaAccessToken?, isMobile: Boolean) {
        // The analytics screen comes from the current email/phone mode, but isEmailFlow comes from
        // the selected account's type. The cast requires callbackListener to be an
        // MfaAuthCallbacks.
        val data: MutableMap<String, Any?> = OktaMfaDataHelper.analyticTrackActionWithUser( "sign-in-app-to-app",
            if(mfaSignUpViewModel.enableEmailFlow)AnalyticsScreen.OKTA_MFA_HOME_EMAIL else  AnalyticsScreen.OKTA_MFA_HOME_MOBILE )
        (OktaMfaDataHelper.callbackListener as MfaAuthCallbacks).onOktaMfaTokenSuccess(
            tokenObject = dataWrapperToken,
            flowKeyMap = data,
            isDataAvailable = true,
            navigateBack = false,
            isEmailFlow = !isMobile,
            isForGuestFlow = false
        )
    }
    private fun navigateToNextScreenAsGuest() {
        // The stack is cleared first; guest mode passes no token and takes isEmailFlow from the
        // screen mode.
        clearStack()
        val data: MutableMap<String, Any?> = OktaMfaDataHelper.analyticTrackActionWithUser("guest-mode",
            AnalyticsScreen.OKTA_GUEST_MODE
        )
        (OktaMfaDataHelper.callbackListener as MfaAuthCallbacks).onOktaMfaTokenSuccess(
            tokenObject = null,
            flowKeyMap = data,
            isDataAvailable = true,
            navigateBack = false,
            isEmailFlow = mfaSignUpViewModel.enableEmailFlow,
            isForGuestFlow = true
        )
    }

    fun onContinueAsGuestBtnClicked() {
        navigateToNextScreenAsGuest()
    }

    private fun scrollViewToBottom() {
        viewLifecycleOwner.lifecycleScope.launch {
            delay(Constants.SCREEN_SCORLL_DELAY_TIME)
            // diff is the distance from the visible bottom to the content end. Last child bottom
            // 1500 plus padding 20, minus (scrollY 200 plus height 1000), scrolls 320 px. The
            // launch is tied to viewLifecycleOwner, so it is cancelled with the view.
            val diff: Int = binding.scrollLyt.getChildAt(binding.scrollLyt.childCount - 1).bottom +
                    binding.scrollLyt.paddingBottom - (binding.scrollLyt.scrollY + binding.scrollLyt.height)
            binding.scrollLyt.smoothScrollBy(0, diff)
        }
    }

    private val oktaSignupObserver =
        Observer<DataWrapper<OktaMfaSignUpResponse>> { response ->
            stopTimer(SIGN_UP_TIMER_NAME)
            // Clean means a non-FAILED status, no message, no errorCode, and no code or message on
            // the first error; a missing errors list also counts as clean.
            if (response.status != DataWrapper.STATUS.FAILED) {
                if (response.message.isNullOrEmpty()) {
                    if (response.errorCode.isNullOrEmpty() && response.data?.errors?.get(0)?.code.isNullOrEmpty()
                        && response.data?.errors?.get(0)?.message.isNullOrEmpty()){
                        navigateToOtpScreen(response.data)
                        return@Observer
                    }
                }
            }
            // This branch applies only when recycled-phone login was enabled at submit time; the
            // first error code is compared, not response.errorCode.
            if (mfaSignUpViewModel.enableRecycledPhoneLogin && !response.data?.errors?.get(0)?.code.isNullOrEmpty()) {
                if (response.data?.errors?.get(0)?.code.equals(MFA_MOBILE_NOT_ENROLLED_ERROR_CODE)) {
                    navigateToOktaMfaRecycledPhoneSignInFragment(response.data)
                    return@Observer
                }
            }

            // The already-linked code opens the alert, which clears the spinner itself. Any other
            // failure opens the error screen offering the other mode under "signup_requestKey".
            if (response.errorCode.isNullOrEmpty().not() && (response.errorCode == MFA_MOBILE_LINKED_ALREADY_ERROR_CODE)) {
                displayMultipleAccountPopUp()
            } else {
                mfaSignUpViewModel.isProgressBarShown = false
                val errorMessage : String = getString(if(mfaSignUpViewModel.enableEmailFlow) R.string.auth_try_mobile else R.string.auth_try_email)
                navigateToErrorScreen("signup_requestKey",errorMessage)
            }
        }

    override fun callApiAgain(requestKey: String) {
        super.callApiAgain(requestKey)
            // Any request key resubmits the sign-up.
            onSignUpClicked()
    }

    override fun callStartOver() {
        super.callStartOver()
        // Clears the fields and errors, then flips the email/phone mode.
        clearUIData()
        binding.viewModel?.enableEmailFlow = !mfaSignUpViewModel.enableEmailFlow
    }
    private fun clearUIData() {
        mfaSignUpViewModel.resetScreen()
        binding.editTextPhone.refreshErrorState()
        binding.editTextEmail.refreshErrorState()
    }

    private fun setTryMobileResultListner() {
        parentFragmentManager.setFragmentResultListener(
            TRY_MOBILE_REQUEST_KEY,
            this
        ) { _: String?, bundle: Bundle ->
            val diffMobileRes =
                bundle.getString(TRY_DIFF_MOBILE)
            // A null value is ignored. auth_text_mfa_mobile_links switches to phone, and the two
            // email strings switch to email; any other text changes nothing.
            if (diffMobileRes != null) {
                val isDiffMobile: Boolean =
                    diffMobileRes == getString(R.string.auth_text_mfa_mobile_links)
                if (isDiffMobile) {
                    mfaSignUpViewModel.enableEmailFlow = false
                    mfaSignUpViewModel.analyticsTrackState()
                } else if (diffMobileRes == getString(R.string.auth_take_over_welcome_back) || diffMobileRes ==
                    getString(R.string.auth_take_over_try_a_different_email_address) ) {
                    mfaSignUpViewModel.enableEmailFlow = true
                    mfaSignUpViewModel.analyticsTrackState()
                }

            }
        }
    }
    private fun setStartOverResultListner() {
        parentFragmentManager.setFragmentResultListener(
            START_OVER_BACK_REQ_KEY,
            this
        ) { _: String, bundle: Bundle ->
            val startOverRes = bundle.getBoolean(START_OVER_BACK)
            if (startOverRes) {
                // Email-only forces email. Otherwise the mode is email unless
                // moduleData.loginStartStateMobile is true; a null moduleData gives phone.
                if (isEmailOnly) binding.viewModel?.enableEmailFlow =true
                else binding.viewModel?.enableEmailFlow = OktaMfaDataHelper.moduleData?.let { !it.loginStartStateMobile } ?: false
                mfaSignUpViewModel.analyticsTrackState()
            }
        }
    }

    private fun navigateToOktaMfaRecycledPhoneSignInFragment(oktaMfaSignUpResponse : OktaMfaSignUpResponse?){
        val arg = Bundle()
        arg.putString("state-token", oktaMfaSignUpResponse?.stateToken)
        arg.putString("factor-id", oktaMfaSignUpResponse?._embedded?.factor?.id)
        arg.putString("expires-at", oktaMfaSignUpResponse?.expiresAt)
        arg.putString("user-id", oktaMfaSignUpResponse?._embedded?.user?.id)
        arg.putString("user-type", oktaMfaSignUpResponse?._embedded?.factor?.factorType)
        arg.putString("user-value", if(mfaSignUpViewModel.enableEmailFlow) mfaSignUpViewModel.mfaEmail else mfaSignUpViewModel.phoneNumber)
        arg.putString("user-exists", oktaMfaSignUpResponse?.actionType)
        arg.putString("profile-login",oktaMfaSignUpResponse?._embedded?.user?.profile?.login)
        // The flag is true when the response has no embedded user. Only this bundle carries
        // "profile-email-value", which the recycled-phone screen uses for its resend.
        arg.putBoolean("signup-user-object-optional", oktaMfaSignUpResponse?._embedded?.user == null)
        arg.putString("profile-email-value",oktaMfaSignUpResponse?._embedded?.factor?.factorProfile?.email)
        // The arguments are replaced with the response details and then passed on as-is to the
        // next fragment. The original MODULE_CONFIG entry is carried over into them.
        arg.putParcelable(MODULE_CONFIG, arguments?.getParcelable<ModuleConfig<*,*,*>>(MODULE_CONFIG))
        arguments = arg
        mfaSignUpViewModel.isProgressBarShown = false
        clearUIData()
        val fragment =
            OktaMfaRecycledPhoneSignInFragment.newInstance()
        // The new fragment gets the same Bundle instance that is now this fragment's arguments.
        fragment.arguments=this.arguments
        // Without a container or activity nothing is shown, although the arguments have already
        // been replaced and the UI cleared.
        containerVal?.let {
            activity?.let { activity ->
                activity.addFragmentHidingPrevious(
                    fragment = fragment,
                    tag = OktaMfaRecycledPhoneSignInFragment::class.java.simpleName,
                    previousTag = OktaMfaSignUpFragment::class.java.simpleName,
                    containerId = it.id
                )
            }
        }
    }
    private fun navigateToOtpScreen(oktaMfaSignUpResponse : OktaMfaSignUpResponse?) {
        val arg = Bundle()
        arg.putString("state-token", oktaMfaSignUpResponse?.stateToken)
        arg.putString("factor-id", oktaMfaSignUpResponse?._embedded?.factor?.id)
        arg.putString("expires-at", oktaMfaSignUpResponse?.expiresAt)
        arg.putString("user-id", oktaMfaSignUpResponse?._embedded?.user?.id)
        arg.putString("user-type", oktaMfaSignUpResponse?._embedded?.factor?.factorType)
        arg.putString("user-value", if(mfaSignUpViewModel.enableEmailFlow) mfaSignUpViewModel.mfaEmail else mfaSignUpViewModel.phoneNumber)
        arg.putString("user-exists", oktaMfaSignUpResponse?.actionType)
        arg.putString("profile-login",oktaMfaSignUpResponse?._embedded?.user?.profile?.login)
        arg.putBoolean("signup-user-object-optional", oktaMfaSignUpResponse?._embedded?.user == null)
        arg.putParcelable(MODULE_CONFIG, arguments?.getParcelable<ModuleConfig<*,*,*>>(MODULE_CONFIG))
        // As in the recycled-phone path, this fragment's arguments are replaced by the response
        // bundle and shared with the OTP fragment.
        arguments = arg
        mfaSignUpViewModel.isProgressBarShown = false
        clearUIData()

        val fragment =
            OktaMfaOTPValidationFragment.newInstance()
        fragment.arguments=this.arguments
        containerVal?.let {
            activity?.let { activity ->
                activity.addFragmentHidingPrevious(
                    fragment = fragment,
                    tag = OktaMfaOTPValidationFragment::class.java.simpleName,
                    previousTag = OktaMfaSignUpFragment::class.java.simpleName,
                    containerId = it.id
                )
            }
        }
    }

    private fun displayMultipleAccountPopUp() {
        mfaSignUpViewModel.isProgressBarShown = false
        showTwoButtonAlert(
            TwoButtonAlertData(positiveButtonText = getString(R.string.multiple_account_link_error_button),
                title = getString(R.string.multiple_account_link_error_title),
                dialogMessage = getString(R.string.multiple_account_link_error_alert,mfaSignUpViewModel.phoneNumber),
                positiveButtonClickListener = {
                    callStartOver()
                    mfaSignUpViewModel.enableEmailFlow=true
                }
            )
        )
    }

    private fun readErrorOnAccessibilityEnabled() {
        if (isAccessibilityEnabled()) {
            val event = AccessibilityEvent.obtain()
            event.eventType = AccessibilityEvent.TYPE_ANNOUNCEMENT
            // The announcement carries the email or phone error message for the current mode.
            event.getText().add(if(mfaSignUpViewModel.enableEmailFlow) mfaSignUpViewModel.emailErrorMessage else mfaSignUpViewModel.phoneErrorMessage)
            (context?.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager).sendAccessibilityEvent(event)
        }
    }
}

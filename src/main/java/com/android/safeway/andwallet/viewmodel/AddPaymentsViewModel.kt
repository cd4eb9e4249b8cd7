/*
 * Backs the screen that lists a user's payment accounts and manages them: setting the default,
 * adding funds to a prepaid card, removing accounts and opening the CPSDK update or close flows.
 * fetchAllAccounts loads accounts through a repository, filters and sorts them, then fills the
 * bindable fields and the shared PaymentsAdapter. Most other methods either post a CALLBACK value
 * on callbackEvent for the hosting screen, or call a repository and observe its LiveData, turning
 * the result into progress, error or success events. Account ids, the prepaid flag and the amount
 * kept from the last fetch and the last user selections are later read by the delete and prepaid
 * submit requests.
 */
package com.android.safeway.andwallet.viewmodel

import android.app.Application
import android.graphics.drawable.Drawable
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.android.safeway.andwallet.BR
import com.android.safeway.andwallet.R
import com.android.safeway.andwallet.adapter.PaymentsAdapter
import com.android.safeway.andwallet.model.Account
import com.android.safeway.andwallet.model.FDTokenRequest
import com.android.safeway.andwallet.model.PrePaidPurchaseRequest
import com.android.safeway.andwallet.model.PrePaidReloadRequest
import com.android.safeway.andwallet.model.Security
import com.android.safeway.andwallet.model.UpdatePaymentProfileRequest
import com.android.safeway.andwallet.model.Updates
import com.android.safeway.andwallet.model.ZTPProfileRequest
import com.android.safeway.andwallet.model.creditcard.DeleteAccountResponse
import com.android.safeway.andwallet.preferences.WalletPreferences
import com.android.safeway.andwallet.repository.CardRepository
import com.android.safeway.andwallet.repository.GetAllAccountsRepository
import com.android.safeway.andwallet.repository.GetFDTokenRepository
import com.android.safeway.andwallet.repository.GetZTPProfileRepository
import com.android.safeway.andwallet.repository.SVCPrePaidPurchaseRepository
import com.android.safeway.andwallet.repository.SVCPrePaidReloadRepository
import com.android.safeway.andwallet.repository.UpdatePaymentProfileRepository
import com.android.safeway.andwallet.util.RuntimeData
import com.android.safeway.andwallet.util.Utils
import com.android.safeway.andwallet.util.WalletAnalyticsHelper
import com.android.safeway.andwallet.util.WalletLogger
import com.android.safeway.andwallet.util.configurations.WalletSettings
import com.android.safeway.andwallet.util.creditcard.CardUtils
import com.obrelia.cpsdk.external.ACHConfiguration
import com.obrelia.cpsdk.external.CPConfiguration
import com.obrelia.cpsdk.external.CPSDK
import com.obrelia.cpsdk.external.CPSDKError
import com.obrelia.cpsdk.external.CloseAccount
import com.obrelia.cpsdk.external.CloseAccountRequest
import com.obrelia.cpsdk.external.ConfigurationCallback
import com.obrelia.cpsdk.external.EnrollmentRequest
import com.obrelia.cpsdk.external.UpdateEnrollment
import com.google.gson.Gson
import com.dornerel.core.component.data.DataWrapper
import java.util.ArrayList
import java.util.NoSuchElementException
import java.util.concurrent.TimeUnit

@Suppress(
    "NestedLambdaShadowedImplicitParameter",
    "ConvertSecondaryConstructorToPrimary",
    "DoubleNegation",
    "FoldInitializerAndIfToElvis",
    "InefficientAndOrChain",
    "MemberVisibilityCanBePrivate",
    "NAME_SHADOWING",
    "ReplaceCallWithBinaryOperator",
    "ReplaceCallWithComparison"
)
/**
 * Holds one instance of each repository it reuses and passes settings to all of them; errors shown
 * to the user go through errorMessage followed by CALLBACK.ERROR.
 */
class AddPaymentsViewModel(
    val settings: WalletSettings,
    application: Application
) : BaseObservableViewModel(application) {
    /**
     * One-shot UI events posted on callbackEvent; NONE is only the starting value, and the
     * observer decides what each event does on screen.
     */
    enum class CALLBACK {
        NONE,
        LINK_CLICK,
        ADD_FUNDS_SVC_CALL_BOTTOM_SHEET,
        ERROR,
        SVC_MAX_VALUE,
        REMOVE_CARD,
        ACCOUNT_OPTIONS,
        SHOW_PROGRESS,
        HIDE_PROGRESS,
        CLOSE_CLICK,
        VERIFY,
        UPDATE_ACH,
        REMOVE_ACH,
        GENERIC_ERROR,
        PROFILE_SUCCESS,
        SHOW_PROGRESS_BLOCKED,
        ADD_CARD,
        GET_ALL_ACCOUNTS_FINISH,
        DECLINED_CLOSE_CLICK,
        DISMISS_RELOAD_BOTTOM_SHEET,
        GO_TO_FAQS,
        ADD_FUND,
    }

    private val logTag = "AddPaymentsViewModelNew"

    private val getAllAccountsRepository = GetAllAccountsRepository(settings)
    private val  getFDTokenRepository = GetFDTokenRepository(settings)
    private val getUpdatePaymentProfileRepository = UpdatePaymentProfileRepository(settings)
    private val getPrePaidPurchaseRepository = SVCPrePaidPurchaseRepository(settings)
    private val getPrePaidReloadRepository = SVCPrePaidReloadRepository(settings)
    /**
     * Sort keys for fetchAllAccounts: lower comes first, so ACH (1) is listed before prepaid (2),
     * which is listed before credit (3).
     */
    private val ACH_SORT_PRIORITY = 1
    private val PREPAID_SORT_PRIORITY = 2
    private val CREDIT_SORT_PRIORITY = 3
    /**
     * Upper bound on listed credit cards; once this many are added, further active credit accounts
     * are skipped and creditLimitReached becomes true.
     */
    private val MAX_CREDIT_CARDS = 3

    /**
     * Replaced by a sorted copy on each successful fetch, and that same list is handed to the
     * adapter.
     */
    var accounts: MutableList<Account> = ArrayList()

    /**
     * Setting value goes through LiveData.setValue, so the posting code must run on the main
     * thread; two values set in a row, such as HIDE_PROGRESS then ERROR, each reach an active
     * observer.
     */
    val callbackEvent: MutableLiveData<CALLBACK> = MutableLiveData(CALLBACK.NONE)

    @get:Bindable
    val adapter: PaymentsAdapter? = PaymentsAdapter(R.layout.m, this)

    /**
     * Starts from the stored default card id, or empty when none is stored; the setter writes back
     * to WalletPreferences and notifies bindings only when the value really changes.
     */
    @get:Bindable
    var defaultCardId: String = WalletPreferences(getApplication<Application>()).getDefaultCardId() ?: ""
        set(value) {
            if (field != value) {
                field = value
                WalletPreferences(getApplication<Application>()).setDefaultCardId(value)
                notifyPropertyChanged(BR.p)
            }
        }
    val walletId = Utils.getBannerCashName(settings.bannerName)
    /**
     * Set to true once an active PREPAID account is listed; submitPrepaidPayment then reloads that
     * card instead of buying a new one.
     */
    private var isPrepaid: Boolean = false

    /**
     * Unlike defaultCardId, this setter and the matching ones below notify bindings on every
     * assignment, even when the value does not change.
     */
    @get:Bindable
    var profileReady: Boolean = false
        set(value) {
            if (field != value) {
                field = value
            }
            notifyPropertyChanged(BR.T)
        }

    @get:Bindable
    var addFundEnabled: Boolean = false
        set(value) {
            if (field != value) {
                field = value
            }
            notifyPropertyChanged(BR.b0)
        }

    var errorMessage: String = getApplication<Application>().getString(R.string.b0)

    @get:Bindable
    var achAccountNumber: String = ""
        set(value) {
            if (field != value) {
                field = value
            }
            notifyPropertyChanged(BR.e)
        }

    @get:Bindable
    var balanceText: String = ""
        set(value) {
            if (field != value) {
                field = value
            }
            notifyPropertyChanged(BR.g0)
        }

    @get:Bindable
    var amountText: String = ""
        set(value) {
            if (field != value) {
                field = value
            }
            notifyPropertyChanged(BR.S)
        }

    @get:Bindable
    var reloadErrorCode: String = ""
        set(value) {
            if (field != value) {
                field = value
            }
            notifyPropertyChanged(BR.Y)
        }

    @get:Bindable
    var reloadErrorMessage: String = ""
        set(value) {
            if (field != value) {
                field = value
            }
            notifyPropertyChanged(BR.X)
        }

    @get:Bindable
    var achEnabled: Boolean = true
        set(value) {
            if (field != value) {
                field = value
            }
            notifyPropertyChanged(BR.U)
        }

    @get:Bindable
    var prepaidEnabled: Boolean = true
        set(value) {
            if (field != value) {
                field = value
            }
            notifyPropertyChanged(BR.c0)
        }

    @get:Bindable
    var creditEnabled: Boolean = true
        set(value) {
            if (field != value) {
                field = value
            }
            notifyPropertyChanged(BR.W)
        }

    @get:Bindable
    var ztpEnabled: Boolean = true
        set(value) {
            if (field != value) {
                field = value
            }
            notifyPropertyChanged(BR.V)
        }

    /**
     * Computed once from preferences when the view model is built; when it is false, the SVC
     * add-funds bottom sheet may be requested.
     */
    @get:Bindable
    var svcAvailable: Boolean = checkSvcAvailable()
        set(value) {
            if (field != value) {
                field = value
            }
            notifyPropertyChanged(BR.e0)
        }

    /**
     * Holds the fdAccountId of the listed ACH account, which the prepaid purchase and reload
     * requests pass along with the prepaid details.
     */
    var selectedAccountId: String? = null

    @get:Bindable
    var accountsVisible = false
        set(value) {
            if (field != value) {
                field = value
            }
            notifyPropertyChanged(BR.L)
        }
    /**
     * Id of the listed prepaid account; it is stored for the update flow after a delete and sent
     * as the card to reload.
     */
    private var prepaidAccountId: String? = null

    @get:Bindable
    var selectedAccount: Account? = null
        set(value) {
            if (field != value) {
                field = value
            }
            notifyPropertyChanged(BR.d)
        }
    /**
     * Account whose balance is used for a reload; when it is null, submitPrepaidPayment falls back
     * to balanceText.
     */
    private var reloadAccount: Account? = null

    @get:Bindable
    var achLinked = false
        set(value) {
            if (field != value) {
                field = value
            }
            notifyPropertyChanged(BR.f)
        }

    // true once the maximum number of credit cards is listed
    @get:Bindable
    var creditLimitReached: Boolean = false
        set(value) {
            if (field != value) {
                field = value
            }
            notifyPropertyChanged(BR.n)
        }

    /**
     * Stores the payment type name for the chosen account, checking ACH, then prepaid, then
     * everything else; null input does nothing.
     */
    fun setDefaultPaymentOption(selectedAccount :Account?) {
        selectedAccount?.let {
            WalletLogger.log(logTag, "DEFAULT PAYMENT OPTION CHANGED TO :$it")

            WalletPreferences(getApplication<Application>()).run {
                if (it.ach != null) {
                    setDefaultPayment("ACH")
                } else if (it.prepaid != null) {
                    setDefaultPayment("Store Value Card")
                } else {
                    setDefaultPayment("credit or debit Card")
                }
            }

            // The server default only moves to a credit account, or to any account when SVC is
            // unavailable. For example, an ACH account with svcAvailable true only updates the
            // stored payment type and leaves defaultCardId as it is.
            if ((it.credit != null || !svcAvailable) &&
                it.fdAccountId != defaultCardId
            ) {
                defaultCardId = it.fdAccountId ?: ""
                updatePaymentProfile(UpdatePaymentProfileRequest(settings.guid, Updates(defaultCardId)))
                adapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * Set by the screen before a reload so that submitPrepaidPayment sends this account's balance.
     */
    fun setReloadAccount(account: Account?) {
        reloadAccount = account
    }

     /**
      * Clears the default both locally and on the server; a failed server update only shows up
      * later as an ERROR event.
      */
     fun clearDefaultPayment() {
        defaultCardId = ""
        updatePaymentProfile(UpdatePaymentProfileRequest(settings.guid, Updates("")))
        adapter?.notifyDataSetChanged()
    }

    /**
     * Checks ACH first, then prepaid, then credit; an account with none of the three gets a null
     * icon.
     */
    fun getPaymentIcon(account: Account): Drawable? {
        var drawable: Drawable? = null
        if (account.ach != null) {
            drawable = ContextCompat.getDrawable(getApplication<Application>(), R.drawable.b)
        } else if (account.prepaid != null) {
            drawable = ContextCompat.getDrawable(getApplication<Application>(), R.drawable.e)
        } else if (account.credit != null) {
            drawable = CardUtils.getCardDrawable(getApplication<Application>(), brandName = account.credit!!.cardType)
        }
        return drawable
    }

    fun onLinkClick() {
        callbackEvent.value = CALLBACK.LINK_CLICK
    }

    fun onDeclinedCloseClick() {
        callbackEvent.value = CALLBACK.DECLINED_CLOSE_CLICK
    }

    /**
     * selectedAccount must be set before ACCOUNT_OPTIONS is posted, because onRemoveClick and the
     * options sheet read it.
     */
    fun openAccountOptions(account: Account) {
        selectedAccount = account
        callbackEvent.value = CALLBACK.ACCOUNT_OPTIONS
    }

    fun onVerifyClick() {
        callbackEvent.value = CALLBACK.VERIFY
    }

    /**
     * Clears any earlier selection so that the add flow does not act on a previously chosen
     * account.
     */
    fun onAddCardClick() {
        selectedAccount = null
        callbackEvent.value = CALLBACK.ADD_CARD
    }

    fun onCloseClick() {
        callbackEvent.value = CALLBACK.CLOSE_CLICK
    }

    fun onFaqsClick() {
        callbackEvent.value = CALLBACK.GO_TO_FAQS
    }

    fun onAddFundClick() {
        // Without a linked ACH account (funds come from it) or a chosen amount the click is ignored.
        if (achLinked && amountText.isNotEmpty()) {
            callbackEvent.value = CALLBACK.ADD_FUND
        }
    }

    // R.string.c, d, e and f (the shrunk names of the amounts) are coreui's banner names in the one
    // resource pool, so the amounts have names of their own.
    fun selectAmount25() {
        applyAmount(getApplication<Application>().getString(R.string.wallet_amount_25))
    }

    fun selectAmount50() {
        applyAmount(getApplication<Application>().getString(R.string.wallet_amount_50))
    }

    fun selectAmount75() {
        applyAmount(getApplication<Application>().getString(R.string.wallet_amount_75))
    }

    fun selectAmount100() {
        applyAmount(getApplication<Application>().getString(R.string.wallet_amount_100))
    }

    private fun applyAmount(amount: String) {
        amountText = amount

    }

    /**
     * Only acts while SVC is unavailable; it keeps the account for submitPrepaidPayment and then
     * asks for the bottom sheet.
     */
    fun onAddFundsForSvc(account: Account) {
        if (!svcAvailable) {
            reloadAccount = account
            callbackEvent.value = CALLBACK.ADD_FUNDS_SVC_CALL_BOTTOM_SHEET
        }
    }

    fun showSvcBottomSheet() {
        if (!svcAvailable) {
            callbackEvent.value = CALLBACK.ADD_FUNDS_SVC_CALL_BOTTOM_SHEET
        }
    }

    /**
     * Anything that is not a selected credit card, including no selection at all, is treated as an
     * ACH removal.
     */
    fun onRemoveClick() {
        if (selectedAccount?.credit != null) {
            callbackEvent.value = CALLBACK.REMOVE_CARD
        } else {
            callbackEvent.value = CALLBACK.REMOVE_ACH
        }
    }

    /**
     * Shows progress, fetches a token and, on success with security data, starts the CPSDK update
     * flow; a successful response with null data posts nothing after HIDE_PROGRESS.
     */
    fun fetchFdTokenForUpdate(activity: AppCompatActivity, fdTokenRequest: FDTokenRequest) {
        callbackEvent.value = CALLBACK.SHOW_PROGRESS
        // observeForever keeps this observer registered on the returned LiveData without a
        // lifecycle owner, so it runs for every value that LiveData emits.
        getFDTokenRepository.fetchFDToken(fdTokenRequest).observeForever { fdTokenResponse ->
            callbackEvent.value = CALLBACK.HIDE_PROGRESS
            if (fdTokenResponse.status == DataWrapper.STATUS.SUCCESS) {
                fdTokenResponse.data?.let {
                    if (it.security != null) {
                        initCPSDKUpdate(activity, it.security!!)
                    } else {
                        WalletLogger.print(fdTokenResponse.message)
                        errorMessage = getApplication<Application>().getString(R.string.b0)
                        callbackEvent.value = CALLBACK.ERROR
                        WalletAnalyticsHelper.audit(logTag, "fetch fdtoken failed!", true)
                    }
                }
            } else {
                WalletAnalyticsHelper.audit(logTag, "fetch fdtoken failed!", true)
                WalletLogger.println(fdTokenResponse.message)
                errorMessage = getApplication<Application>().getString(R.string.b0)
                callbackEvent.value = CALLBACK.ERROR
            }
        }

    }

    /**
     * Same token flow as the update path, but it starts the CPSDK close-account flow instead.
     */
    fun fetchFdTokenForDelete(activity: AppCompatActivity, fdTokenRequest: FDTokenRequest) {
        callbackEvent.value = CALLBACK.SHOW_PROGRESS
        getFDTokenRepository.fetchFDToken(fdTokenRequest).observeForever { fdTokenResponse ->
            callbackEvent.value = CALLBACK.HIDE_PROGRESS
            if (fdTokenResponse.status == DataWrapper.STATUS.SUCCESS) {
                fdTokenResponse.data?.let {
                    if (it.security != null) {
                        initCPSDKRemove(activity, it.security!!)
                        // keep the prepaid account id in the preferences
                        if (isPrepaid) {
                            WalletPreferences(getApplication<Application>()).setUpdateFdAccountId(prepaidAccountId)
                        }
                    } else {
                        WalletAnalyticsHelper.audit(logTag, "Delete ACH failed! fdTokenResponse.security = null", true)
                        WalletLogger.print(fdTokenResponse.message)
                        errorMessage = getApplication<Application>().getString(R.string.b0)
                        callbackEvent.value = CALLBACK.ERROR
                    }
                }
            } else {
                WalletAnalyticsHelper.audit(logTag, "Delete ACH failed!", true)
                WalletLogger.println(fdTokenResponse.message)
                errorMessage = getApplication<Application>().getString(R.string.b0)
                callbackEvent.value = CALLBACK.ERROR
            }
        }
    }

    /**
     * Reloads every account; each response first clears the list and hides it, so a failure leaves
     * the screen with no accounts shown.
     */
    fun fetchAllAccounts() {
        callbackEvent.value = CALLBACK.SHOW_PROGRESS
        getAllAccountsRepository.fetchAllAccounts(getApplication()).observeForever { allAccountsDataWrapper ->
            callbackEvent.value = CALLBACK.HIDE_PROGRESS
            accounts.clear()
            accountsVisible = false
            if (allAccountsDataWrapper.status == DataWrapper.STATUS.SUCCESS) {
                with(getApplication<Application>()) {
                    val prefs = WalletPreferences(this)
                    // Each account type is enabled by a separate RuntimeData check: ACH by
                    // isReady, prepaid by isExpired and credit by isActive.
                    achEnabled = RuntimeData.isReady()
                    prepaidEnabled = RuntimeData.isExpired()
                    creditEnabled = RuntimeData.isActive()
                }
                // With all three types disabled, the list is not built and the screen gets a
                // generic error instead.
                if (!achEnabled && !prepaidEnabled && !creditEnabled) {
                    WalletLogger.log(logTag, "There is some problem with user's account. show generic error message.")
                    callbackEvent.value = CALLBACK.GENERIC_ERROR
                } else {
                    allAccountsDataWrapper.data?.let {
                        // The server's default replaces the local one here, and the setter
                        // persists it to preferences when it differs.
                        defaultCardId = it.defaultCard ?: ""
                        if (!it.accounts.isNullOrEmpty()) {

                            val accounts = ArrayList<Account>()
                            var isDefaultAccountIdExists = false
                            var creditCardsCounter = 0
                            for (account in it.accounts!!) {
                                // Only ACTIVE accounts are considered; any other status is dropped
                                // before the default match and the type checks.
                                if(account.status== "ACTIVE") {
                                    if(!isDefaultAccountIdExists) {
                                        // The default match is checked before the type filters, so
                                        // an active account of a disabled type still counts as an
                                        // existing default.
                                        isDefaultAccountIdExists = account.fdAccountId == defaultCardId
                                    }
                                    if (account.type == "ACH" && RuntimeData.isReady()) {
                                        selectedAccountId = account.fdAccountId
                                        achLinked = true
                                        achAccountNumber = account.ach?.accountNumber ?: ""

                                        account.sortPriority = ACH_SORT_PRIORITY
                                        accounts.add(account)
                                        // ACH accounts make the list visible in every app except
                                        // "sng"; prepaid accounts make it visible only for "ztp";
                                        // credit accounts always make it visible.
                                        if (settings.appName !="sng")
                                            accountsVisible = true
                                    }
                                    else if (account.type == "PREPAID" && RuntimeData.isExpired()) {
                                        prepaidAccountId = account.fdAccountId
                                        isPrepaid = true
                                        // The balance is formatted with two decimals, so a current
                                        // balance of 12.5 shows as "12.50".
                                        balanceText = String.format("%.2f", account.prepaid?.balance?.currentBalance).toString()
                                        account.sortPriority = PREPAID_SORT_PRIORITY
                                        accounts.add(account)
                                        if (settings.appName =="ztp")
                                        accountsVisible = true
                                    }
                                    else if (account.type == "CREDIT" && RuntimeData.isActive()) {
                                        // Worked case with four active credit cards: the counter
                                        // runs 1, 2 and 3, each card is added, and the limit flag
                                        // becomes true at 3; the fourth card brings the counter to
                                        // 4 and is skipped, but it still makes the list visible.
                                        if (++creditCardsCounter <= MAX_CREDIT_CARDS) {
                                            account.sortPriority = CREDIT_SORT_PRIORITY
                                            accounts.add(account)
                                            creditLimitReached = (creditCardsCounter == MAX_CREDIT_CARDS)
                                        }
                                        accountsVisible = true
                                    }
                                }
                            }

                            // sorting based on the pre-defined constants- ACH_SORT_PRIORITY, PREPAID_SORT_PRIORITY and CREDIT_SORT_PRIORITY
                            this.accounts = ArrayList(accounts.sortedBy {
                                it.sortPriority
                            })
                            // sortedBy keeps the server's order within each priority, so several
                            // credit cards stay in the order they were received.
                            adapter?.setAccounts(this.accounts)
                            adapter?.notifyDataSetChanged()
                            callbackEvent.value = CALLBACK.GET_ALL_ACCOUNTS_FINISH
                            // When there is no default, or the default is not among the active
                            // accounts, the first sorted account is offered through
                            // setDefaultPaymentOption, which may only store the payment type.
                            if (defaultCardId.isBlank() || !isDefaultAccountIdExists) {
                                if(this.accounts.isNotEmpty()) {setDefaultPaymentOption(this.accounts.first())}
                            }
                        } else {
                            WalletLogger.print(allAccountsDataWrapper.message)
                        }
                        // Posted for any successful response that carries data, including an empty
                        // account list; a non-empty list has already posted it once above.
                        callbackEvent.value = CALLBACK.GET_ALL_ACCOUNTS_FINISH
                    }
                }
            } else {
                WalletAnalyticsHelper.audit(logTag, "get all accounts failed!", true)
                callbackEvent.value = CALLBACK.HIDE_PROGRESS
                WalletLogger.print(allAccountsDataWrapper)
                errorMessage = getApplication<Application>().getString(R.string.b0)
                callbackEvent.value = CALLBACK.ERROR
            }
        }
    }

    /**
     * True only when the OTP auth state is off and either the wallet SVC or the wallet ACH flag is
     * set; for example, with OTP off, SVC off and ACH on, the result is true.
     */
    fun checkSvcAvailable(): Boolean {
        val prefs = WalletPreferences(getApplication<Application>())
        return !prefs.getOtpAuthState() && (prefs.getWalletSvc() || prefs.getWalletAch())
    }

    /**
     * Records the service type and the SDK-initialized flag before building the SDK. Missing
     * security fields are passed as empty strings.
     */
    private fun initCPSDKUpdate(activity: AppCompatActivity, security: Security) {
        WalletPreferences(getApplication<Application>()).apply {
            setServiceType("update")
            setFdSdkInitialized(true)
        }
        val upayenv = settings.environment.uPayEnv
        val cpSdk = CPSDK(
            upayenv.connectPayApiKey,
            upayenv.connectPayEnv,
            getApplication(),
            true,
            ACHConfiguration(
                upayenv.connectPayApiKey,
                upayenv.connectPaySecret,
                upayenv.achSubscriberId,
                security.tokenID ?: ""
            )
        )
        // Uses the update-enrollment config id; the feature flags depend on whether the
        // connect-pay environment name is a CAT environment.
        val cpConfiguration = CPConfiguration(
            upayenv.fdConfigID.updateEnrollmentConfigId,
            security.fdCustomerId ?: "",
            security.tokenID ?: "",
            security.publicKey ?: "",
            upayenv.connectPayApiKey,
            null,
            null,
            Utils.buildFeatureFlags(Utils.isCatEnvironment(settings.environment.uPayEnv.connectPayEnv.name))
        )
        // The Gson round trip of an empty map gives a request parsed from an empty JSON object, so
        // none of its fields come from data.
        val hashMap = hashMapOf<String, Any>()
        cpSdk.updateEnrollment(
            cpConfiguration,
            Gson().fromJson(Gson().toJson(hashMap), EnrollmentRequest::class.java),
            object : ConfigurationCallback<UpdateEnrollment> {
                // The activity passed in is kept by this callback until the SDK answers, and the
                // workflow starts on it.
                override fun onSuccess(workflow: UpdateEnrollment) {
                    workflow.start(activity)
                    callbackEvent.value = CALLBACK.HIDE_PROGRESS
                }

                // An SDK error only hides progress and logs; no ERROR event is posted for it.
                override fun onError(sdkError: CPSDKError) {
                    callbackEvent.value = CALLBACK.HIDE_PROGRESS
                    print(sdkError.message.toString() + sdkError.code.toString())
                    WalletAnalyticsHelper.audit(logTag, "connect pay sdk - update - failed!", true)
                }
            }
        )
    }

    /**
     * Mirrors initCPSDKUpdate but records the "delete" service type and uses the close-account
     * config id and request.
     */
    private fun initCPSDKRemove(activity: AppCompatActivity, security: Security) {
        WalletPreferences(getApplication<Application>()).apply {
            setServiceType("delete")
            setFdSdkInitialized(true)
        }
        val upayenv = settings.environment.uPayEnv
        val cpSdk = CPSDK(
            upayenv.connectPayApiKey,
            upayenv.connectPayEnv,
            getApplication(),
            true,
            ACHConfiguration(
                upayenv.connectPayApiKey,
                upayenv.connectPaySecret,
                upayenv.achSubscriberId,
                security.tokenID ?: ""
            )
        )
        val cpConfiguration = CPConfiguration(
            upayenv.fdConfigID.closeAccountConfigId,
            security.fdCustomerId ?:"",
            security.tokenID ?: "",
            security.publicKey ?: "",
            upayenv.connectPayApiKey,
            null,
            null,
            Utils.buildFeatureFlags(Utils.isCatEnvironment(settings.environment.uPayEnv.connectPayEnv.name))
        )
        val hashMap = HashMap<String, Any>()

        cpSdk.closeAccount(
            cpConfiguration,
            Gson().fromJson(Gson().toJson(hashMap), CloseAccountRequest::class.java),
            object : ConfigurationCallback<CloseAccount> {

                override fun onSuccess(workflow: CloseAccount) {

                    workflow.start(activity)
                    callbackEvent.value = CALLBACK.HIDE_PROGRESS
                }

                // As with the update flow, an SDK error hides progress and is audited without
                // posting an ERROR event.
                override fun onError(sdkError: CPSDKError) {
                    callbackEvent.value = CALLBACK.HIDE_PROGRESS
                    WalletAnalyticsHelper.audit(logTag, "connect pay sdk - delete - failed!", true)
                    WalletLogger.print(sdkError.message.toString() +sdkError.code)
                }
            })
    }

    /**
     * Fire and forget: success posts nothing, while a failed status or a response without ack
     * posts ERROR with the default message.
     */
    private fun updatePaymentProfile(updatePaymentProfileRequest: UpdatePaymentProfileRequest) {
        getUpdatePaymentProfileRepository.fetchUpdatePaymentProfile(updatePaymentProfileRequest).observeForever { updatePaymentProfileResponse ->
            if (updatePaymentProfileResponse.status == DataWrapper.STATUS.SUCCESS) {
                updatePaymentProfileResponse.data?.let {
                    if (it.ack == null) {
                        WalletAnalyticsHelper.audit(logTag, "Update default payment option failed", true)
                        WalletLogger.print(updatePaymentProfileResponse.message)
                        errorMessage = getApplication<Application>().getString(R.string.b0)
                        callbackEvent.value = CALLBACK.ERROR
                    }
                }
            } else {
                WalletAnalyticsHelper.audit(logTag, "Update default payment option failed", true)
                WalletLogger.println(updatePaymentProfileResponse.message)
                errorMessage = getApplication<Application>().getString(R.string.b0)
                callbackEvent.value = CALLBACK.ERROR
            }
        }
    }

    /**
     * Only asks the screen to start the ACH update; the token fetch comes later through
     * fetchFdTokenForUpdate.
     */
    fun requestAchUpdate() {
        callbackEvent.value = CALLBACK.UPDATE_ACH
    }

    /**
     * Only code 2000 counts as success; it refreshes the accounts and closes the sheet. Any other
     * non-null code posts no further event.
     */
    private fun requestPrepaidPurchase(prePaidPurchaseRequest: PrePaidPurchaseRequest) {
        callbackEvent.value = CALLBACK.SHOW_PROGRESS
        getPrePaidPurchaseRepository.fetchSVCPrePaidPurchase(prePaidPurchaseRequest).observeForever { prePaidPurchaseResponse ->
            if (prePaidPurchaseResponse.status == DataWrapper.STATUS.SUCCESS) {
                prePaidPurchaseResponse.data?.let {
                    if (it.code != null) {
                        // The code is parsed with toInt, so a non-numeric code throws
                        // NumberFormatException inside the observer.
                        if (it.code!!.toInt() == 2000) {
                            fetchAllAccounts()
                            callbackEvent.value = CALLBACK.CLOSE_CLICK
                        }
                    } else {
                        WalletAnalyticsHelper.audit(logTag, "SVC purchase failed! prepaidPurchaseResponse.code =null", true)
                        callbackEvent.value = CALLBACK.HIDE_PROGRESS
                        errorMessage = getApplication<Application>().getString(R.string.b0)
                        callbackEvent.value = CALLBACK.ERROR
                    }
                }
            } else {
                WalletAnalyticsHelper.audit(logTag, "SVC purchase failed!", true)
                WalletLogger.print(prePaidPurchaseResponse)
                callbackEvent.value = CALLBACK.HIDE_PROGRESS
                errorMessage = getApplication<Application>().getString(R.string.b0)
                callbackEvent.value = CALLBACK.ERROR
            }

        }
    }

    /**
     * Has the same success rule as the purchase path: code 2000 refreshes the accounts and closes
     * the sheet.
     */
    private fun requestPrepaidReload(prePaidReloadRequest: PrePaidReloadRequest) {
        callbackEvent.value = CALLBACK.SHOW_PROGRESS
        getPrePaidReloadRepository.fetchSVCPrePaidReload(prePaidReloadRequest).observeForever { prePaidReloadResponse ->
            if (prePaidReloadResponse.status == DataWrapper.STATUS.SUCCESS) {
                prePaidReloadResponse.data?.let {
                    if (it.code != null) {
                        if (it.code!!.toInt() == 2000) {
                            fetchAllAccounts()
                            callbackEvent.value = CALLBACK.CLOSE_CLICK
                            WalletLogger.print("ReloadSuccess")
                        }
                    } else {
                        WalletAnalyticsHelper.audit(logTag, "SVC purchase failed! prepaidReloadResponse.code =null", true)
                        WalletLogger.print(prePaidReloadResponse.message)
                        callbackEvent.value = CALLBACK.HIDE_PROGRESS
                        errorMessage = getApplication<Application>().getString(R.string.b0)
                        callbackEvent.value = CALLBACK.ERROR
                    }
                }
            } else {
                WalletAnalyticsHelper.audit(logTag, "SVC purchase failed!", true)
                WalletLogger.println(prePaidReloadResponse.message)
                callbackEvent.value = CALLBACK.HIDE_PROGRESS
                // the error message has the form "code#message"
                try{
                    // For a message such as "E42#Card declined", the code becomes "E42" and the
                    // message "Card declined"; without a "#", both fields get the whole message.
                    reloadErrorCode = prePaidReloadResponse.message.toString().split("#").first()
                    reloadErrorMessage = prePaidReloadResponse.message.toString().split("#").last()
                    callbackEvent.value = CALLBACK.DISMISS_RELOAD_BOTTOM_SHEET
                }
               catch (e : NoSuchElementException){
                   errorMessage = getApplication<Application>().getString(R.string.b0)
                   callbackEvent.value = CALLBACK.ERROR

               }
            }

        }
    }

    /**
     * Uses the blocking progress variant and creates a new repository for each call; success only
     * posts PROFILE_SUCCESS.
     */
    fun fetchZtpProfile(ztpProfileRequest: ZTPProfileRequest) {
        callbackEvent.value = CALLBACK.SHOW_PROGRESS_BLOCKED
        GetZTPProfileRepository(settings).fetchZTPProfile(ztpProfileRequest, getApplication<Application>()).observeForever { updatePaymentProfileResponse ->
            callbackEvent.value = CALLBACK.HIDE_PROGRESS
            if (updatePaymentProfileResponse.status == DataWrapper.STATUS.SUCCESS) {
                callbackEvent.value = CALLBACK.PROFILE_SUCCESS
            } else {
                WalletAnalyticsHelper.audit(logTag, "getZTPProfile call failed!", true)
                errorMessage = getApplication<Application>().getString(R.string.b0)
                callbackEvent.value = CALLBACK.ERROR
            }
        }
    }

    /**
     * The credit condition passes when credit is disabled, or when the credit limit has been
     * reached. For example, "otf" with ACH linked and credit enabled but only two cards returns
     * false.
     */
    fun isSubmitEnabled(): Boolean {
        val creditAccountReady: Boolean = if (creditEnabled) creditLimitReached else true

        // "ztp" also needs ACH linked and balanceText different from "$00.00"; "otf" needs ACH
        // linked; every other app checks only the credit condition.
        if (settings.appName == "ztp") {
            if (achLinked && balanceText != "$00.00" && creditAccountReady
            ) {
                return true
            }
        } else if (settings.appName == "otf") {
            if (achLinked && creditAccountReady
            ) {
                return true
            }
        } else {
            return creditAccountReady
        }

        return false
    }

    @Suppress("UNCHECKED_CAST")
    class Factory(
        private val settings: WalletSettings,
        private val application: Application
    ) : ViewModelProvider.NewInstanceFactory() {
        /**
         * Ignores modelClass and always builds an AddPaymentsViewModel, so it should only be asked
         * for that class.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return AddPaymentsViewModel(settings, application) as T
        }
    }

    /**
     * Deletes through CardRepository, then either refreshes the list or reports an error; a null
     * wrapper is treated as a failure.
     */
    fun deleteCard(accountID: String) {

        callbackEvent.value = CALLBACK.SHOW_PROGRESS
        CardRepository(settings).deleteAccount(accountID)
            .observeForever {
                callbackEvent.value = CALLBACK.HIDE_PROGRESS

                if (it?.status == DataWrapper.STATUS.SUCCESS) {
                    // A successful status with an errors field counts as a rejected delete: the
                    // first error is logged when the list is not empty, and the list is not
                    // refreshed.
                    if (it.data?.errors != null) {
                        if ((it.data as DeleteAccountResponse?)?.errors.isNullOrEmpty().not()
                        ) {
                            WalletLogger.log(
                                "WalletViewModel",
                                "" + (it.data as DeleteAccountResponse?)?.errors!![0].message
                            )
                            WalletAnalyticsHelper.audit(logTag, "delete card call error  with success response", true)
                        }
                    } else {
                        // Deleting the default card clears the default and the stored card
                        // details, so no removed card stays selected for payment.
                        if (accountID == defaultCardId) {
                            defaultCardId = ""
                            with(WalletPreferences(getApplication<Application>())) {
                                setCardPayment(false)
                                setCardName("")
                                setMaskedCardNum("")
                            }

                        }
                        callbackEvent.value = CALLBACK.SHOW_PROGRESS
                        // short pause before the accounts are reloaded
                        Thread.sleep(TimeUnit.SECONDS.toMillis(1))
                        // The thread is blocked for one second by the sleep above before the
                        // refetch starts.
                        fetchAllAccounts()}
                } else {
                    WalletAnalyticsHelper.audit(logTag, "delete card call failed!", true)
                    WalletLogger.log("WalletViewModel", "" + it?.message)
                    errorMessage =
                        it?.message ?: getApplication<Application>().getString(R.string.b0)
                    callbackEvent.value = CALLBACK.ERROR
                }

            }
    }

    // reloads the existing prepaid card, otherwise purchases a new one
    fun submitPrepaidPayment() {
        // amountText must be a whole number after its "$" is removed: "$25" sends 25, while
        // "$25.00" makes parseInt throw NumberFormatException. A purchase sends the string "25"
        // unparsed.
        if (isPrepaid) {
            requestPrepaidReload(
                PrePaidReloadRequest(
                    settings.guid,
                    selectedAccountId,
                    prepaidAccountId,
                    Integer.parseInt(amountText.removePrefix("$")),
                    settings.storeId,
                    reloadAccount?.let {
                        String.format("%.2f", it.prepaid?.balance?.currentBalance)
                    } ?: balanceText
                )
            )
        } else {
            requestPrepaidPurchase(
                PrePaidPurchaseRequest(
                    settings.guid,
                    selectedAccountId,
                    amountText.removePrefix("$"),
                    settings.storeId
                )
            )
        }
    }

}

/*
 * Backs an Okta MFA sign-up screen through data binding. Bindable fields hold the entered phone or
 * email, the error texts and the visibility flags, and each setter notifies its BR id so bound
 * views refresh. The view reports focus changes to handleErrorViewVisibilityOnFocusChange, which
 * either clears a shown error on refocus, recomputes the submit-button states, or runs isValidated
 * when focus is lost. postSignUpDetails strips the phone formatting, picks Email or Phone from
 * enableEmailFlow and hands the values and a shared MutableLiveData to the repository. The SSO
 * account list is held in ssoLiveData, and the account-link sheet flags are always set together.
 */
package com.dornerel.authenticator.oktamfa.viewmodel

import android.content.Context
import android.os.Parcelable
import android.text.TextUtils
import android.view.accessibility.AccessibilityManager
import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dornerel.authenticator.BR
import com.dornerel.authenticator.R
import com.dornerel.authenticator.oktamfa.data.OktaMfaPreferences
import com.dornerel.authenticator.oktamfa.data.OktaMfaRepository
import com.dornerel.authenticator.oktamfa.model.OktaMfaSignUpResponse
import com.dornerel.authenticator.oktamfa.utils.AnalyticsScreen
import com.dornerel.authenticator.oktamfa.utils.OktaMfaDataHelper
import com.dornerel.authenticator.sso.model.AppsAccount
import com.dornerel.authenticator.sso.repository.SSOAccountRepository
import com.dornerel.authenticator.sso.repository.SSOAppRepository
import com.dornerel.authenticator.sso.viewmodel.SSOViewModel
import com.dornerel.authenticator.token.data.OktaPreferences
import com.dornerel.authenticator.util.StringUtils
import com.dornerel.core.component.configuration.NetworkConfig
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.core.component.viewmodel.BaseObservableViewModel

/**
 * The context is kept for the ViewModel's lifetime and is used for string lookups, the
 * accessibility service, and the repositories and preferences built below.
 */
class OktaMfaSignUpViewModel(var context: Context,
                             var oktaMfaRepository: OktaMfaRepository
) : BaseObservableViewModel(), SSOViewModel {

    private val ssoAppRepository: SSOAppRepository = SSOAppRepository(context)
    private val ssoAccountRepository: SSOAccountRepository = SSOAccountRepository(context)
    val oktaPreferences: OktaPreferences = OktaPreferences(context)
    val oktaMfaPreferences: OktaMfaPreferences = OktaMfaPreferences(context)
    /**
     * These are the two signUpType values that postSignUpDetails sends.
     */
    private val PHONE = "Phone"
    private val EMAIL = "Email"

    /**
     * Property initializers run in declaration order, so both SSO repositories must be declared
     * above this line or they would still be null here.
     */
    var ssoLiveData: LiveData<DataWrapper<List<AppsAccount>>> =
        initializeSSO(
            ssoAppRepository,
            ssoAccountRepository,
            OktaMfaDataHelper.ssoSettings,
            false
        )

    /**
     * The same instance is passed to every fetchSignUpResponse call, so observers of it see each
     * sign-up result.
     */
    val oktaSignUpLiveData = MutableLiveData<DataWrapper<OktaMfaSignUpResponse>>()

    @get:Bindable
    var mOktaMfaSignUpResponse: OktaMfaSignUpResponse? = null

    /**
     * This defaults to the email flow when the module config has a non-empty tempEmail or
     * loginStartStateMobile is false. For example, tempEmail "" with loginStartStateMobile true
     * gives false, which is the phone flow. A missing config also gives false.
     */
    @get:Bindable
    var enableEmailFlow: Boolean = OktaMfaDataHelper.moduleData?.let { config ->
        !config.tempEmail.isNullOrEmpty() || !config.loginStartStateMobile
    } ?: false
        set(value) {
            field = value
            notifyPropertyChanged(BR.enableEmailFlow)
        }

    /**
     * This falls back to true when no module data is loaded.
     */
    @get:Bindable
    var enableGuestMode: Boolean = OktaMfaDataHelper.moduleData?.isUMAApp ?: true
        set(value) {
            field = value
            notifyPropertyChanged(BR.enableGuestMode)
        }

    /**
     * This is the inverse of the config's recycledPhoneLogin flag, and it is sent unchanged to the
     * repository on sign-up.
     */
    @get:Bindable
    var enableRecycledPhoneLogin: Boolean = OktaMfaDataHelper.moduleData?.let { !it.recycledPhoneLogin } ?: false
        set(value) {
            field = value
            notifyPropertyChanged(BR.enableRecycledPhoneLogin)
        }

    @get:Bindable
    var phoneNumber: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.phoneNumber)
        }

    /**
     * The email is prefilled from the stored Okta user data, or left empty when there is none.
     */
    @get:Bindable
    var mfaEmail: String = OktaMfaDataHelper.oktaUserData?.email ?: ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.mfaEmail)
        }

    @get:Bindable
    var phoneErrorMessage: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.phoneErrorMessage)
        }

    @get:Bindable
    var emailErrorMessage: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.emailErrorMessage)
        }

    @get:Bindable
    var enableAccessibilityTalkBack: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.enableAccessibilityTalkBack)
        }

    @get:Bindable
    var hideEmailOrPhoneSwitch: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.hideEmailOrPhoneSwitch)
        }

    @get:Bindable
    var hidePagerIndicator: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.hidePagerIndicator)
        }

    @get:Bindable
    var ssoErrorSignInBtnText: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.ssoErrorSignInBtnText)
        }

    /**
     * Data binding drops the "is" prefix from Boolean getters, which is why this property notifies
     * BR.emailErrorShown.
     */
    @get:Bindable
    var isEmailErrorShown: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.emailErrorShown)
        }

    @get:Bindable
    var isEmailSubmitButtonEnable: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.emailSubmitButtonEnable)
        }

    @get:Bindable
    var isPhoneErrorShown: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.phoneErrorShown)
        }

    @get:Bindable
    var isPhoneSubmitButtonEnable: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.phoneSubmitButtonEnable)
        }

    @get:Bindable
    var isShowSSOLinkSuccess: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.showSSOLinkSuccess)
        }

    @get:Bindable
    var isShowSSOLinkFailure: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.showSSOLinkFailure)
        }

    @get:Bindable
    var isProgressBarShown: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.progressBarShown)
        }

    @get:Bindable
    var isShowSSOLinkingProgressBar: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.showSSOLinkingProgressBar)
        }

    @get:Bindable
    var isShowAccountSheet: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.showAccountSheet)
        }

    /**
     * Every flag defaults to false, so a caller names only the one state to show and all the
     * others are hidden in the same call.
     */
    fun updateSSOAccountLinkFlowVisibility(showAccountSheet: Boolean = false,
                                           showSSOLinkingProgressBar: Boolean = false,
                                           showSSOLinkSuccess: Boolean = false,
                                           showSSOLinkFailure: Boolean = false) {
        isShowAccountSheet = showAccountSheet
        isShowSSOLinkingProgressBar = showSSOLinkingProgressBar
        isShowSSOLinkSuccess = showSSOLinkSuccess
        isShowSSOLinkFailure = showSSOLinkFailure
    }

    /**
     * When value is null, only the flow switches and both fields keep their text.
     */
    fun updateSignInScreenState(isPhone: Boolean, value: String? = null) {
        enableEmailFlow = !isPhone
        value?.let {
            if (isPhone) phoneNumber = it else mfaEmail = it
        }
    }

    /**
     * The screen reported to analytics follows the current flow, so call this after any
     * updateSignInScreenState change.
     */
    fun analyticsTrackAction() {
        OktaMfaDataHelper.trackAction(
            "modalView",
            if (enableEmailFlow)
                AnalyticsScreen.OKTA_MFA_HOME_EMAIL
            else
                AnalyticsScreen.OKTA_MFA_HOME_MOBILE,
            mapOf("sf.modallink" to "mfa|app-to-app")
        )
    }

    fun analyticsTrackState() {
        OktaMfaDataHelper.trackState(
            if (enableEmailFlow)
                AnalyticsScreen.OKTA_MFA_HOME_EMAIL
            else
                AnalyticsScreen.OKTA_MFA_HOME_MOBILE,
        )
    }

    /**
     * When touch exploration is off, the call is ignored and the previous value stays.
     */
    fun handleAccessibilityTalkBack(value: Boolean) {
        if (isAccessibilityEnabled()) enableAccessibilityTalkBack = value
    }

    /**
     * On gaining focus, the phone form is cleared if it is the phone field, has text and shows an
     * error. Otherwise the email form is cleared if it has text and shows an error; this check
     * does not look at isPhone. If neither applies, both buttons are recomputed. On losing focus,
     * only a non-empty field is validated, and the result arrives through the error flags.
     */
    fun handleErrorViewVisibilityOnFocusChange(hasFocus: Boolean, isPhone: Boolean) {
        if (hasFocus) {
            when {
                isPhone && !TextUtils.isEmpty(phoneNumber) && isPhoneErrorShown -> {
                    isPhoneSubmitButtonEnable = false
                    isPhoneErrorShown = false
                    phoneErrorMessage = null
                    phoneNumber = ""
                }
                !TextUtils.isEmpty(mfaEmail) && isEmailErrorShown -> {
                    isEmailSubmitButtonEnable = false
                    emailErrorMessage = null
                    isEmailErrorShown = false
                    mfaEmail = ""
                }
                else -> {
                    // Only digits are counted here. For example, "(555) 123-4567" has 10 digits,
                    // which is more than 9, so the button is enabled.
                    isPhoneSubmitButtonEnable = !isPhoneErrorShown
                            && isPhone
                            && phoneNumber.replace("[^\\d]".toRegex(), "").length > 9
                    isEmailSubmitButtonEnable = !isEmailErrorShown
                            && mfaEmail.isNotEmpty()
                            && StringUtils.isValidEmail(mfaEmail)
                }
            }
        } else {
            if (isPhone) {
                if (phoneNumber.isNotEmpty()) {
                    isValidated()
                }
            } else if (mfaEmail.isNotEmpty()) {
                isValidated()
            }
        }
    }

    /**
     * A missing service gives null from the safe cast, and the check then returns false.
     */
    fun isAccessibilityEnabled(): Boolean {
        val accessibilityManager = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager
        return accessibilityManager?.isEnabled == true && accessibilityManager.isTouchExplorationEnabled
    }

    /**
     * The branch follows enableEmailFlow, not the field that lost focus. A passing check returns
     * true without clearing earlier error flags; those are cleared by resetScreen or by the
     * refocus branch.
     */
    fun isValidated(): Boolean {
        if (enableEmailFlow) {
            if (!StringUtils.isValidEmail(mfaEmail)) {
                isEmailErrorShown = true
                emailErrorMessage = context.getString(R.string.mfa_invalid_email)
                return false
            }
        } else {
            // The phone must pass all three checks: 10 to 20 characters after unformatting and
            // removing dashes, parentheses and spaces; the one-allowed US check; and the format
            // check on the stripped number.
            if (!StringUtils.isValidLength(
                    StringUtils.getUnformattedPhoneNumber(phoneNumber)
                        .replace("-|[(]|[)]| ", ""),
                    10,
                    20
                ) ||
                !StringUtils.isValidUSANumberWithOneAllowed(phoneNumber, 0)
                || !StringUtils.isValidUSPhoneNumberFormat(removePhoneNumberFormatting(phoneNumber))
            ) {
                phoneErrorMessage = context.getString(R.string.mfa_invalid_mobile)
                isPhoneErrorShown = true
                return false
            }
        }
        return true
    }

    /**
     * Only the active channel's value is sent, and the other is sent as an empty string. The
     * config may be null and is passed through as is.
     */
    fun postSignUpDetails(config: NetworkConfig<Parcelable>?): LiveData<DataWrapper<OktaMfaSignUpResponse>> {
        val signUpType = (if (enableEmailFlow) EMAIL else PHONE)
        val phoneNumber = if(enableEmailFlow)"" else removePhoneNumberFormatting(phoneNumber)
        val email = if (enableEmailFlow) mfaEmail else ""
        // A missing banner name is sent as an empty string, not as null.
        val bannerName = OktaMfaDataHelper.oktaUserData?.bannerName.orEmpty()
        return oktaMfaRepository.fetchSignUpResponse(oktaSignUpLiveData, signUpType, phoneNumber, email, bannerName, enableRecycledPhoneLogin, config);
    }

    /**
     * enableEmailFlow is left unchanged, so the screen stays on the same form after a reset.
     */
    fun resetScreen() {
        mfaEmail = ""
        phoneNumber = ""
        isEmailSubmitButtonEnable = false
        isPhoneSubmitButtonEnable = false
        isEmailErrorShown = false
        isPhoneErrorShown = false
        phoneErrorMessage = null
        emailErrorMessage = null
    }

    /**
     * useMfa selects the store: the MFA client map goes to the MFA preferences, otherwise the
     * plain client map goes to the Okta preferences.
     */
    fun setClientMap(useMfa: Boolean) {
        if (useMfa) {
            oktaMfaPreferences.setMfaClientMap(OktaMfaDataHelper.mfaClientMap)
        } else {
            oktaPreferences.clientMap = OktaMfaDataHelper.clientMap
        }
    }

    fun setSignUpResponse(oktaMfaSignUpResponse: OktaMfaSignUpResponse){
        mOktaMfaSignUpResponse = oktaMfaSignUpResponse
    }

    // Drops the leading digit when the unformatted number is not a plain US number.
    private fun removePhoneNumberFormatting(phoneNumber: String): String {
        // If the unformatted value fails isValidUSANumber, its first character is removed. For
        // example, "15551234567" failing the check would return "5551234567".
        val unformattedPhoneNumber = StringUtils.getUnformattedPhoneNumber(phoneNumber)
        return if (StringUtils.isValidUSANumber(unformattedPhoneNumber, 0)) {
            unformattedPhoneNumber
        } else {
            unformattedPhoneNumber.drop(1)
        }
    }

    /**
     * A null account leaves the current button text unchanged.
     */
    fun updateSignInButtonText(account: AppsAccount?) {
        account?.run {
            val accountType = if (isPhoneType)
                context.getString(R.string.sign_in_with_mobile_number)
            else
                context.getString(R.string.sign_in_with_email)
            ssoErrorSignInBtnText = accountType
        }
    }

    class Factory(private val context: Context, private val oktaMfaRepository: OktaMfaRepository) :
        ViewModelProvider.NewInstanceFactory() {
        /**
         * modelClass is not checked, and each instance created receives the same context and
         * repository held by this factory.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return OktaMfaSignUpViewModel(context, oktaMfaRepository) as T
        }
    }
}

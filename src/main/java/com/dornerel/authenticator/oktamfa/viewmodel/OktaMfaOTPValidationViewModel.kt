/*
 * Backs the one-time-code screen: it holds the texts and flags the layout binds to, and it sends
 * code verification and resend requests through the repository. Each request hands the repository
 * one of the LiveData fields, and the repository's returned LiveData goes back to the caller.
 * After a successful check, authorizeSessionClient exchanges the session token through the Okta
 * SDK, stores the refresh token and posts the access token to oktaSessionLiveData. userType and
 * userContactInfo should be set before setUserExists and setUserTypeValue run, because those
 * methods read them to pick texts. A 30-second timer starts on creation and keeps resend blocked
 * while waitFor30Sec is true.
 */
package com.dornerel.authenticator.oktamfa.viewmodel

import android.content.Context
import android.os.Build
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.BulletSpan
import android.util.TypedValue
import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.obdaria.core.analytics.audit.debug
import com.obdaria.core.analytics.audit.error
import com.okta.oidc.Okta
import com.okta.oidc.RequestCallback
import com.okta.oidc.clients.sessions.SessionClient
import com.okta.oidc.results.Result
import com.okta.oidc.storage.SharedPreferenceStorage
import com.okta.oidc.util.AuthorizationException
import com.dornerel.authenticator.BR
import com.dornerel.authenticator.R
import com.dornerel.authenticator.oktamfa.data.OktaMfaPreferences
import com.dornerel.authenticator.oktamfa.data.OktaMfaRepository
import com.dornerel.authenticator.oktamfa.model.OktaMfaOTPResponse
import com.dornerel.authenticator.oktamfa.model.OktaMfaResendResponse
import com.dornerel.authenticator.oktamfa.utils.AnalyticsScreen
import com.dornerel.authenticator.oktamfa.utils.OktaMfaConfig
import com.dornerel.authenticator.oktamfa.utils.OktaMfaDataHelper
import com.dornerel.authenticator.sso.model.SSOAccount
import com.dornerel.authenticator.sso.repository.SSOAccountRepository
import com.dornerel.authenticator.sso.repository.SSOPreferences
import com.dornerel.authenticator.token.data.OktaPreferences
import com.dornerel.authenticator.token.model.OktaAccessToken
import com.dornerel.authenticator.util.UserSession
import com.dornerel.core.component.configuration.NetworkConfig
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.core.component.viewmodel.BaseObservableViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The constructor's context is used for every string, color and preference lookup, so it must
 * outlive this ViewModel.
 */
class OktaMfaOTPValidationViewModel(var context: Context, var oktaMfaRepository: OktaMfaRepository) :
    BaseObservableViewModel() {
    /**
     * This field and oktaResendLiveData are passed into the repository calls, and those calls'
     * return values go back to the screen.
     */
    val oktaOTPLiveData: MutableLiveData<DataWrapper<OktaMfaOTPResponse>> = MutableLiveData()
    val oktaResendLiveData: MutableLiveData<DataWrapper<OktaMfaResendResponse>> = MutableLiveData()
    /**
     * Fed only by the sign-in callbacks in authorizeSessionClient, which use postValue so the
     * result can be published from any thread.
     */
    val oktaSessionLiveData: MutableLiveData<DataWrapper<OktaAccessToken>> = MutableLiveData()

    val oktaPreferences: OktaPreferences = OktaPreferences(context)
    val oktaMfaPreferences: OktaMfaPreferences = OktaMfaPreferences(context)
    private var ssoAccountRepository = SSOAccountRepository(context)

    /**
     * These four values are chosen from userExisted and userType and passed to the repository as
     * the flow and channel of each request.
     */
    private val SIGN_IN = "SignIn"
    private val SIGN_UP = "SignUp"
    private val PHONE = "Phone"
    private val EMAIL = "Email"
    /**
     * 30000 ms is 30 seconds, the time between creation or a timer restart and the moment resend
     * is allowed again.
     */
    private val RESEND_CODE_WAIT_TIME = 30000L //milli
    @get:Bindable
    var didNotGetACodeExpanded: Boolean = false
        set(_expand) {
            field = _expand
            notifyPropertyChanged(BR.didNotGetACodeExpanded)
        }
    @get:Bindable
    var isEmailErrorShown: Boolean = false
        set(_is) {
            field = _is
            // Data binding drops the "is" prefix of a Boolean getter, so this property's id is
            // emailErrorShown.
            notifyPropertyChanged(BR.emailErrorShown)
        }
    @get:Bindable
    var isProgressBarShown: Boolean = false
        set(_is) {
            field = _is
            notifyPropertyChanged(BR.progressBarShown)
        }
    @get:Bindable
    var otpErrorMessage: String? = null
        set(_otpError) {
            field = _otpError
            notifyPropertyChanged(BR.otpErrorMessage)
        }
    @get:Bindable
    var recycledPhoneLoginFlow: Boolean = false
        set(_isRPL) {
            field = _isRPL
            notifyPropertyChanged(BR.recycledPhoneLoginFlow)
        }

    @get:Bindable
    var userExisted: Boolean = false
        set(_userExisted) {
            field = _userExisted
            notifyPropertyChanged(BR.userExisted)
        }

    @get:Bindable
    var waitFor30Sec: Boolean = true
        set(_value) {
            field = _value
            notifyPropertyChanged(BR.waitFor30Sec)
        }
    @get:Bindable
    var userType: String? = ""
        set(_value) {
            field = _value
            notifyPropertyChanged(BR.userType)
        }

    @get:Bindable
    var userTypeValue: String? = ""
        /**
         * The private setter sends no change notice, so setUserTypeValue notifies BR.userTypeValue
         * itself after assigning.
         */
        private set

    @get:Bindable
    var userTypeValueDesc: String? = ""
        set(_value) {
            field = _value
            notifyPropertyChanged(BR.userTypeValueDesc)
        }

    @get:Bindable
    var userValue: String? = ""
        set(_value) {
            field = _value
            notifyPropertyChanged(BR.userValue)
        }

    @get:Bindable
    var userPolicy: String? = ""
        set(_value) {
            field = _value
            notifyPropertyChanged(BR.userPolicy)
        }

    @get:Bindable
    var userPolicyContentDesc: String? = ""
        set(_value) {
            field = _value
            notifyPropertyChanged(BR.userPolicyContentDesc)
        }

    @get:Bindable
    var userOtpSentInfo: String? = ""
        set(_value) {
            field = _value
            notifyPropertyChanged(BR.userOtpSentInfo)
        }

    @get:Bindable
    var userContactInfo: String? = ""
        set(_value) {
            field = _value
            notifyPropertyChanged(BR.userContactInfo)
        }

    @get:Bindable
    var userExists: String = ""
        /**
         * This setter is also silent, so setUserExists calls notifyPropertyChanged for it
         * explicitly.
         */
        private set

    @get:Bindable
    var passCode: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.passCode)
        }

    @get:Bindable
    var sessionToken: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.sessionToken)
        }

    @get:Bindable
    var stateToken: String? = ""
        set(_value) {
            field = _value
            notifyPropertyChanged(BR.stateToken)
        }

    @get:Bindable
    var userId: String? = ""
        set(_value) {
            field = _value
            notifyPropertyChanged(BR.userId)
        }

    init {
        // Resend is blocked for the first 30 seconds after the ViewModel is created.
        setResendCodeAPIWaitTimer()
    }

    /**
     * Converts dp to whole pixels using the display density. At density 2.0, 8 dp gives 16 px, and
     * toInt drops any fraction.
     */
    private fun dipsToPixels(dp: Int): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(),
            context.resources.displayMetrics
        ).toInt()
    }

    fun analyticsCall() {
        // The screen reported depends on userExisted and userType at the time of the call.
        OktaMfaDataHelper.trackState(analyticsScreen)
    }

    fun analyticsTrackErrorAction(errorId: String? = null, errorMessage: String? = null) {
        // The map keeps null values when no error id or message is given. The feature key is
        // always the same fixed value.
        val customAssets = hashMapOf(
            Pair("sf.errorid", errorId),
            Pair("sf.errormessage", errorMessage),
            Pair("sf.errorfeature", "otp-error")
        )
        OktaMfaDataHelper.trackAction(
            "error",
            analyticsScreen,
            customAssets
        )
    }

    /**
     * Builds an Okta client from the module's config and signs in with the session token. If no
     * config is returned, nothing is called and oktaSessionLiveData receives no value.
     */
    fun authorizeSessionClient(sessionToken: String) {
        val client =
            OktaMfaConfig().getConfig(
                OktaMfaDataHelper.moduleData?.bannerUri ?: "",
                OktaMfaDataHelper.mfaClientMap
            )?.let {
                Okta.AuthBuilder()
                    .withConfig(it)
                    .withContext(context)
                    .withStorage(SharedPreferenceStorage(context))
                    .setRequireHardwareBackedKeyStore(false)
                    .create()
            }
        val sessionClient: SessionClient? = client?.sessionClient
        // When the client cannot be built, the method returns without posting anything, so an
        // observer waiting on oktaSessionLiveData sees no result.
        if (sessionClient != null && client != null) {
            client.signIn(sessionToken, null,
                object : RequestCallback<Result, AuthorizationException> {
                    override fun onSuccess(result: Result) {
                        val accessToken = sessionClient.tokens.accessToken
                        val refreshToken = sessionClient.tokens.refreshToken
                        // The same refresh token is saved in both preference stores so either one
                        // can restore the session.
                        oktaPreferences.refreshToken = refreshToken
                        oktaMfaPreferences.refreshToken = refreshToken
                        UserSession.token = OktaAccessToken(accessToken)
                        UserSession.suppressAuthLogout = false
                        oktaMfaPreferences.setMfaClientMap(OktaMfaDataHelper.mfaClientMap)

                        /** Updating the data to SSO Preference.**/
                        val ssoPreferences = SSOPreferences(context)
                        // The SSO refresh token is only replaced when one is already stored. A
                        // missing one is not created here.
                        if (ssoPreferences.getLocalRefreshToken() != null) {
                            ssoPreferences.setLocalRefreshToken(refreshToken)
                        }
                        // Built from the current userContactInfo and userType. The last flag is
                        // true for any userType other than "email".
                        val localAccount = SSOAccount(
                            OktaMfaDataHelper.moduleData?.bannerName,
                            userContactInfo,
                            refreshToken,
                            true,
                            userType != "email"
                        )
                        ssoAccountRepository.setLocalSSOAccount(localAccount)
                        // The wrapper carries the token that was just put into UserSession, so
                        // observers get the same object.
                        val wrapper = DataWrapper(UserSession.token, DataWrapper.STATUS.SUCCESS)
                        oktaSessionLiveData.postValue(wrapper)
                        debug(
                            tag = "MFA-AccessToken",
                            message = "Okta OTP Auth API Success: ${wrapper.status}",
                            addToCrumb = true
                        )
                    }

                    override fun onError(error: String?, exception: AuthorizationException?) {
                        // A failed sign-in removes the local SSO account and posts FAILED with no
                        // data.
                        ssoAccountRepository.setLocalSSOAccount(null)
                        oktaSessionLiveData.postValue(DataWrapper(null, DataWrapper.STATUS.FAILED))
                        error(
                            tag = "MFA-AccessToken",
                            message = "Error: $error Exception: $exception",
                            addToCrumb = true
                        )
                    }
                })
        }
    }

    val analyticsScreen: AnalyticsScreen
        get() = if (userExisted) {
            if (userType == "email") AnalyticsScreen.OKTA_OTP_EXISTING_EMAIL
            else AnalyticsScreen.OKTA_OTP_EXISTING_PHONE
        } else {
            if (userType == "email") AnalyticsScreen.OKTA_OTP_NEW_EMAIL
            else AnalyticsScreen.OKTA_OTP_NEW_PHONE
        }

    /**
     * Maps a service error code to display text. A null message changes nothing. "CSMS0120" gives
     * the invalid-code text, "CSMS0139" gives the resend text, and any other code gives the
     * expired-code text.
     */
    fun otpError(message: String?) {
        if (message != null) {
            otpErrorMessage = when (message) {
                "CSMS0120" ->
                    context.getString(R.string.auth_error_invalid_code)

                "CSMS0139" ->
                    context.getString(R.string.auth_error_resend_code)

                else ->
                    context.getString(R.string.auth_error_expired_code)
            }
            isEmailErrorShown = true
            notifyPropertyChanged(BR.emailErrorShown)
        }
    }

    fun postOTPValidationDetails(
        factorId: String, myOTPCode: String?, userId: String, profileLogin: String,
        sessionId: Boolean, networkConfig: NetworkConfig<Parcelable>?
    ):
            LiveData<DataWrapper<OktaMfaOTPResponse>> {
        // userExisted chooses SIGN_IN or SIGN_UP, and userType chooses EMAIL or PHONE, so
        // setUserExists must run first for the right flow to be sent.
        return oktaMfaRepository.fetchOTPVerificationResponse(
            oktaOTPLiveData,
            if (userExisted) SIGN_IN else SIGN_UP,
            if (userType == "email") EMAIL else PHONE,
            factorId, myOTPCode, passCode, userId, profileLogin, sessionId, networkConfig
        )
    }

    fun resendAuthorization(
        factorId: String, myOTPCode: String?, expiresAt: String, userId: String,
        profileLogin: String, sessionId: Boolean, networkConfig: NetworkConfig<Parcelable>?
    ):
            LiveData<DataWrapper<OktaMfaResendResponse>> {
        // Unlike verification, the resend request also carries expiresAt and the
        // recycledPhoneLoginFlow flag.
        return oktaMfaRepository.fetchResendResponse(
            oktaResendLiveData,
            if (userExisted) SIGN_IN else SIGN_UP,
            if (userType == "email") EMAIL else PHONE,
            factorId, myOTPCode, expiresAt, userId, profileLogin, sessionId,
            recycledPhoneLoginFlow, networkConfig
        )
    }

    fun setResendCodeAPIWaitTimer() {
        // Every call starts a new coroutine and none cancels an earlier one, so each sets
        // waitFor30Sec to false at its own 30-second mark. viewModelScope stops them when the
        // ViewModel is cleared.
        viewModelScope.launch(Dispatchers.Main) {
            waitFor30Sec = true

            delay(RESEND_CODE_WAIT_TIME)
            waitFor30Sec = false
        }
    }

    /**
     * Only the exact status "SIGN_IN" counts as an existing user. Any other status, including
     * null, takes the new-user texts. Setting userExisted here also changes the request flow and
     * the analytics screen.
     */
    fun setUserExists(accountStatus: String?) {
        userValue = context.getString(R.string.auth_text_mfa_start_over)
        if (accountStatus == "SIGN_IN") {
            userExists = context.getString(R.string.auth_text_mfa_thanks_for_sign_in_back)
            // Existing users get an empty policy text. A new phone user's userPolicy is not
            // touched and keeps any earlier value.
            userPolicy = ""
            userOtpSentInfo = if (userType == "email") {
                context.getString(R.string.auth_text_mfa_we_ve_sent_signin_email, userContactInfo)
            } else {
                context.getString(R.string.auth_text_mfa_we_ve_sent_signin, userContactInfo)
            }
            userExisted = true
        } else {
            if (userType == "email") {
                userExists = context.getString(R.string.auth_text_mfa_check_your_email)
                userOtpSentInfo =
                    context.getString(R.string.auth_text_mfa_we_ve_sent_create_email, userContactInfo)
            } else {
                userExists = context.getString(R.string.auth_text_mfa_check_phone_txt_msg)
                userOtpSentInfo = context.getString(R.string.auth_text_mfa_we_ve_sent_create, userContactInfo)
            }
            if (userType == "email") {
                userPolicy =
                    context.getString(R.string.auth_text_mfa_legal_create_desc)
                userPolicyContentDesc =
                    context.getString(R.string.auth_text_mfa_legal_create_desc)
            }
            userExisted = false
        }
        // These notices also cover userExists, whose private setter is silent. The rest repeat
        // what the setters already sent.
        notifyPropertyChanged(BR.userExists)
        notifyPropertyChanged(BR.userValue)
        notifyPropertyChanged(BR.userPolicy)
        notifyPropertyChanged(BR.userOtpSentInfo)
        notifyPropertyChanged(BR.userContactInfo)
        notifyPropertyChanged(BR.userExisted)
        notifyPropertyChanged(BR.userPolicyContentDesc)
    }

    /**
     * Reads its parameter rather than the userType field. recycledPhoneLoginFlow only changes the
     * email texts, and every non-"email" value gets the mobile texts.
     */
    fun setUserTypeValue(mUserType: String?) {
        if (mUserType == "email") {
            if (recycledPhoneLoginFlow) {
                userTypeValue =
                    context.getString(R.string.auth_take_over_try_a_different_email_address)
                userTypeValueDesc =
                    context.getString(R.string.auth_take_over_try_a_different_email_address_desc)
            } else {
                userTypeValue =
                    context.getString(R.string.auth_text_mfa_email_links)
                userTypeValueDesc =
                    context.getString(R.string.auth_try_diff_email_content_desc)
            }
        } else {
            userTypeValue = context.getString(R.string.auth_text_mfa_mobile_links)
            userTypeValueDesc = context.getString(R.string.auth_try_diff_mobile_content_desc)
        }
        notifyPropertyChanged(BR.userTypeValue)
        notifyPropertyChanged(BR.userTypeValueDesc)
    }

    class Factory(private val context: Context, private val oktaMfaRepository: OktaMfaRepository) :
        ViewModelProvider.NewInstanceFactory() {
        /**
         * Returns this ViewModel whatever modelClass asks for, so it should only be used to get
         * OktaMfaOTPValidationViewModel.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST") return OktaMfaOTPValidationViewModel(context, oktaMfaRepository) as T
        }
    }

    /**
     * Turns each entry of the string array into a bullet line and puts newlines only between
     * entries. For three entries, two newlines are added. An empty array returns an empty builder.
     */
    fun textDidNotGetACodeDetail(): SpannableStringBuilder {
        val stringBuilder = SpannableStringBuilder()
        val pointsIterable = this.context.resources.getStringArray(R.array.did_not_get_a_code_points)
        val numberOfPoints = pointsIterable.size
        pointsIterable.forEachIndexed { index, s ->
            val bulletPoint = SpannableString(s)
            // The BulletSpan constructor that takes a color and a radius exists only from API 28
            // (P). Older devices get the default bullet with the same 8 dp gap.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                bulletPoint.setSpan(
                    BulletSpan(
                        dipsToPixels(8),
                        context.resources.getColor(R.color.colorPrimaryVariant, null),
                        dipsToPixels(4)
                    ), 0, s.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            } else {
                bulletPoint.setSpan(BulletSpan(dipsToPixels(8)), 0, s.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            stringBuilder.append(bulletPoint)
            if (index != numberOfPoints - 1) {
                stringBuilder.append("\n")
            }
        }
        return stringBuilder
    }
}

/*
 * Backs two steps of a password reset. One is an email form (`onNextButtonClick`) and the other a
 * new-password form (`onResetPasswordButtonClick`); each stores a `ResetPasswordRequest` on the
 * shared configuration and sends it through `ResetPasswordRepository` into
 * `resetPasswordLiveData`. Password checks run from the password setter on every change and post
 * to `localInlineError` whenever a length error is shown. `postResetPasswordSignIn` signs in
 * through `TokenRepository` and returns `tokenLiveData`, whose mapping saves an `SSOAccount` on
 * success and clears the saved account otherwise. The reset step copies banner, expiry and tokens
 * from `configuration.requestData`, so it relies on a request already being stored there.
 */
package com.dornerel.authenticator.resetpassword.viewmodel

import android.content.Context
import androidx.databinding.Bindable
import com.dornerel.authenticator.BR
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dornerel.android.network.utils.NetworkUtils
import com.dornerel.authenticator.R
import com.dornerel.authenticator.resetpassword.config.ResetPasswordConfig
import com.dornerel.authenticator.resetpassword.model.ResetPasswordRequest
import com.dornerel.authenticator.resetpassword.model.ResetPasswordResponse
import com.dornerel.authenticator.resetpassword.repo.ResetPasswordRepository
import com.dornerel.authenticator.sso.model.SSOAccount
import com.dornerel.authenticator.sso.repository.SSOAccountRepository
import com.dornerel.authenticator.token.data.TokenRepository
import com.dornerel.authenticator.token.model.OktaAccessToken
import com.dornerel.authenticator.token.model.UserCredentials
import com.dornerel.authenticator.util.StringUtils
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.core.component.viewmodel.BaseObservableViewModel

/**
 * The ResetPasswordViewModel View Model contains the checks and business logic
 */
class ResetPasswordViewModel(
    private val context: Context,
    private val banner: String?,
    private val configuration: ResetPasswordConfig
) : BaseObservableViewModel() {

    /**
     * Shared by both request methods; the repository writes results of either call here.
     */
    val resetPasswordLiveData = MutableLiveData<DataWrapper<ResetPasswordResponse>>()
    val spinnerLiveData = MutableLiveData<Boolean>()
    /**
     * Set to true only by `onBackToSignInButtonClick`.
     */
    val passwordResetSentClickLiveData=MutableLiveData<Boolean>()
    /**
     * Only ever set to false, when a request method finds no connection.
     */
    val isNetworkAvailable: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * TokenRepository to perform Token CRUD operations
     */
    var tokenRepository: TokenRepository = TokenRepository(context)

    /**
     * Written from the `tokenLiveData` mapping on each token emission.
     */
    var ssoAccountRepository : SSOAccountRepository = SSOAccountRepository(context)

    /**
     * Local inline errors
     */
    val localInlineError = MutableLiveData<Any?>()

    /**
     * `Transformations.map` runs only while the result has an active observer, so the SSO account
     * is updated only if something observes it. Each emission is passed through unchanged. The
     * account uses the current `email` value, which stays empty if the email form was never filled
     * in this instance.
     */
    val tokenLiveData: LiveData<DataWrapper<OktaAccessToken>> = Transformations.map(tokenRepository.liveData) {
        if (it.status == DataWrapper.STATUS.SUCCESS) {
            /**
             * Upon successful sign in, update the SSO list
             */
            val ssoAccount = SSOAccount(context.getString(configuration.uiConfig.bannerName), email,
            tokenRepository.refreshToken)
            ssoAccountRepository.setLocalSSOAccount( ssoAccount )
        } else {
            // Any status other than SUCCESS clears the locally stored SSO account.
            ssoAccountRepository.setLocalSSOAccount( null )
        }
        //return DataWrapper and the UI can consume it
        return@map it
    }

    /**
     * Formats `banner_desc` with the display-name string. It is computed once at construction and
     * never reassigned here.
     */
    var contentDesc: String = context.getString(R.string.banner_desc,context.getString(configuration.uiConfig.displayName))
        @Bindable
        get() = field

    @get:Bindable
    var emailStatus: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.emailStatus)
        }

    @get:Bindable
    var isEmailErrorShown: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.emailErrorShown)
        }

    @get:Bindable
    var isEmailValidated: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.emailValidated)
        }

    /**
     * True only for a non-blank password of the wrong length; a blank password leaves it false.
     */
    @get:Bindable
    var isPasswordErrorShown: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.passwordErrorShown)
        }

    @get:Bindable
    var isPasswordValidated: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.passwordValidated)
        }

    /**
     * True once any non-blank password has been checked; reset to false when the field is blank.
     */
    @get:Bindable
    var passwordStatus: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.passwordStatus)
        }

    /**
     * Property to parse from XML and bind to views
     */
    @get:Bindable
    var email: String = ""
        set(value) {
            // Same rule as the email form: non-blank text is marked validated before its format is
            // checked, and clearing the field resets all email error state.
            field = value
            if (value.isNotBlank()) {
                isEmailValidated = true
            } else {
                emailError = ""
                isEmailErrorShown = false
                isEmailValidated = false
                emailStatus = false
            }
            notifyPropertyChanged(BR.email)
        }

    @get:Bindable
    var emailError: CharSequence = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.emailError)
        }

    /**
     * Property to parse from XML and bind to views
     * Observes to status change of password
     */
    @get:Bindable
    var password: String = ""
        set(value) {
            // Validation runs on every assignment, so errors update as the user types. The field
            // must be set first because `checkPasswordErrors` reads it.
            field = value
            checkPasswordErrors()
            notifyPropertyChanged(BR.password)
        }

    @get:Bindable
    var passwordError: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.passwordError)
        }

    /**
     * check the email and update the email error state
     */
    fun checkLocalEmailErrors() {
        if (email.isNotBlank()) {
            if (StringUtils.validateEmail(email.trim()))  {
                emailError = ""
                isEmailErrorShown = false
                isEmailValidated = true
            } else {
                emailError = context.getString(R.string.email_error)
                isEmailErrorShown = true
            }
        } else {
            emailError = context.getString(R.string.email_empty_error)
            isEmailErrorShown = true
        }
        emailStatus = true
        notifyPropertyChanged(BR.emailError)
    }

    /**
     * Perform password checks and update the password error state.
     * An inline error is posted when the password error is shown.
     */
    fun checkPasswordErrors() {
        if (password.isNotBlank()){
            // Bounds 8 and 40 are applied to the trimmed text, so leading or trailing spaces do
            // not count toward the length, although the untrimmed password is what gets sent.
            if (StringUtils.isValidLength(password.trim(), 8, 40)) {
                passwordError = ""
                isPasswordErrorShown = false
                isPasswordValidated = true
                passwordStatus = true
            }else{
                passwordError = context.getString(R.string.wrong_password_inline_error)
                isPasswordErrorShown = true
                isPasswordValidated = false
                passwordStatus = true
            }
        }else{
            // A blank password stores its message but hides it and clears the status, so the field
            // looks untouched.
            passwordError = context.getString(R.string.password_error)
            isPasswordErrorShown = false
            isPasswordValidated = false
            passwordStatus = false
        }
       // Posts only for a non-blank password that failed the length check.
       if(isPasswordErrorShown)
       {
           localInlineError.postValue(null)
       }
        notifyPropertyChanged(BR.passwordError)
        notifyPropertyChanged(BR.passwordValidated)
    }

    /**
     * Resource IDs from config to bind to XML
     */
    @get:Bindable
    val bannerImage: Int
        get() = configuration.uiConfig.image

    fun onBackToSignInButtonClick()
    {
        passwordResetSentClickLiveData.value = true
    }
       /**
     * Presenter callback on button click
     */
    fun onNextButtonClick() {
       checkLocalEmailErrors()
       if(emailError.isBlank()) {
        if (NetworkUtils.isNetworkAvailable(context)) {
            spinnerLiveData.value = true
            // The banner comes from the constructor argument here, not from `uiConfig` as in the
            // forgot-password flow.
            configuration.requestData = ResetPasswordRequest(banner = banner, emailId = email)
            val repository = ResetPasswordRepository()
            repository.forgotPasswordOrExpiredPwLink(configuration, resetPasswordLiveData)
        } else {
            isNetworkAvailable.value = false
        }
        }else
       {
           localInlineError.postValue(null)
       }
    }

    fun onResetPasswordButtonClick() {
        if (NetworkUtils.isNetworkAvailable(context)) {
            spinnerLiveData.value = true
            // Rebuilds the request from the previous one, keeping banner, expiry, recovery token
            // and state token and adding the new password. If `requestData` is null, all of these
            // are sent as null. No local password check gates this call.
            configuration.requestData =
                ResetPasswordRequest(banner = configuration.requestData?.banner, expiresAt = configuration.requestData?.expiresAt, newPassword = password, recoveryToken = configuration.requestData?.recoveryToken, stateToken = configuration.requestData?.stateToken)
            val repository = ResetPasswordRepository()
            repository.resetPassword(configuration, resetPasswordLiveData)
        } else {
            isNetworkAvailable.value = false
        }
    }

    /**
     * Starts the sign-in and returns the mapped LiveData; the caller must observe it for the SSO
     * account update in `tokenLiveData` to run.
     */
    fun postResetPasswordSignIn(credentials: UserCredentials): LiveData<DataWrapper<OktaAccessToken>> {
        tokenRepository.signIn(credentials)
        return tokenLiveData
    }

    /**
     * Factory class to pass and set the required dependencies to View Model
     */
    class Factory(var context: Context,
                  private val banner: String?,
                  private val configData: ResetPasswordConfig) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("unchecked_cast")
        override fun <T : ViewModel> create(modelClass: Class<T>):T {
            // Ignores `modelClass` and always builds a `ResetPasswordViewModel` with the factory's
            // stored arguments.
            return ResetPasswordViewModel(context, banner,configData) as T
        }
    }
}

/*
 * Keeps the sign-in form as bindable properties whose setters notify data binding, validates it
 * and starts the token request. signIn checks the username as an email and the trimmed password
 * length, then shows progress and calls the token repository, or else fills both field errors.
 * Results come back through the repository's LiveData, mapped into signInLiveData, which saves or
 * clears the local SSO account as a side effect. The configuration's client map reaches the token
 * repository at construction, before any sign-in can start.
 */
package com.dornerel.authenticator.signin.ui

import android.content.Context
import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dornerel.authenticator.BR
import com.dornerel.authenticator.R
import com.dornerel.authenticator.sso.model.SSOAccount
import com.dornerel.authenticator.sso.repository.SSOAccountRepository
import com.dornerel.authenticator.token.data.TokenRepository
import com.dornerel.authenticator.token.model.OktaAccessToken
import com.dornerel.authenticator.token.model.UserCredentials
import com.dornerel.authenticator.util.StringUtils
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.core.component.viewmodel.BaseObservableViewModel

class SignInViewModel(
    var context: Context,
    var configuration: SignInConfiguration
) : BaseObservableViewModel() {

    /**
     * Inclusive bounds on the trimmed password: 8 and 40 characters pass, while " abcdefg " trims
     * to 7 and fails.
     */
    private val MIN_PASSWORD_LENGTH = 8
    private val MAX_PASSWORD_LENGTH = 40

    private val tokenRepository = TokenRepository(context)
    private val ssoAccountRepository = SSOAccountRepository(context)

    /**
     * Initializers and init blocks run in declaration order, so tokenRepository already exists
     * here.
     */
    init {
        configuration.clientMap?.let { clientMap ->
            tokenRepository.setClientMap(clientMap)
        }
    }

    /**
     * The map function runs per emitted value only while signInLiveData is observed, so username
     * is set by then even though it is declared below; the value passes through unchanged.
     */
    var signInLiveData: LiveData<DataWrapper<OktaAccessToken>> =
        Transformations.map<DataWrapper<OktaAccessToken>, DataWrapper<OktaAccessToken>>(tokenRepository.liveData) {
            if (it.status == DataWrapper.STATUS.SUCCESS) {
                // Success stores the configured banner name, the current username and the
                // repository's refresh token; any other status clears the stored account.
                ssoAccountRepository.setLocalSSOAccount(
                    SSOAccount(
                        configuration.bannerName,
                        username,
                        tokenRepository.refreshToken
                    )
                )
            } else {
                ssoAccountRepository.setLocalSSOAccount(null)
            }
            return@map it
        }

    @get:Bindable
    var username: String = configuration.email ?: ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.username)
        }

    @get:Bindable
    var usernameError: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.usernameError)
        }

    @get:Bindable
    var emailHint: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.emailHint)
        }

    @get:Bindable
    var emailHintEnabled: Boolean = true
        set(value) {
            field = value
            notifyPropertyChanged(BR.emailHintEnabled)
        }

    @get:Bindable
    var password: String = configuration.password ?: ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.password)
        }

    @get:Bindable
    var passwordHint: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.passwordHint)
        }

    @get:Bindable
    var passwordHintEnabled: Boolean = true
        set(value) {
            field = value
            notifyPropertyChanged(BR.passwordHintEnabled)
        }

    @get:Bindable
    var passwordError: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.passwordError)
        }

    @get:Bindable
    var signInError: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.signInError)
        }

    @get:Bindable
    var createAccountLabel: String = ""
        get() {
            return context.getString(
                R.string.auth_new_to_brand,
                configuration.displayName,
                context.applicationInfo.loadLabel(context.packageManager).toString()
            )
        }

    @get:Bindable
    var isForgotPasswordAuth: Boolean = configuration.isForgotPasswordAuth
        set(value) {
            field = value
            // Data binding drops the is prefix of a boolean getter, hence the BR name.
            notifyPropertyChanged(BR.forgotPasswordAuth)
        }

    @get:Bindable
    var isProgressBarShown: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.progressBarShown)
        }

    @get:Bindable
    var isFromInsideMessageShown: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.fromInsideMessageShown)
        }

    fun showUsernameError() {
        // Blank gives the empty-field message, a non-email the format message, and a valid address
        // clears the error.
        usernameError = if (username.isBlank()) {
            context.getString(R.string.auth_email_empty_error)
        } else {
            if (!StringUtils.validateEmail(username)) {
                context.getString(R.string.auth_email_error)
            } else {
                ""
            }
        }
    }

    fun showPasswordError() {
        passwordError = if (password.isBlank()) {
            context.getString(R.string.auth_password_empty_error)
        } else {
            if (password.trim().length !in MIN_PASSWORD_LENGTH..MAX_PASSWORD_LENGTH) {
                context.getString(R.string.auth_password_length_error)
            } else {
                ""
            }
        }
    }

    fun signIn() {
        // The password is trimmed only for the length check and sent as typed.
        if (StringUtils.validateEmail(username) && StringUtils.isValidLength(
                password.trim(),
                MIN_PASSWORD_LENGTH,
                MAX_PASSWORD_LENGTH
            )
        ) {
            val userCredentials = UserCredentials(username, password)
            // Shown before the request; the fragment hides it on failure or through
            // onPostLoginCompleted.
            isProgressBarShown = true
            tokenRepository.signIn(userCredentials)
        } else {
            // Both errors are refreshed, so a field that is already valid has its error cleared.
            showUsernameError()
            showPasswordError()
        }
    }

    class Factory(
        val context: Context,
        val settings: SignInConfiguration
    ) : ViewModelProvider.NewInstanceFactory() {
        /**
         * The cast is unchecked: SignInViewModel is returned whatever class is asked for.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return SignInViewModel(context, settings) as T
        }
    }
}

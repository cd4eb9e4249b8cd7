/*
 * Drives the forgot-password email form. The bound `email` property and `checkLocalEmailErrors`
 * keep the error text and flags that the layout observes in step. `nextBtnClick` sends a request
 * only when that check leaves `emailError` empty: it shows the spinner, stores a
 * `ResetPasswordRequest` on the shared config, and hands `forgotPasswordLiveData` to
 * `ResetPasswordRepository`, which publishes the result. If there is no network it sets
 * `isNetworkAvailable` to false, and if the email is invalid it posts null on `localEmailError`;
 * `Factory` supplies the constructor arguments.
 */
package com.dornerel.authenticator.resetpassword.viewmodel

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.databinding.Bindable
import com.dornerel.authenticator.BR
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dornerel.android.network.utils.NetworkUtils
import com.dornerel.authenticator.R
import com.dornerel.authenticator.resetpassword.config.ResetPasswordConfig
import com.dornerel.authenticator.resetpassword.model.ResetPasswordRequest
import com.dornerel.authenticator.resetpassword.model.ResetPasswordResponse
import com.dornerel.authenticator.resetpassword.repo.ResetPasswordRepository
import com.dornerel.authenticator.util.StringUtils
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.core.component.viewmodel.BaseObservableViewModel

/**
 * The Reset Password View Model contains the checks and business logic
 */
class  ForgotPasswordViewModel(
    private val context: Context,
    private val emailId: String?,
    private val configData: ResetPasswordConfig
) : BaseObservableViewModel() {

    /**
     * Passed to the repository, which writes the request result here; this class never sets it
     * itself.
     */
    val forgotPasswordLiveData = MutableLiveData<DataWrapper<ResetPasswordResponse>>()
    /**
     * Set to true when a request starts; nothing in this class sets it back to false.
     */
    val spinnerLiveData = MutableLiveData<Boolean>()
    /**
     * Only ever set to false, when `nextBtnClick` finds no connection.
     */
    val isNetworkAvailable: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Local email errors
     */
    val localEmailError = MutableLiveData<Any?>()

    /**
     * Becomes true after any run of `checkLocalEmailErrors`, and goes back to false only when the
     * email is cleared.
     */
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
     * Property to parse from XML and bind to views
     */
    @get:Bindable
    var email: String = emailId ?: ""
        set(value) {
            field = value
            // Any non-blank text marks the email validated before its format is checked. Clearing
            // the field resets every error flag, so no stale error stays visible until the next
            // check.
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
     * check the email and update the email error state
     */
    fun checkLocalEmailErrors() {
        // Whitespace-only input counts as blank and gets the empty-email message. Non-blank input
        // is checked in trimmed form by `validateEmail`. An invalid format does not reset
        // `isEmailValidated`, so it can stay true from the setter.
        if (email.isNotBlank()) {
            if (StringUtils.validateEmail(email.trim())) {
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
        // Set for all three outcomes, marking that a check has run.
        emailStatus = true
        notifyPropertyChanged(BR.emailError)
    }
    /**
     * Resource IDs from config to bind to XML
     */
    @get:Bindable
    val bannerImage: Int
        get() = configData.uiConfig.image

    /**
     * Chooses the colour resource by `isUMA` (`primaryCTAColor` when true,
     * `uiConfig.primaryButtonColor` otherwise), then resolves it to a colour int through the
     * context.
     */
    @get:Bindable
    val buttonEnableColor: Int
        get() = if (configData.isUMA) {
            ContextCompat.getColor(context, configData.primaryCTAColor)
        } else {
            ContextCompat.getColor(context, configData.uiConfig.primaryButtonColor)
        }

    fun nextBtnClick() {
        // The check runs first so that `emailError` matches the current text; the gate below
        // treats an empty error string as valid.
        checkLocalEmailErrors()
        if(emailError.isBlank()) {
        if (NetworkUtils.isNetworkAvailable(context)) {
            spinnerLiveData.value = true
            // The request is stored on the config for the repository to read. The banner is the
            // localized `bannerName` string, and the email is sent untrimmed even though
            // validation used the trimmed text.
            configData.requestData = ResetPasswordRequest(
                banner = context.getString(configData.uiConfig.bannerName),
                emailId = email
            )
            val repository = ResetPasswordRepository()
            repository.forgotPasswordOrExpiredPwLink(configData, forgotPasswordLiveData)
        } else {
            isNetworkAvailable.value = false
        }
        }else
        {
            // The posted value carries no data; observers react to the emission itself, which is
            // delivered later on the main thread.
            localEmailError.postValue(null)
        }
    }

    /**
     * Factory class to pass and set the required dependencies to View Model
     */
    class Factory(var context: Context,
                  private val emailId: String?,
                  private val configData: ResetPasswordConfig) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("unchecked_cast")
        override fun <T : ViewModel> create(modelClass: Class<T>):T {
            // Ignores `modelClass` and always builds a `ForgotPasswordViewModel`. The cast is
            // unchecked, so a request for any other type is not caught here.
            return ForgotPasswordViewModel(context, emailId,configData) as T
        }
    }
}

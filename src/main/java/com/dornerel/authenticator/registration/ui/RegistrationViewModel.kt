/*
 * Backs a data-bound registration form: each input property re-validates in its setter, updating
 * its error text, error-visibility flag and validated flag, and every change to a validated flag
 * also announces the combined isAllFieldsValidated. Email and phone values that pass the local
 * checks are also sent to RegistrationRepository for server validation, with results delivered
 * into validateEmailLiveData and validatePhoneLiveData. register builds a RegistrationRequest from
 * the current field values. postRegistrationSignIn signs in through TokenRepository, and
 * tokenLiveData saves or clears the local SSO account as each token result passes through. The
 * context and configuration supply strings, colors, the banner name and the zip code throughout.
 */
package com.dornerel.authenticator.registration.ui

import android.content.Context

import androidx.core.content.ContextCompat
import androidx.databinding.Bindable
import com.dornerel.authenticator.BR
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.dornerel.authenticator.R
import com.dornerel.authenticator.registration.config.RegistrationSettings
import com.dornerel.authenticator.registration.data.RegistrationRepository
import com.dornerel.authenticator.registration.model.PhoneObject
import com.dornerel.authenticator.registration.model.Preferences
import com.dornerel.authenticator.registration.model.RegistrationEmailNPhoneValidationResponse
import com.dornerel.authenticator.registration.model.RegistrationRequest
import com.dornerel.authenticator.sso.model.SSOAccount
import com.dornerel.authenticator.sso.repository.SSOAccountRepository
import com.dornerel.authenticator.token.data.TokenRepository
import com.dornerel.authenticator.token.model.OktaAccessToken
import com.dornerel.authenticator.token.model.UserCredentials
import com.dornerel.authenticator.util.NetworkErrorWrapper
import com.dornerel.authenticator.util.StringUtils
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.core.component.viewmodel.BaseObservableViewModel
import com.dornerel.coreui.util.Banners

/**
 * The ViewModel for the Registration UI View
 */
class RegistrationViewModel(
    var context: Context,
    var configuration: RegistrationSettings
) : BaseObservableViewModel() {

    /**
     * Builds the ViewModel with the given context and settings, since the default factory can only
     * call a no-argument constructor.
     */
    class Factory(
        val context: Context,
        var configuration: RegistrationSettings
    ) :
        ViewModelProvider.NewInstanceFactory() {
        /**
         * Returns a RegistrationViewModel whatever modelClass is requested, so callers must only
         * ask for this class or the cast fails when the result is used.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return RegistrationViewModel(context, configuration) as T
        }
    }

    /**
     * Name limits are compared against the trimmed text, so "  Al " counts as length 2 and passes
     * the first-name minimum; the password limits are handed to StringUtils.isValidLength.
     */
    companion object {
        const val MIN_FIRSTNAME_LENGTH = 2
        const val MAX_FIRSTNAME_LENGTH = 20
        const val MIN_LASTNAME_LENGTH = 2
        const val MAX_LASTNAME_LENGTH = 25
        const val MIN_PASSWORD_LENGTH = 8
        const val MAX_PASSWORD_LENGTH = 40
    }

    /**
     * Handed to the repository's phone validation call, which delivers the server result into it;
     * the email LiveData below is used the same way.
     */
    val validatePhoneLiveData = MutableLiveData<DataWrapper<RegistrationEmailNPhoneValidationResponse>>()
    val validateEmailLiveData = MutableLiveData<DataWrapper<RegistrationEmailNPhoneValidationResponse>>()
    /**
     * Repositories are created once, at construction, from the context and settings passed in.
     */
    var registrationRepository: RegistrationRepository = RegistrationRepository.setup(configuration)
    var tokenRepository: TokenRepository = TokenRepository(context)
    var ssoAccountRepository: SSOAccountRepository = SSOAccountRepository(context)
    /**
     * The mapping runs only while tokenLiveData has an active observer, so the account is saved or
     * cleared only if the caller observes the LiveData returned by postRegistrationSignIn.
     */
    val tokenLiveData: LiveData<DataWrapper<OktaAccessToken>> = Transformations.map(tokenRepository.liveData) {
        // On success the saved account pairs the banner name and the email currently in the form
        // with the repository's refresh token, so email must still hold the registered address at
        // that moment.
        if (it.status == DataWrapper.STATUS.SUCCESS) {
            ssoAccountRepository.setLocalSSOAccount(
                SSOAccount(
                    configuration.bannerName, email, tokenRepository.refreshToken
                )
            )
        } else {
            // Any non-success status, loading included, clears the stored account; the wrapper
            // itself is passed on unchanged.
            ssoAccountRepository.setLocalSSOAccount(null)
        }
        it
    }

    /**
     * Recomputed on every read from the five validated flags; any assignment is ignored by the
     * getter, and it stays current in the UI only because each flag's setter notifies
     * BR.allFieldsValidated.
     */
    @get:Bindable
    var isAllFieldsValidated = false
        get() = isFirstNameValidated
                && isLastNameValidated
                && isEmailValidated
                && isPasswordValidated
                && isPhoneValidated

    /**
     * The five ErrorShown flags control error visibility separately from the error text, and each
     * setter notifies only its own property.
     */
    @get:Bindable
    var isFirstNameErrorShown = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.firstNameErrorShown)
        }

    @get:Bindable
    var isLastNameErrorShown = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.lastNameErrorShown)
        }

    @get:Bindable
    var isEmailErrorShown = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.emailErrorShown)
        }

    @get:Bindable
    var isPhoneErrorShown = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.phoneErrorShown)
        }

    @get:Bindable
    var isPasswordErrorShown = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.passwordErrorShown)
        }

    /**
     * Each validated flag notifies both itself and allFieldsValidated, so a bound submit button
     * re-reads the combined getter whenever any single field changes state.
     */
    @get:Bindable
    var isFirstNameValidated = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.firstNameValidated)
            notifyPropertyChanged(BR.allFieldsValidated)
        }

    @get:Bindable
    var isLastNameValidated = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.lastNameValidated)
            notifyPropertyChanged(BR.allFieldsValidated)
        }

    @get:Bindable
    var isEmailValidated = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.emailValidated)
            notifyPropertyChanged(BR.allFieldsValidated)
        }

    @get:Bindable
    var isPasswordValidated = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.passwordValidated)
            notifyPropertyChanged(BR.allFieldsValidated)
        }

    @get:Bindable
    var isPhoneValidated = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.phoneValidated)
            notifyPropertyChanged(BR.allFieldsValidated)
        }

    /**
     * Validation runs before the change notification, so bound views see the new value only after
     * firstNameError and the flags have been updated.
     */
    @get:Bindable
    var firstName = ""
        set(value) {
            field = value
            checkFirstNameErrors()
            notifyPropertyChanged(BR.firstName)
        }

    @get:Bindable
    var firstNameError = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.firstNameError)

        }

    /**
     * Showing the phone progress hides the phone status (phoneStatus = !value), and hiding it
     * shows the status again.
     */
    @get:Bindable
    var isPhoneValidationProgressShown = false
        set(value) {
            field = value
            phoneStatus = !value
            notifyPropertyChanged(BR.phoneValidationProgressShown)
        }

    @get:Bindable
    var lastName = ""
        set(value) {
            field = value
            checkLastNameErrors()
            notifyPropertyChanged(BR.lastName)
        }

    @get:Bindable
    var lastNameError = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.lastNameError)
        }

    /**
     * Order matters: the local check sets emailStatus true, then setting validatingEmailProgress
     * to true flips emailStatus back to false while the server check is pending.
     */
    @get:Bindable
    var email = ""
        set(value) {
            field = value
            // Blank or malformed addresses never reach the server; checkLocalEmailErrors returns
            // true when it found an error.
            if (!checkLocalEmailErrors() && value.isNotBlank()) {
                validatingEmailProgress = true
                checkServerEmailErrors()
            }
            notifyPropertyChanged(BR.email)
        }

    @get:Bindable
    var emailError: CharSequence = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.emailError)

        }

    @get:Bindable
    var emailStatus = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.emailStatus)
        }

    @get:Bindable
    var firstNameStatus = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.firstNameStatus)
        }

    @get:Bindable
    var lastNameStatus = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.lastNameStatus)
        }

    @get:Bindable
    var phoneStatus = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.phoneStatus)
        }

    /**
     * Reads always return configuration.primaryColor regardless of any value assigned.
     */
    @get:Bindable
    var textColor: Int = 0
        get() = configuration.primaryColor

    /**
     * Mirrors the phone progress flag: while email validation is in progress the email status is
     * hidden.
     */
    @get:Bindable
    var validatingEmailProgress = false
        set(value) {
            field = value
            emailStatus = !value
            notifyPropertyChanged(BR.validatingEmailProgress)
        }

    /**
     * Full validation starts only from 8 characters, matching MIN_PASSWORD_LENGTH; shorter input
     * such as "abc" clears isPasswordValidated but leaves passwordError untouched.
     */
    @get:Bindable
    var password = ""
        set(value) {
            field = value
            if (value.length > 7) {
                checkPasswordErrors()
            } else {
                isPasswordValidated = false
            }
            notifyPropertyChanged(BR.password)
        }

    @get:Bindable
    var passwordError = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.passwordError)
        }

    /**
     * The field is assigned before validation because checkLocalPhoneErrors and
     * checkServerPhoneErrors read phone rather than the value parameter.
     */
    @get:Bindable
    var phone = ""
        set(value) {
            // Any edit invalidates an earlier server result, so re-entering the same text keeps
            // the existing validated state while a changed number forces a new server check.
            if (field != value) {
                isPhoneValidated = false
            }
            field = value
            // The server is called only when the local checks pass; checkLocalPhoneErrors returns
            // true on error.
            if (checkLocalPhoneErrors().not()) {
                if (isPhoneValidated.not()) {
                    isPhoneValidationProgressShown = true
                    checkServerPhoneErrors()
                } else {
                    if (phone.length == 11 && isPhoneValidated.not()) {
                        isPhoneValidationProgressShown = true
                        checkServerPhoneErrors()
                    }
                }
            }
            // Formatting is stripped from the stored value only beyond ten digits:
            // "1-555-123-4567" is stored as "15551234567", while "(555) 123-4567" keeps its
            // punctuation.
            if (getUnformattedPhoneNumber(value).length > 10) {
                field = getUnformattedPhoneNumber(value)
            }
            notifyPropertyChanged(BR.phone)
        }

    @get:Bindable
    var phoneError: CharSequence = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.phoneError)
        }

    @get:Bindable
    var emailOffers = "Y"
        set(value) {
            field = value
            notifyPropertyChanged(BR.emailOffers)
        }

    /**
     * Resolves the configured color resource through ContextCompat on every read.
     */
    @get:Bindable
    val buttonEnableColor: Int
        get() {
            return ContextCompat.getColor(context, configuration.buttonColor)
        }

    /**
     * Sends the phone with hyphens, parentheses and spaces removed; the result arrives in
     * validatePhoneLiveData.
     */
    private fun checkServerPhoneErrors(): LiveData<DataWrapper<RegistrationEmailNPhoneValidationResponse>> {
        return registrationRepository.validatePhoneSync(
            validatePhoneLiveData,
            getUnformattedPhoneNumber(phone)
        )
    }

    /**
     * Picks among three label strings: banners matched by isFromDefinedBanners first, then the
     * three banners also grouped in isExceptionalBanners, and otherwise the default label.
     */
    @Bindable
    fun getPhoneLabel(): String {
        return when {
            isFromDefinedBanners -> {
                context.getString(R.string.auth_reg_phone_cc_nu_new)
            }
            Banners.isBanner(context, Banners.ACME, configuration.bannerName) ||
                    Banners.isBanner(context, Banners.SHAWS, configuration.bannerName) ||
                    Banners.isBanner(context, Banners.STAR_MARKET, configuration.bannerName) -> {
                context.getString(R.string.auth_reg_phone_cc_nu_loyalty)
            }

            else -> {
                context.getString(R.string.auth_reg_phone_cc_nu)
            }
        }
    }

    /**
     * Uses the same banner order as getPhoneLabel; the fallback returns the same string as
     * getPhoneLabel's default.
     */
    @Bindable
    fun getPhoneLabelDesc(): String {
        return when {
            isFromDefinedBanners -> {
                context.getString(R.string.auth_reg_phone_cc_nu_label)
            }
            Banners.isBanner(context, Banners.ACME, configuration.bannerName) ||
                    Banners.isBanner(context, Banners.SHAWS, configuration.bannerName) ||
                    Banners.isBanner(context, Banners.STAR_MARKET, configuration.bannerName) -> {
                context.getString(R.string.auth_reg_phone_cc_nu_loyalty_label)
            }

            else -> {
                context.getString(R.string.auth_reg_phone_cc_nu)
            }
        }
    }

    /**
     * True for the same three banners checked in the second branch of the label getters.
     */
    val isExceptionalBanners: Boolean
        get() {

            return Banners.isBanner(context, Banners.ACME, configuration.bannerName) ||
                    Banners.isBanner(context, Banners.SHAWS, configuration.bannerName) ||
                    Banners.isBanner(context, Banners.STAR_MARKET, configuration.bannerName)
        }

    /**
     * Looks the banner up by the configured name and returns true only for the four listed values.
     */
    val isFromDefinedBanners: Boolean
        get() {
            val banners = Banners.findBannerByName(context, configuration.bannerName)
            return when {
                banners == Banners.SAFEWAY -> true
                banners == Banners.VONS -> true
                banners == Banners.CARRS -> true
                banners == Banners.PAVILIONS -> true
                else -> false
            }
        }

    /**
     * Trims first so that only spaces between words count: "  Ann Lee " gives true, "  Ann " gives
     * false, and blank input gives false.
     */
    private fun doesNameHaveInternalSpaces(name: String): Boolean {
        if (name.isBlank()) {
            return false
        }
        val value = name.trim()
        return value.indexOf(' ') > -1
    }

    /**
     * Checks run in order blank, length, characters, and the first failure sets the message; each
     * path ends with firstNameStatus set true.
     */
    fun checkFirstNameErrors() {
        if (firstName.isBlank()) {
            val errorMessage = context.getString(R.string.first_name_blank_error)
            firstNameError = errorMessage
            isFirstNameErrorShown = true
            isFirstNameValidated = false
        } else {
            // Length is measured on the trimmed name, so "  J " (trimmed length 1) fails the
            // minimum of 2.
            if (firstName.trim().length < MIN_FIRSTNAME_LENGTH || firstName.trim().length > MAX_FIRSTNAME_LENGTH) {
                val errorMessage = context.getString(R.string.first_name_length_error)
                firstNameError = errorMessage
                isFirstNameErrorShown = true
                isFirstNameValidated = false
            } else {
                // Only ASCII letters, hyphens and spaces are accepted: "Mary-Ann" passes, while
                // "O'Neil" and "José" fail.
                val fnRegexValidator = Regex("[a-zA-Z- ]+")
                if (fnRegexValidator.matches(firstName.trim())) {
                    firstNameError = ""
                    isFirstNameErrorShown = false
                    isFirstNameValidated = true
                } else {
                    val errorMessage = context.getString(R.string.name_char_num_error)
                    firstNameError = errorMessage
                    isFirstNameErrorShown = true
                    isFirstNameValidated = false
                }
            }
        }
        firstNameStatus = true
        notifyPropertyChanged(BR.firstNameError)
    }

    /**
     * Same checks as the first name, with the last-name limits of 2 to 25.
     */
    fun checkLastNameErrors() {
        if (lastName.isBlank()) {
            val errorMessage = context.getString(R.string.last_name_blank_error)
            lastNameError = errorMessage
            isLastNameErrorShown = true
            lastNameStatus = true
            isLastNameValidated = false
        } else {
            if (lastName.trim().length < MIN_LASTNAME_LENGTH || lastName.trim().length > MAX_LASTNAME_LENGTH) {
                val errorMessage = context.getString(R.string.last_name_length_error)
                lastNameError = errorMessage
                isLastNameErrorShown = true
                isLastNameValidated = false
            } else {
                val lnRegexValidator = Regex("[a-zA-Z- ]+")
                if (lnRegexValidator.matches(lastName.trim())) {
                    lastNameError = ""
                    isLastNameErrorShown = false
                    isLastNameValidated = true
                } else {
                    val errorMessage = context.getString(R.string.name_char_num_error)
                    lastNameError = errorMessage
                    isLastNameErrorShown = true
                    isLastNameValidated = false
                }
            }
        }
        lastNameStatus = true
        notifyPropertyChanged(BR.lastNameError)
    }

    /**
     * Returns true when an error was found. A valid address clears the error but does not set
     * isEmailValidated; a blank or malformed one sets it false.
     */
    fun checkLocalEmailErrors(): Boolean {
        var emailErrors = false
        if (email.isBlank()) {
            val errorMessage = context.getString(R.string.email_empty_error)
            emailErrors = true
            emailError = errorMessage
            isEmailErrorShown = true
            isEmailValidated = false
        } else {
            // The address is trimmed before StringUtils.validateEmail, but email itself is left
            // untrimmed.
            if (StringUtils.validateEmail(email.trim())) {
                emailError = ""
                isEmailErrorShown = false
            } else {
                emailErrors = true
                val errorMessage = context.getString(R.string.email_error)
                emailError = errorMessage
                isEmailErrorShown = true
                isEmailValidated = false
            }
        }
        emailStatus = true
        notifyPropertyChanged(BR.emailError)
        return emailErrors
    }

    /**
     * Returns true on error. Checks run in order blank, length bounds 10 to 20, then the ten-digit
     * number check; a passing number clears the error but does not set isPhoneValidated.
     */
    fun checkLocalPhoneErrors(): Boolean {
        var phoneErrors = false
        if (getUnformattedPhoneNumber(phone).isBlank()) {
            val errorMessage = context.getString(R.string.phone_blank_error)
            phoneError = errorMessage
            isPhoneErrorShown = true
            isPhoneValidated = false
            phoneErrors = true
        } else {
            if (!StringUtils.isValidLength(getUnformattedPhoneNumber(phone).replace("-|[(]|[)]| ", ""), 10, 20)) {
                val errorMessage = context.getString(R.string.phone_error)
                phoneError = errorMessage
                isPhoneErrorShown = true
                isPhoneValidated = false
                phoneErrors = true
            } else {
                // The extra number checks apply only to exactly ten digits, so an eleven-digit
                // value such as "15551234567" skips them.
                if (getUnformattedPhoneNumber(phone).trim().replace("-|[(]|[)]| ", "").length == 10
                    && (!StringUtils.isValidUSANumber(getUnformattedPhoneNumber(phone).trim().replace("-|[(]|[)]| ", ""), 0) || !StringUtils.isValidUSANumber(getUnformattedPhoneNumber(phone).trim().replace("-|[(]|[)]| ", ""), 3))
                ) {
                    // The message depends on which check failed: a failure at position 0 gives the
                    // area-text message, otherwise the day-text message is used.
                    val errorMessage = if (!StringUtils.isValidUSANumber(getUnformattedPhoneNumber(phone), 0)) {
                        context.getString(R.string.phone_number_error_area_text)
                    } else {
                        context.getString(R.string.phone_number_error_day_text)
                    }
                    phoneErrors = true
                    phoneError = errorMessage
                    isPhoneErrorShown = true
                    isPhoneValidated = false
                } else {
                    phoneError = ""
                    isPhoneErrorShown = false
                }
            }
        }
        phoneStatus = true
        notifyPropertyChanged(BR.phoneError)
        return phoneErrors
    }

    /**
     * Runs only from the password setter's length gate or from outside callers. The length check
     * uses the trimmed password, so "  abcdefg  " passes the gate with 11 characters but is
     * checked as 7.
     */
    fun checkPasswordErrors() {
        if (password.isBlank()) {
            val errorMessage = context.getString(R.string.password_error)
            passwordError = errorMessage
            isPasswordErrorShown = true
            isPasswordValidated = false
        } else {
            if (!StringUtils.isValidLength(
                    password.trim(),
                    MIN_PASSWORD_LENGTH,
                    MAX_PASSWORD_LENGTH
                )
            ) {
                val errorMessage = context.getString(R.string.wrong_password_error)
                passwordError = errorMessage
                isPasswordErrorShown = true
                isPasswordValidated = false
            } else {
                passwordError = ""
                isPasswordErrorShown = false
                isPasswordValidated = true
            }
        }
        notifyPropertyChanged(BR.passwordError)
        notifyPropertyChanged(BR.passwordValidated)
    }

    /**
     * Sends the email exactly as stored; the result arrives in validateEmailLiveData.
     */
    fun checkServerEmailErrors(): LiveData<DataWrapper<RegistrationEmailNPhoneValidationResponse>> {
        return registrationRepository.validateEmailSync(validateEmailLiveData, email)
    }

    /**
     * Removes only hyphens, parentheses and spaces: "(555) 123-4567" becomes "5551234567", while
     * dots or a leading "+" are kept.
     */
    fun getUnformattedPhoneNumber(str: String): String {
        return str.replace("-|[(]|[)]| ".toRegex(), "")
    }

    /**
     * Starts sign-in and returns the shared tokenLiveData; the caller must observe it for the SSO
     * account to be saved or cleared.
     */
    fun postRegistrationSignIn(credentials: UserCredentials): LiveData<DataWrapper<OktaAccessToken>> {
        tokenRepository.signIn(credentials)
        return tokenLiveData
    }

    /**
     * A number with exactly ten digits is sent as a single "mobile" entry in phone, with
     * clubCardNumber left null. Any other length goes in clubCardNumber and phone is null.
     * For example, "15551234567" is sent as clubCardNumber.
     */
    fun register(): LiveData<DataWrapper<NetworkErrorWrapper>> {
        // The request takes the current field values as they are, including untrimmed names, the
        // emailOffers flag (default "Y") and the configured zip code.
        return registrationRepository.registerUser(
            registrationData = RegistrationRequest(
                phone = if (getUnformattedPhoneNumber(phone).length == 10) {
                    listOf(
                        PhoneObject(
                            type = "mobile",
                            number = getUnformattedPhoneNumber(phone)
                        )
                    )
                } else {
                    null
                },
                clubCardNumber = when {
                    getUnformattedPhoneNumber(phone).length != 10 -> getUnformattedPhoneNumber(
                        phone
                    )
                    else -> null
                },
                password = password,
                firstName = firstName,
                emailId = email,
                lastName = lastName,
                preferences = Preferences("$emailOffers"),
                zipCode = configuration.zipCode
            )
        )
    }
}

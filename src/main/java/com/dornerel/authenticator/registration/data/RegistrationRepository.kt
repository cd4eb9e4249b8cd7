/*
 * Starts the registration call and the e-mail and phone validation calls for the settings the
 * repository was set up with. Each call builds a handler from a configured base URL plus endpoint,
 * headers and the request value, and gives it a delegate that writes the outcome into a LiveData.
 * Every method returns that LiveData at once, so callers observe it for the later SUCCESS or
 * FAILED wrapper. Callers may pass their own LiveData to reuse one observer across calls, or use
 * the one-argument overloads, which create a fresh one.
 */
package com.dornerel.authenticator.registration.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dornerel.authenticator.registration.api.HandleEmailValidation
import com.dornerel.authenticator.registration.api.HandlePhoneNCCValidation
import com.dornerel.authenticator.registration.api.RegistrationHandler
import com.dornerel.authenticator.registration.config.RegistrationSettings
import com.dornerel.authenticator.registration.model.RegistrationEmailNPhoneValidationResponse
import com.dornerel.authenticator.registration.model.RegistrationRequest
import com.dornerel.authenticator.util.NetworkErrorWrapper
import com.dornerel.core.component.data.DataWrapper

/**
 * Only setup in the companion creates instances, and each call to setup builds a new repository.
 */
class RegistrationRepository private constructor(private val configuration: RegistrationSettings) {

    // Adds the e-mail as a header entry before returning the configured validation headers
    private fun getEmailValidationHeaders(email: String): MutableList<Pair<String, String>> {
        // A blank e-mail adds no header; the e-mail goes into a copy of the configured headers.
        val headers = configuration.emailValidationHeaders.toMutableList()
        if (!email.isBlank())
            headers.add(Pair(EMAIL_ADDRESS, email))
        return headers
    }

    /**
     * The URL is plain string concatenation, so a base of "api/" and an endpoint of "register"
     * give "api/register". Any separator must already be in one of the two settings.
     */
    fun registerUser(
        liveData: MutableLiveData<DataWrapper<NetworkErrorWrapper>> = MutableLiveData(),
        registrationData: RegistrationRequest
    ): LiveData<DataWrapper<NetworkErrorWrapper>> {
        RegistrationHandler(
            RegisterUserDelegate(liveData),
            configuration.registrationApiUrl.plus(configuration.registrationEndpoint),
            configuration.registrationHeaders,
            registrationData,
            configuration
        ).startNwConnection(configuration.loggingEnabled)
        return liveData
    }

    fun validateEmailSync(
        liveData: MutableLiveData<DataWrapper<RegistrationEmailNPhoneValidationResponse>> = MutableLiveData(),
        email: String
    ): LiveData<DataWrapper<RegistrationEmailNPhoneValidationResponse>> {

        // Unlike the phone check, this call also sends the e-mail in the headers, through
        // getEmailValidationHeaders.
        HandleEmailValidation(
            ValidateEmailSyncDelegate(liveData, email),
            configuration.validationApiUrl.plus(configuration.emailValidationEndpoint),
            getEmailValidationHeaders(email),
            email,
            configuration
        ).startNwConnection(configuration.loggingEnabled)

        return liveData
    }

    fun validatePhoneSync(
        liveData: MutableLiveData<DataWrapper<RegistrationEmailNPhoneValidationResponse>> = MutableLiveData(),
        phone: String
    ): LiveData<DataWrapper<RegistrationEmailNPhoneValidationResponse>> {

        HandlePhoneNCCValidation(
            ValidatePhoneSyncDelegate(liveData, phone),
            configuration.validationApiUrl.plus(configuration.phoneValidationEndpoint),
            configuration.phoneValidationHeaders,
            phone,
            configuration
        ).startNwConnection(configuration.loggingEnabled)

        return liveData
    }

    /**
     * This overload is needed because the defaulted liveData parameter comes first, so a lone
     * positional argument could not reach registrationData without it.
     */
    fun registerUser(registrationData: RegistrationRequest) =
        registerUser(MutableLiveData(), registrationData)

    fun validateEmailSync(email: String) = validateEmailSync(MutableLiveData(), email)

    fun validatePhoneSync(phone: String) = validatePhoneSync(MutableLiveData(), phone)

    companion object {
        // Header name under which the e-mail is sent for e-mail validation.
        const val EMAIL_ADDRESS = "emailAddress"

        fun setup(configuration: RegistrationSettings): RegistrationRepository {
            return RegistrationRepository(configuration)
        }
    }
}

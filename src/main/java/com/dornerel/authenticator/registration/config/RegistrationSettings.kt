package com.dornerel.authenticator.registration.config

import com.dornerel.android.network.api.BaseNWHandler
import com.dornerel.coreui.util.Banners
import java.io.Serializable

/**
 * Call the constructor and pass necessary data to perform
 * registration.
 * @property bannerName String
 * @property primaryColor Color
 * @property zipCode String
 * @property validationApiUrl String
 * @property registrationApiUrl String
 * @property emailValidationHeaders List<Pair<String, String>> --> key, value headers
 * @property phoneValidationHeaders List<Pair<String, String>>
 * @property registrationHeaders List<Pair<String, String>>
 * @property emailValidationEndpoint String Default: /email/
 * @property phoneValidationEndpoint String Default: /ccphone/
 * @property registrationEndpoint String Default: /customers/register
 * @property loggingEnabled Boolean Default: false
 * @property autoSignIn Boolean Default: false
 */
data class RegistrationSettings @JvmOverloads constructor(
    val bannerName: String,
    val zipCode: String,
    val validationApiUrl: String,
    val registrationApiUrl: String,
    val primaryColor: Int = Banners.getCurrentBanner().primaryColor,
    val buttonColor: Int = Banners.getCurrentBanner().primaryButtonColor,
    val emailValidationHeaders: List<Pair<String, String>>,
    val phoneValidationHeaders: List<Pair<String, String>>,
    val registrationHeaders: List<Pair<String, String>>,
    val emailValidationEndpoint: String,
    val phoneValidationEndpoint: String,
    val registrationEndpoint: String,
    val loggingEnabled: Boolean = false,
    val autoSignIn: Boolean = false,
    val enableImpervaProtection: Boolean = false,
    val domainKey: String? = null,
    val logger: BaseNWHandler.NetworkLogger? = null
) : Serializable {
    // Uses the default endpoints; colors fall back to 0 here
    constructor(
        bannerName: String,
        zipCode: String,
        validationApiUrl: String,
        registrationApiUrl: String,
        primaryColor: Int = 0,
        buttonColor: Int = 0,
        emailValidationHeaders: List<Pair<String, String>>,
        phoneValidationHeaders: List<Pair<String, String>>,
        registrationHeaders: List<Pair<String, String>>,
        loggingEnabled: Boolean = false,
        autoSignIn: Boolean = false,
        enableImpervaProtection: Boolean = false,
        domainKey: String? = null,
        logger: BaseNWHandler.NetworkLogger?
    ) : this(
        bannerName,
        zipCode,
        validationApiUrl,
        registrationApiUrl,
        primaryColor,
        buttonColor,
        emailValidationHeaders,
        phoneValidationHeaders,
        registrationHeaders,
        "/email/",
        "/ccphone/",
        "/customers/register",
        loggingEnabled,
        autoSignIn,
        enableImpervaProtection,
        domainKey,
        logger
    )
}

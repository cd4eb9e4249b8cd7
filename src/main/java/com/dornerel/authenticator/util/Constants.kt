/*
 * Holds compile-time constants shared across the authenticator: bundle and argument keys,
 * analytics action and subsection strings, server status and error code strings, and delay
 * durations in milliseconds.
 */
package com.dornerel.authenticator.util

object Constants {

    const val SIGNUP_USER_OBJECT_OPTIONAL = "signup-user-object-optional"
    const val RECYCLED_PHONE_LOGIN_FLOW = "recycled-phone-login-flow"
    const val USER_EXISTS = "user-exists"
    /**
     * The delay and display-time values are Long milliseconds, so they can be passed straight to
     * postDelayed-style calls.
     */
    const val SCREEN_SCORLL_DELAY_TIME = 200L
    const val SCREEN_TRACK_ACTION_DELAY_TIME = 100L
    const val SSO_SUCCESS_SCREEN_DISPLAY_TIME = 3000L
    /**
     * Server error codes, matched against responses as exact text.
     */
    const val AUTH_RESEND_OTP = "CSMS0139"

    const val AUTH_INVALID_OTP = "CSMS0120"
    const val PERFORM_ACCESSIBILITY_DELAY = 50L

    const val RESPONSE_SUCCESS = "SUCCESS"

    const val BUNDLE_EMAIL = "email"

    const val FACTOR_ID: String = "factor-id"
    const val USER_ID: String = "user-id"
    const val EMAIL_ID = "email-id"
    const val PROFILE_EMAIL_VALUE = "profile-email-value"
    const val EXPIRES_AT = "expires-at"
    const val STATE_TOKEN = "state-token"
    const val USER_VALUE = "user-value"
    const val USER_TYPE = "user-type"
    const val USER_SIGN_IN = "SIGN_IN"
    const val PROFILE_LOGIN = "profile-login"

    /**
     * The -2 suffix keeps the repeated email-sent action apart from the first one.
     */
    const val PW_RESET_EMAIL_SENT_ACTION = "passwordemailsent"
    const val PW_LINK_EXPIRED_ACTION = "passwordresetexpired"
    const val PW_EMAIL_SENT_AGAIN_ACTION = "passwordemailsent-2"
    const val FORGOT_PW_ACTION = "passwordreset"

    /**
     * Hyphenated subsection names that pair with the action values above.
     */
    const val FORGOT_PW_SUBSECTION2 = "password-reset"
    const val PW_RESET_EMAIL_SUBSECTION2 = "password-email-sent"
    const val PW_LINK_EXPIRED_SUBSECTION2 = "password-link-expired"
}

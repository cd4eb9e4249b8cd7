/*
 * String segments that AnalyticsScreen entries combine into page paths; MFA_SUBSECTION leads every
 * path, and MFA_HOME is followed by EMAIL, MOBILE or GUEST_MODE.
 */
package com.dornerel.authenticator.oktamfa.utils

// Analytics top level paths (analytics name attributes)
const val SIGNUP_EMAIL = "sign_up_email"
const val SIGNUP_MOBILE = "sign_up_mobile"
const val OTP_NEW_EMAIL = "otp-new-email"
const val OTP_NEW_PHONE = "otp-new-phone"
const val OTP_EXISTING_EMAIL = "otp-existing-email"
const val OTP_EXISTING_PHONE = "otp-existing-phone"
const val MFA_SUBSECTION = "mfa"
const val MFA_HOME = "home"
const val GUEST_MODE = "guest"
const val EMAIL = "email"
const val MOBILE = "mobile"

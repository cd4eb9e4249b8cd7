/*
 * Maps each screen to ordered page-path segments (constants from OktaAnalyticsScreen) and turns
 * them into a PagePath whose first segment is the analytics channel from OktaMfaDataHelper.
 */
package com.dornerel.authenticator.oktamfa.utils

import com.obdaria.core.analytics.analytics.model.PagePath

enum class AnalyticsScreen(vararg val path: String) {
    OKTA_SIGNUP_MOBILE(MFA_SUBSECTION, SIGNUP_MOBILE),
    OKTA_SIGNUP_PHONE(MFA_SUBSECTION, SIGNUP_MOBILE),
    OKTA_SIGNUP_EMAIL(MFA_SUBSECTION, SIGNUP_EMAIL),
    OKTA_OTP_NEW_EMAIL(MFA_SUBSECTION, OTP_NEW_EMAIL),
    OKTA_OTP_NEW_PHONE(MFA_SUBSECTION, OTP_NEW_PHONE),
    OKTA_OTP_EXISTING_EMAIL(MFA_SUBSECTION, OTP_EXISTING_EMAIL),
    OKTA_OTP_EXISTING_PHONE(MFA_SUBSECTION, OTP_EXISTING_PHONE),
    OKTA_MFA_HOME_EMAIL(MFA_SUBSECTION, MFA_HOME, EMAIL),
    OKTA_MFA_HOME_MOBILE(MFA_SUBSECTION, MFA_HOME, MOBILE),
    OKTA_GUEST_MODE(MFA_SUBSECTION, MFA_HOME, GUEST_MODE);

    /**
     * Needs at least three segments, or path[2] throws; OKTA_MFA_HOME_EMAIL gives channel, "mfa",
     * "home-email".
     */
    fun getHomePagePath() =
        PagePath(
            *arrayOf(
                getAnalyticsChannelTopPath(),
                path[0],
                "${path[1]}-${path[2]}"
            )
        )

    fun getPagePath(): PagePath = PagePath(*arrayOf(getAnalyticsChannelTopPath()).plus(path))

    /**
     * Falls back to an empty segment when module data or its analytics settings are null.
     */
    private fun getAnalyticsChannelTopPath() = OktaMfaDataHelper.moduleData?.analyticsSettings?.channel ?: ""
}

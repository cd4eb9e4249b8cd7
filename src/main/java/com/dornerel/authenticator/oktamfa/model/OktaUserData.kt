/*
 * Mutable holder of user and session settings whose nullable var properties can be filled in after
 * construction.
 */
package com.dornerel.authenticator.oktamfa.model

data class OktaUserData(

    var bannerName: String? = null,

    var previousSfPageName: String? = null,

    var hostUrl: String? = null,

    var buildType: Int? = null,

    var analyticsSettings: OktaMfaAnalyticsData? = null,

    var channel: String? = null,

    var email: String? = null

)

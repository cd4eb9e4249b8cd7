/*
 * Keeps the module's shared, mutable state and sends its analytics. initConfig must run first: it
 * resets earlier network configs, creates a fresh OktaUserData, and copies settings, client maps,
 * network configs, the callback and the logging flag from a ModuleConfig. trackAction and
 * trackState then read oktaUserData and moduleData to build a contextual key and context data and
 * send them through the static tracking functions. analyticTrackActionWithUser builds the same
 * kind of action data but returns it instead. trackState also records the previous page name, so
 * the order of screen calls shapes what is sent.
 */
package com.dornerel.authenticator.oktamfa.utils

import android.os.Parcelable
import com.obdaria.core.analytics.analytics.trackActionStatic
import com.obdaria.core.analytics.analytics.trackStateStatic
import com.dornerel.authenticator.oktamfa.config.MfaModuleConfig
import com.dornerel.authenticator.oktamfa.model.OktaUserData
import com.dornerel.authenticator.sso.config.SSOAccountListSettings
import com.dornerel.authenticator.sso.config.SSOSettings
import com.dornerel.authenticator.token.model.ClientMap
import com.dornerel.core.component.configuration.ModuleConfig
import com.dornerel.core.component.configuration.NetworkConfig

object OktaMfaDataHelper {
    /**
     * Assigned only when initConfig finds a non-null map; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mfaClientMap: ClientMap
    lateinit var clientMap: ClientMap
    internal var oktaUserData: OktaUserData? = null
    internal var cmsConfig: NetworkConfig<Parcelable>? = null
    internal var signupConfig: NetworkConfig<Parcelable>? = null
    internal var otpConfig: NetworkConfig<Parcelable>? = null
    internal var logging = false
    internal var callbackListener: Any? = null
    internal var moduleData: MfaModuleConfig? = null
    lateinit var ssoAccountSettings: SSOAccountListSettings
    lateinit var ssoSettings: SSOSettings

    /**
     * ssoAccountSettings is read right after the when, so on the first call moduleData must be an
     * MfaModuleConfig or that read throws.
     */
    internal fun initConfig(moduleConfig: ModuleConfig<Parcelable,Parcelable,Any?>) {
        // clearAll leaves moduleData, the client maps and the SSO settings in place; oktaUserData
        // is replaced on the next line.
        clearAll()
        oktaUserData = OktaUserData()

        when (val config = moduleConfig.moduleData) {
            is MfaModuleConfig -> {
                moduleData = config
                oktaUserData?.previousSfPageName = (config as MfaModuleConfig).analyticsSettings.analyticsPreviousPage
                oktaUserData?.hostUrl = config.hostUrl
                oktaUserData?.buildType = config.buildType
                ssoAccountSettings = config.ssoAccountListSettings
                ssoSettings = config.ssoSettings
                oktaUserData?.previousSfPageName = config.analyticsSettings.analyticsPreviousPage
                oktaUserData?.analyticsSettings = config.analyticsSettings
                oktaUserData?.bannerName = config.bannerName
                oktaUserData?.channel = config.analyticsSettings.channel
                oktaUserData?.email = config.tempEmail
            }
        }
        // A null map keeps whatever value an earlier call assigned.
        ssoAccountSettings.clientMap?.let { clientMap = it }
        ssoAccountSettings.mfaClientMap?.let { mfaClientMap = it }
        // Keys other than "sign_up", "otp" and "cms" are ignored; a null config leaves the field
        // null, as clearAll set it.
        moduleConfig.networkConfigs?.forEach {
            val key = it.first as String
            val config = it.second as NetworkConfig<Parcelable>?
            when (key) {
                "sign_up" -> config?.let { signupConfig = it }
                "otp" -> config?.let { otpConfig = it }
                "cms" -> config?.let { cmsConfig = it }
            }
        }

        (moduleConfig.callbackListener as Any?)?.let {
            // A null listener is skipped, leaving the null that clearAll set.
            callbackListener = it
        }
        logging = moduleConfig.logging
    }

    /**
     * Resets only the network configs, logging and listener.
     */
    internal fun clearAll() {
        cmsConfig = null
        signupConfig = null
        otpConfig = null
        logging = false
        callbackListener = null
    }


    /**
     * Banner "My-Shop" becomes "myshop", giving a key "appand:myshop:" followed by the PagePath's
     * string form. Only the modal-link, error id, error feature and error message entries of
     * moreData are copied; a null error message becomes EMPTY_ERROR_MESSAGE, and every other key
     * is dropped.
     */
    internal fun trackAction(action: String, screen: AnalyticsScreen, moreData: Map<String, Any?>? = null) {
        val pagePath = createFullPagePath(screen)
        val bannerName = oktaUserData?.bannerName?.lowercase()?.replace("-", "")
        val contextualPathKey = "appand:$bannerName:$pagePath"

        val actionData = HashMap<String, Any?>()
        actionData.putAll(createContextData(contextualPathKey, false))
        // Set after the context data so the passed action replaces any action key in the app's
        // default context data.
        actionData[ACTION_KEY] = action
        moreData?.entries?.forEach {
            when (val key = it.key) {
                MODEL_LINK_KEY,
                ERROR_ID,
                ERROR_FEATURE -> {
                    actionData[key] = it.value
                }
                ERROR_MESSAGE -> {
                    actionData[key] = it.value ?: EMPTY_ERROR_MESSAGE
                }
            }
        }
        trackActionStatic(action, actionData)
    }

    /**
     * Create and add Create SSO Account Information for analytics
     */
    internal fun analyticTrackActionWithUser(action: String, screen: AnalyticsScreen, moreData: Map<String, Any>? = null): MutableMap<String, Any?> {
        // Matches trackAction but keeps only the modal-link entry of moreData and returns the map
        // without sending it, leaving the caller to track it.
        val pagePath = createFullPagePath(screen)
        val bannerName = oktaUserData?.bannerName?.lowercase()?.replace("-", "")
        val contextualPathKey = "appand:$bannerName:$pagePath"

        val actionData = HashMap<String, Any?>()
        actionData.putAll(createContextData(contextualPathKey, false))
        actionData[ACTION_KEY] = action
        moreData?.entries?.forEach {
            if (it.key == OktaMfaDataHelper.MODEL_LINK_KEY) {
                actionData.put(it.key, it.value)
            }
        }
        return actionData
    }

    internal fun trackState(screen: AnalyticsScreen, moreData: Map<String, Any>? = null) {
        val pagePath = createFullPagePath(screen)
        val bannerName = oktaUserData?.bannerName?.lowercase()?.replace("-", "")
        val contextualPathKey = "appand:$bannerName:$pagePath"
        // Built before the update below, so the previous-page value still names the screen tracked
        // before this one.
        val pageData = HashMap<String, Any?>()
        pageData.putAll(createContextData(contextualPathKey, true))
        // The key is stored so that the next trackState reports this screen as its previous page.
        oktaUserData?.previousSfPageName = contextualPathKey
        trackStateStatic(contextualPathKey, pagePath, pageData)
    }

    /**
     * Merge order is common variables, delivery preference, state-only variables, then the app
     * defaults, so the app defaults win on any shared key.
     */
    private fun createContextData(contextualPathKey: String, isTrackState: Boolean) = HashMap<String, Any?>().apply {
        putAll(getCommonContextVariables(contextualPathKey))
        put(DELIVERY_PREFERENCE_KEY, CUSTOMER_INSTORE)
        if (isTrackState) {
            putAll(getTrackStateContextVariables())
        }
        oktaUserData?.analyticsSettings?.defaultContextDataFromApp?.let {
            putAll(it)
        }
    }

    private fun getCommonContextVariables(
        pageName: String? = null,
    ) = mapOf(
        LOGIN_STATE_KEY to if (moduleData?.loginState == true) CUSTOMER_LOGIN else CUSTOMER_LOGOUT,
        CHANNEL_KEY to oktaUserData?.channel,
        PAGE_NAME_KEY to pageName
    )

    private fun getTrackStateContextVariables(
    ) = mapOf(
        PREVIOUS_PAGE_NAME_KEY to oktaUserData?.previousSfPageName,
        ACTION_KEY to USER_SCREEN_LOAD_VALUE
    )


    /**
     * Only the two home entries take the hyphenated form; OKTA_GUEST_MODE keeps four separate
     * segments: channel, "mfa", "home", "guest".
     */
    private fun createFullPagePath(screen: AnalyticsScreen) =
        when (screen) {
            AnalyticsScreen.OKTA_MFA_HOME_MOBILE,
            AnalyticsScreen.OKTA_MFA_HOME_EMAIL -> screen.getHomePagePath()
            else -> screen.getPagePath()
        }


    /**
     * Public keys and values that callers pass as moreData keys or action names.
     */
    const val ERROR_MESSAGE = "sf.errormessage"
    const val ERROR_ID = "sf.errorid"
    const val ERROR_FEATURE = "sf.errorfeature"
    const val ERROR_FEATURE_VALUE = "otp-error"
    const val MODEL_LINK_KEY = "sf.modallink"
    const val CREATE_SSO_ACCOUNT_ACTION = "sign-in-app-to-app"
    const val GUEST_MODE_ACTION = "guest-mode"
    const val SIGN_UP = "sign_up"
    const val ACTION_ERROR_VIEW = "error"
    const val ACTION_MODEL_VIEW = "modalView"
    const val ACTION_CREATE_ACCOUNT_SUCCESS = "create-account-success"
    const val LINK_APP_TO_APP = "mfa|app-to-app"
    const val OTP = "otp"
    const val CMS = "cms"

    private const val ACTION_KEY = "sf.action"
    private const val USER_RETURNING_VALUE = "returning"
    private const val USER_FIRST_VALUE = "first"
    private const val USER_SCREEN_LOAD_VALUE = "screenLoad"
    private const val CUSTOMER_LOGIN = "logged in"
    private const val CUSTOMER_LOGOUT = "logged out"
    private const val CUSTOMER_STATUS_KEY = "sf.customerstatus"
    private const val PAGE_NAME_KEY = "sf.pageName"
    private const val PREVIOUS_PAGE_NAME_KEY = "sf.previouspage"
    private const val CHANNEL_KEY = "sf.channel"
    private const val LOGIN_STATE_KEY = "sf.loginstate"
    private const val CUSTOMER_INSTORE = "instore"
    private const val EMPTY_ERROR_MESSAGE = "empty message"
    private const val DELIVERY_PREFERENCE_KEY = "sf.deliverypreference"
}

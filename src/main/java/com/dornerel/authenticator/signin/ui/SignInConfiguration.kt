package com.dornerel.authenticator.signin.ui

import com.dornerel.authenticator.token.model.ClientMap
import java.io.Serializable

class SignInConfiguration : Serializable {

    /**
     * Set email in sign in configuration if need to predefined value.
     */
    var email: String? = null

    /**
     * Set password in sign in configuration if need to predefined value.
     */
    var password: String? = null

    /**
     * Set display text name for the app that will be shown to the user.
     */
    var displayName: String? = null

    /**
     * Logo to display on login screen.
     */
    var logo: Int? = null

    /**
     * Primary banner color.
     */
    var primaryColor: Int? = null

    /**
     * Name of the banner, saved with the local SSO account after sign-in.
     */
    var bannerName: String? = null

    /**
     * Primary btn color.
     */
    var primaryBtnColor: Int? = null
    /**
     * When set, it is passed to the token repository before any sign-in.
     */
    var clientMap: ClientMap? = null

    /**
     * Initial value of the sign-in screen's forgot password auth flag.
     */
    var isForgotPasswordAuth: Boolean = false
    /**
     * Copied into the view model's isFromInsideMessageShown when the fragment view is created.
     */
    var isFromInside: Boolean = false
}

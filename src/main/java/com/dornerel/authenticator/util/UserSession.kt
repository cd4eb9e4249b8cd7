package com.dornerel.authenticator.util

import android.content.Context

import com.dornerel.authenticator.sso.repository.SSOAccountRepository
import com.dornerel.authenticator.token.data.TokenRepository
import com.dornerel.authenticator.token.model.OktaAccessToken
import com.dornerel.authenticator.token.model.PartnerAccessToken

class UserSession {

    companion object {
        private var userSession: UserSession? = null

        /**
         * Only one instance of this class can be created, performed using singleton pattern
         *
         * @return the instance of UserSession if it exists or a new UserSession is created
         */
        @JvmStatic
        fun getInstance(): UserSession {
            // Lazily creates a single shared instance; there is no synchronization, so concurrent
            // first calls may build more than one.
            return userSession ?: UserSession().also { userSession = it }
        }

        @JvmStatic
        var suppressAuthLogout = false

        @JvmStatic
        var refreshToken: String? = null

        /**
         * [OktaAccessToken] held in the user session.
         */
        @JvmStatic
        var token: OktaAccessToken? = null

        @JvmStatic
        var partnerTokenMap: MutableMap<String?, PartnerAccessToken?> = mutableMapOf<String?, PartnerAccessToken?>()

        @JvmStatic
        fun clearToken() {
            // Resetting suppressAuthLogout with the token means the next session starts with
            // logout suppression off.
            token = null
            suppressAuthLogout = false
        }

        @JvmStatic
        fun isTokenExpired(): Boolean {
            // A missing token counts as expired, so callers treat the session as needing a new
            // token.
            return token?.isExpired() ?: true
        }
    }

    fun isLoggedIn(context: Context): Boolean {
        // Logged-in state depends only on a stored refresh token, not on whether the in-memory
        // access token is present or valid.
        val refreshToken: String? = TokenRepository(context).refreshToken
        return refreshToken != null
    }

    fun logOut(context: Context) {
        TokenRepository(context).clearRefreshToken()
        SSOAccountRepository(context).setLocalSSOAccount(null)
        // The refresh token is cleared first, then the SSO account and in-memory token. The
        // companion refreshToken and partnerTokenMap are left as they are.
        token = null
        suppressAuthLogout = false
    }
}

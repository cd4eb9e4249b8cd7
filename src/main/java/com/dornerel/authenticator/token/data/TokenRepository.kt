/*
 * Obtains and caches Okta access tokens, per-scope partner tokens and the refresh token that
 * renews them. Tokens are held in the process-wide UserSession. The refresh token and client
 * settings are also persisted through the Okta, MFA and SSO preference stores. Callers receive
 * results in one of three ways: posted to liveData by fetchAccessToken and signIn, emitted by the
 * Flow from fetchSuspendedAccessToken, or returned directly by getAccessToken and
 * getPartnerAccessToken. Each network path runs under the shared companion mutex, so only one
 * token request is in flight at a time, even across repository instances.
 */
package com.dornerel.authenticator.token.data

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.authenticator.oktamfa.data.OktaMfaPreferences
import com.dornerel.authenticator.oktamfa.utils.OktaMfaDataHelper
import com.dornerel.authenticator.sso.repository.SSOPreferences
import com.dornerel.authenticator.tkrefresh.api.OnBoardingApiHandlerImpl
import com.dornerel.authenticator.token.api.OktaApiHandlerImpl
import com.dornerel.authenticator.token.api.OktaStatusMessages
import com.dornerel.authenticator.token.model.ClientMap
import com.dornerel.authenticator.token.model.OktaAccessToken
import com.dornerel.authenticator.token.model.OktaTokenResponse
import com.dornerel.authenticator.token.model.PartnerAccessToken
import com.dornerel.authenticator.token.model.UserCredentials
import com.dornerel.authenticator.util.UserSession
import com.dornerel.core.component.data.DataWrapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * The class is open, and it keeps the context because each token call builds a new API handler
 * from it.
 */
open class TokenRepository(var context: Context) {
    val oktaPreferences = OktaPreferences(context)
    val oktaMfaPreferences = OktaMfaPreferences(context)
    val ssoPreferences = SSOPreferences(context)
    /**
     * fetchAccessToken and signIn both post to this same LiveData, so an observer sees results
     * from both without knowing which call produced each one.
     */
    var liveData = MutableLiveData<DataWrapper<OktaAccessToken>>()

    /**
     * The refresh token is read from memory first and loaded from preferences when memory is null;
     * writes always go to both places.
     */
    var refreshToken: String?
        get() {
            if (UserSession.refreshToken == null) {
                UserSession.refreshToken = oktaPreferences.refreshToken
            }
            return UserSession.refreshToken
        }
        set(value) {
            UserSession.refreshToken = value
            oktaPreferences.refreshToken = value
        }

    /**
     * Copies the five client fields one by one into the Okta preferences; MFA preferences are not
     * touched.
     */
    fun setClientMap(clientMap: ClientMap) {
        oktaPreferences.also {
            it.clientId = clientMap.clientId
            it.clientSecret = clientMap.clientSecret
            it.oktaAuthnUrl = clientMap.authnUrl
            it.oktaHostName = clientMap.hostName
            it.oktaUri = clientMap.uri
        }
    }

    /**
     * Launches on a fresh IO scope that no lifecycle cancels, and delivers the result only through
     * liveData. On failure the message is errorString or, failing that, cause.toString(), and a
     * null httpStatus becomes the text "null".
     */
    fun fetchAccessToken(
        forceRenew: Boolean,
        clientMap: ClientMap? = null,
        bannerHost: String? = null
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            val result = getAccessToken(forceRenew, clientMap, bannerHost)
            if (result.networkError == null) {
                liveData.postValue(DataWrapper(result.data, DataWrapper.STATUS.SUCCESS))
            } else {
                val error = result.networkError
                liveData.postValue(
                    DataWrapper(
                        result.data,
                        DataWrapper.STATUS.FAILED,
                        error?.errorString ?: error?.cause.toString(),
                        error?.httpStatus.toString()
                    )
                )
            }
        }
    }

    /**
     * The flow is cold: getAccessToken runs each time the flow is collected and emits exactly one
     * DataWrapper per collection.
     */
    suspend fun fetchSuspendedAccessToken(
        forceRenew: Boolean,
        clientMap: ClientMap? = null,
        bannerHost: String? = null,
    ): Flow<DataWrapper<OktaAccessToken>> = flow {
            val result = getAccessToken(forceRenew, clientMap, bannerHost)
            if (result.networkError == null) {
                emit(DataWrapper(result.data, DataWrapper.STATUS.SUCCESS))
            } else {
                val error = result.networkError
                emit(
                    DataWrapper(
                        result.data,
                        DataWrapper.STATUS.FAILED,
                        error?.errorString ?: error?.cause.toString(),
                        error?.httpStatus.toString()
                    )
                )
            }
        }

    /**
     * Backed by the MFA preferences, and the JvmName annotations keep the Java accessor names
     * getIsMfaUser and setIsMfaUser.
     */
    var isMfaUser: Boolean
        @JvmName("getIsMfaUser")
        get() = oktaMfaPreferences.isOktaMfaUser
        @JvmName("setIsMfaUser")
        set(value) {
            oktaMfaPreferences.isOktaMfaUser = value
        }

    private suspend fun getRefreshTokenCall(
        clientMap: ClientMap? = null
    ): BaseNetworkResult<OktaAccessToken> {
        // Clearing the cached token first means any failure below returns null data, and the next
        // getAccessToken call tries to renew again.
        UserSession.token = null
        // Set to true for non-MFA users and false for MFA users before the renewal request.
        UserSession.suppressAuthLogout = !oktaMfaPreferences.isOktaMfaUser
        // A supplied client map is saved to the store that matches the user type, so later calls
        // without a map reuse it.
        if (clientMap != null) {
            if (oktaMfaPreferences.isOktaMfaUser) {
                oktaMfaPreferences.setMfaClientMap(clientMap)
            } else {
                oktaPreferences.clientMap = clientMap
            }
        }

        val storedClientMap =
            if (oktaMfaPreferences.isOktaMfaUser) oktaMfaPreferences.getMfaClientMap() else oktaPreferences.clientMap

        // Local copy for the null check; the getter may load it from preferences.
        val refreshToken = this.refreshToken
        // With no refresh token the method returns error code 1001 with null data and makes no
        // network call.
        if (refreshToken == null) {
            return BaseNetworkResult<OktaAccessToken>(UserSession.token).apply {
                 networkError = BaseNetworkError(
                    OktaStatusMessages.REFRESH_TOKEN_MISSING_EXCEPTION.toString(),
                     1001
                )
            }
        }
        val oktaApiHandler =
            OktaApiHandlerImpl(context, clientMap ?: storedClientMap, oktaMfaPreferences.isOktaMfaUser)
        // On success the new access token is cached and the refresh token is replaced. A response
        // without a refresh token therefore erases the stored one.
        val result = oktaApiHandler.renewAndFetchOktaToken(refreshToken)
        with(result) {
            if (networkError == null) {
                val data = data as OktaTokenResponse?
                UserSession.token = OktaAccessToken(data?.accessToken)
                // Store the refresh token in the repository
                this@TokenRepository.refreshToken = data?.refreshToken
                //update refresh token, if local sso enable
                if (ssoPreferences.getLocalRefreshToken() != null)
                    ssoPreferences.setLocalRefreshToken(data?.refreshToken)
            }
        }
        // The result carries the cached session token, not the raw response, plus the status,
        // headers, message and url from the renewal call.
        return BaseNetworkResult<OktaAccessToken>(UserSession.token).apply {
            networkError = result.networkError
            statusCode = result.statusCode
            this.isValid = result.isValid
            this.headers = result.headers
            message = result.message
            this.url = result.url
        }
    }

    /**
     * Returns the cached token unless it is null, expired or forceRenew is true. For example, with
     * forceRenew false and an unexpired token, no network call is made. The lock is held for the
     * whole renewal, so a second caller waits and then sees the freshly cached token.
     */
    suspend fun getAccessToken(
        forceRenew: Boolean,
        clientMap: ClientMap? = null,
        bannerHost: String? = null
    ): BaseNetworkResult<OktaAccessToken> {
        mutex.withLock {
            val accessToken = UserSession.token
            return when {
                accessToken == null || accessToken.isExpired() || forceRenew -> {
                    if (oktaMfaPreferences.isOktaMfaUser) {
                        getRefreshTokenCall(clientMap)
                    } else {
                        // Non-MFA users first fetch onboarding JSON. The host used is bannerHost,
                        // else the CMS base URL, else the fixed default.
                        val onBoardingApiCall =
                            OnBoardingApiHandlerImpl(context, oktaPreferences.clientMap)
                        val base = onBoardingApiCall.fetchOnBoardingJson(
                            bannerHost ?: OktaMfaDataHelper.cmsConfig?.baseUrl ?: "https://www.grocer.example"
                        )
                        // A failed onboarding fetch is ignored, and renewal continues with the
                        // stored client secret.
                        if (base.networkError == null) {
                            with(base.data) {
                                this?.android?.apply {
                                    // Only when android.name is present: it becomes the client
                                    // secret, and a null isEncrypted is stored as false.
                                    name?.let {
                                        oktaPreferences.apply {
                                            encryptedScr = isEncrypted ?: false
                                            clientSecret = it
                                        }
                                    }
                                }
                            }
                        }
                        getRefreshTokenCall(clientMap)
                    }
                }
                else -> BaseNetworkResult(accessToken)
            }
        }
    }

    /**
     * Signs in with credentials against the Okta client map, even for MFA users. Success caches
     * the access token and saves the refresh token; failure clears both in memory and in
     * preferences.
     */
    private suspend fun authenticate(credentials: UserCredentials): BaseNetworkResult<OktaAccessToken> {
        mutex.withLock {
            val oktaApiCall = OktaApiHandlerImpl(context, oktaPreferences.clientMap)
            val result = oktaApiCall.generateAndFetchOktaToken(credentials)
            if (result.networkError == null) {
                val data = result.data as OktaTokenResponse?
                UserSession.token = OktaAccessToken(data?.accessToken)
                // Store the refresh token in the repository
                refreshToken = data?.refreshToken
            } else {
                UserSession.token = null
                refreshToken = null
            }
            // The flag is reset to false whether sign-in succeeded or failed.
            UserSession.suppressAuthLogout = false
            return BaseNetworkResult<OktaAccessToken>(UserSession.token).apply {
                networkError = result.networkError
                statusCode = result.statusCode
                this.isValid = result.isValid
                this.headers = result.headers
                message = result.message
                this.url = result.url
            }
        }
    }

    /**
     * Partner tokens are cached per scope in UserSession.partnerTokenMap, keyed by
     * clientMap?.scope, so a null clientMap uses the null key.
     */
    suspend fun getPartnerAccessToken(
        forceRenew: Boolean,
        clientMap: ClientMap? = null
    ): BaseNetworkResult<PartnerAccessToken> {
        mutex.withLock {
            val partnerAccessToken = UserSession.partnerTokenMap[clientMap?.scope]
            return when {
                partnerAccessToken == null || partnerAccessToken.isExpired() || forceRenew -> {
                    // The old entry is removed before the request, so a failed renewal leaves no
                    // token for that scope.
                    clientMap?.run {
                        UserSession.partnerTokenMap[scope] = null
                    }
                    // The stored MFA client map is the fallback when no map is passed.
                    val cM = oktaMfaPreferences.getMfaClientMap()
                    val refreshToken = this.refreshToken
                    if (refreshToken != null) {
                        // The handler is always built with the MFA flag true. Only the partner
                        // token is stored; the refresh token is not replaced.
                        val oktaApiHandler =
                            OktaApiHandlerImpl(context, clientMap ?: cM, true)
                        val result = oktaApiHandler.renewAndFetchPartnerToken(refreshToken)
                        with(result) {
                            if (networkError == null) {
                                val data = data as OktaTokenResponse?
                                UserSession.partnerTokenMap[clientMap?.scope] =
                                    PartnerAccessToken(data?.accessToken)
                            }
                        }
                        BaseNetworkResult<PartnerAccessToken>(UserSession.partnerTokenMap[clientMap?.scope]).apply {
                            networkError = result.networkError
                            statusCode = result.statusCode
                            this.isValid = result.isValid
                            this.headers = result.headers
                            message = result.message
                            this.url = result.url
                        }
                    } else {
                        // A missing refresh token yields error 1001 without a network call.
                        BaseNetworkResult<PartnerAccessToken>(UserSession.partnerTokenMap[clientMap?.scope]).apply {
                            networkError =
                                BaseNetworkError(
                                    OktaStatusMessages.REFRESH_TOKEN_MISSING_EXCEPTION.toString(),
                                    1001
                                )
                        }
                    }
                }
                else -> BaseNetworkResult(partnerAccessToken)
            }
        }
    }

    /**
     * Fire-and-forget like fetchAccessToken; the result arrives on liveData in the same success or
     * failure form.
     */
    fun signIn(credentials: UserCredentials) {
        CoroutineScope(Dispatchers.IO).launch {
            val result = authenticate(credentials)
            if (result.networkError == null) {
                liveData.postValue(DataWrapper(result.data, DataWrapper.STATUS.SUCCESS))
            } else {
                val error = result.networkError
                liveData.postValue(
                    DataWrapper(
                        result.data,
                        DataWrapper.STATUS.FAILED,
                        error?.errorString ?: error?.cause.toString(),
                        error?.httpStatus.toString()
                    )
                )
            }
        }
    }

    /**
     * Clears only the Okta preferences; the UserSession values and the MFA and SSO stores are not
     * cleared here.
     */
    fun signOut() {
        oktaPreferences.clear()
    }

    /**
     * Both copies must be cleared, or the getter would reload the value from the other one.
     */
    fun clearRefreshToken() {
        UserSession.refreshToken = null
        oktaPreferences.refreshToken = null
    }

    /**
     * Mutex is not reentrant, so getRefreshTokenCall takes no lock and runs inside
     * getAccessToken's lock; locked methods must not call one another.
     */
    companion object {
        // Shared by all instances so token requests are serialized
        var mutex: Mutex = Mutex()
    }
}

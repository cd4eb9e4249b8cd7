/*
 * Tests TokenRepository against a loopback sign-in server holding confidential client
 * "mobile-classic" and one user. setUp installs the in-memory key store, clears the static
 * UserSession and points the repository at the server. Sign-ins go through the signIn helper,
 * which waits on liveData, and renewals call the suspending getAccessToken under runBlocking. The
 * tests cover renewal of an expired token after a client secret change, failed sign-ins leaving
 * nothing to renew, and partner tokens being scoped and cached.
 */
package com.dornerel.authenticator.token

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.test.core.app.ApplicationProvider
import com.auth0.android.jwt.JWT
import com.dornerel.authenticator.testing.AndroidKeyStoreStandIn
import com.dornerel.authenticator.testing.SignInServer
import com.dornerel.authenticator.testing.await
import com.dornerel.authenticator.token.api.OktaStatusMessages
import com.dornerel.authenticator.token.data.OktaPreferences
import com.dornerel.authenticator.token.data.TokenRepository
import com.dornerel.authenticator.token.model.ClientMap
import com.dornerel.authenticator.token.model.UserCredentials
import com.dornerel.authenticator.util.UserSession
import com.dornerel.core.component.data.DataWrapper
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Classic sign-in tokens, their renewal, partner tokens and the session they live in. */
@RunWith(RobolectricTestRunner::class)
class TokenRepositoryTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private lateinit var server: SignInServer
    private lateinit var repo: TokenRepository

    @Before
    fun setUp() {
        AndroidKeyStoreStandIn.install()
        server = SignInServer()
        server.handler.addClient("mobile-classic", "s3cret")
        server.handler.addUser("ann@example.com", null, "Secret123!")
        // UserSession is static and outlives a test, so its tokens are cleared first; otherwise
        // one test's session would feed the next.
        UserSession.token = null
        UserSession.refreshToken = null
        UserSession.partnerTokenMap.clear()
        repo = TokenRepository(context)
        repo.setClientMap(ClientMap(server.url(), "/oauth2/default/v1/token", "/api/v1/authn", "mobile-classic", "s3cret"))
    }

    @After
    fun tearDown() = server.close()

    /**
     * Starts the sign-in and waits for the next result posted on liveData.
     */
    private fun signIn(password: String) = repo.run {
        signIn(UserCredentials("ann@example.com", password))
        liveData.await()
    }

    @Test
    fun expiredTokenIsRenewedWithTheStoredRefreshToken() {
        // A negative lifetime makes the issued access token expired from the start, here by 60
        // seconds.
        server.handler.setAccessTokenSeconds(-60)
        assertEquals(DataWrapper.STATUS.SUCCESS, signIn("Secret123!").status)
        val expired = UserSession.token!!
        assertTrue(expired.isExpired())
        // The refresh token was persisted, so renewal can later read it back from storage.
        assertTrue(OktaPreferences(context).refreshToken!!.startsWith("rt"))

        server.handler.setAccessTokenSeconds(3600)
        server.handler.addClient("mobile-classic", "n3w-s3cret") // rotated: renewal must fetch it first
        UserSession.refreshToken = null // a new app start: the token is read back from the store
        // Wrapped in runBlocking because getAccessToken suspends.
        val renewed = runBlocking { repo.getAccessToken(false, null, server.url()) }

        assertNull(renewed.networkError)
        assertFalse(renewed.data!!.isExpired())
        assertNotEquals(expired.rawValue, renewed.data!!.rawValue)
        assertEquals("ann@example.com", JWT(renewed.data!!.rawValue!!).subject)
        // The rotated secret replaced the stored one.
        assertEquals("n3w-s3cret", OktaPreferences(context).clientSecret)
    }

    @Test
    fun wrongPasswordFailsAndLeavesNothingToRenew() {
        val result = signIn("wrong-password")
        assertEquals(DataWrapper.STATUS.FAILED, result.status)
        // The failure carries the HTTP status as its error code.
        assertEquals("401", result.errorCode)
        // Nothing was persisted for the failed attempt.
        assertNull(OktaPreferences(context).refreshToken)

        val renewal = runBlocking { repo.getAccessToken(false, null, server.url()) }
        // Without a stored refresh token, renewal fails with the text of
        // REFRESH_TOKEN_MISSING_EXCEPTION as its error string.
        assertEquals(OktaStatusMessages.REFRESH_TOKEN_MISSING_EXCEPTION.toString(), renewal.networkError!!.errorString)
    }

    @Test
    fun failedSignInAfterASessionLeavesNothingToRenew() {
        signIn("Secret123!")
        assertNotNull(repo.refreshToken)
        // A LiveData holding a value hands it at once to a new observer, so without a fresh one
        // await would return the earlier success.
        repo.liveData = MutableLiveData()
        assertEquals(DataWrapper.STATUS.FAILED, signIn("wrong-password").status)

        // Even after a successful session, the failed sign-in leaves no refresh token to renew
        // with.
        val renewal = runBlocking { repo.getAccessToken(false, null, server.url()) }
        assertEquals(OktaStatusMessages.REFRESH_TOKEN_MISSING_EXCEPTION.toString(), renewal.networkError!!.errorString)
    }

    @Test
    fun partnerTokenIsIssuedForItsScopeAndCached() {
        signIn("Secret123!")
        server.handler.addClient("partner-app", null)
        // The partner client renews through the refresh_token grant and asks for one scope.
        val partner = ClientMap(server.url(), "/oauth2/partner/v1/token", null, "partner-app", null,
            scope = "partner.read", grant_type = "refresh_token")

        val first = runBlocking { repo.getPartnerAccessToken(false, partner) }
        assertNull(first.networkError)
        // The scp claim holds just the requested scope.
        assertEquals(listOf("partner.read"), JWT(first.data!!.rawValue!!).getClaim("scp").asList(String::class.java))
        // The second call returns the same object, so the first token was cached and reused.
        assertSame(first.data, runBlocking { repo.getPartnerAccessToken(false, partner) }.data)
    }
}

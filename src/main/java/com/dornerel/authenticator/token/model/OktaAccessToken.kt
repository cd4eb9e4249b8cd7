/*
 * Wraps a raw JWT string, exposing it as a Bearer Authorization header and reporting its expiry.
 * Construction measures the whole-second gap between the token's issue time and the device clock,
 * and isExpired passes that gap to the JWT library as leeway. A null token gets no leeway and a
 * null expiry, and it always counts as expired.
 */
package com.dornerel.authenticator.token.model

import com.auth0.android.jwt.JWT
import java.util.Date
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.floor

/**
 * Wraps an Okta JWT token
 */
open class OktaAccessToken(tokenValue: String?) {

    private val AUTH_TOKEN_HEADER = "Authorization"
    private val AUTH_TOKEN_HDR_PFX = "Bearer "
    private val TAG = "OktaToken"

    private var tokenValue: String? = null
    private var offsetSeconds = 0L

    init {
        if (tokenValue != null) {
            this.tokenValue = tokenValue
            this.offsetSeconds = calculateOffsetSeconds(tokenValue)
            if (this.offsetSeconds < 0) {
                this.offsetSeconds = 1
            }
        }
    }

    // Whole-second distance between the token's issue time and now
    private fun calculateOffsetSeconds(tokenValue: String): Long {
        val jwt = JWT(tokenValue)

        val now = Date().time
        // Long division already truncates, so 1234567 ms becomes 1234000.
        val nowSeconds = floor((now / 1000).toDouble()).toLong() * 1000

        // A token without an iat claim throws here, so construction fails.
        val iat = jwt.issuedAt!!
        val iatTime = iat.time
        // Integer division truncates toward zero: an iat of 1230500 against 1234000 gives -3,
        // stored as 3.
        val offset = ceil(((iatTime - nowSeconds) / 1000).toDouble()).toLong()


        return abs(offset)
    }


    val headerName: String
        get() = AUTH_TOKEN_HEADER

    val headerValue: String
        get() = AUTH_TOKEN_HDR_PFX + tokenValue

    val tokenExpiryInMillis: String?
        get() {
            val expiresAt: Date? = tokenValue?.run { JWT(this).expiresAt }
            // Epoch milliseconds as text, or null when there is no token or no exp claim.
            return expiresAt?.time?.toString() ?: null
        }

    val rawValue: String?
        get() = tokenValue

    fun isExpired(): Boolean {

        val tokenValue = this.tokenValue ?: return true

        val jwt = JWT(tokenValue)

        val status = jwt.isExpired(offsetSeconds)

        return status
    }
}

package com.dornerel.authenticator.token.model

/**
 * Partner variant of [OktaAccessToken]
 */
class PartnerAccessToken(tokenValue: String?) : OktaAccessToken(tokenValue)

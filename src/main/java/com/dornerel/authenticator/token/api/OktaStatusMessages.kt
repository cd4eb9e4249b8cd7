/*
 * Each constant wraps the status text that is compared with responses or appended to messages.
 * Apart from EMPTY_STRING, every status equals its constant's name.
 */
package com.dornerel.authenticator.token.api

/**
 * Okta authn statuses the sign-in checks, and the markers used as suffixes of error messages.
 */
enum class OktaStatusMessages(val status: String) {
    EMPTY_STRING(""),
    AUTHN_SUCCESS("SUCCESS"),
    LOCKED_OUT("LOCKED_OUT"),
    PASSWORD_EXPIRED("PASSWORD_EXPIRED"),
    REFRESH_TOKEN_MISSING_EXCEPTION("REFRESH_TOKEN_MISSING_EXCEPTION"),
    SOCKET_TIMEOUT_EXCEPTION("SOCKET_TIMEOUT_EXCEPTION"),
    GENERAL_EXCEPTION("GENERAL_EXCEPTION")
}

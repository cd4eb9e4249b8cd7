/*
 * Each status string equals its constant's name, so the name and the status match.
 */
package com.dornerel.authenticator.sso

/**
 * Error codes of the SSO account lookup, carried in DataWrapper.errorCode.
 */
enum class SSOErrorMessages(val status: String) {
    SSO_AEM_ERROR("SSO_AEM_ERROR"),
    SSO_NO_ACCOUNTS_FOUND("SSO_NO_ACCOUNTS_FOUND")
}

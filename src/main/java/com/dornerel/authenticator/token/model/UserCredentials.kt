/*
 * Username and password pair copied into a password-grant TokenRequestFields.
 */
package com.dornerel.authenticator.token.model

data class UserCredentials(val username: String, val password: String)

/*
 * Declares a private log tag, visible only within this file.
 */
package com.dornerel.authenticator.oktamfa.ui

private const val TAG = "OktaMfaOTPValidationFragment"

package com.dornerel.authenticator.oktamfa.ui

/**
 * Log tag naming the sign-up fragment in this file.
 */
private const val TAG = "OktaMfaSignUpFragment"

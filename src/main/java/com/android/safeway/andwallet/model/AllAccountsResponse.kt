/*
 * Groups a nullable list of accounts with an ack string, two flags, errors and a default card
 * value.
 */
package com.android.safeway.andwallet.model

data class AllAccountsResponse(
    val accounts: List<Account>?,
    val ack: String ?,
    val applePayFlag: Boolean?,
    val hrLimitReached: Boolean?,
    val errors: List<Error>?,
    val defaultCard: String?
)

/*
 * Pairs an account type and optional FD account ID with CustomerInfoFetchConfig entries.
 */
package com.obrelia.cpsdk

data class Account(
    var type: String,
    var fdAccountID: String?,
    var fetchAccountDetails: List<CustomerInfoFetchConfig>
)

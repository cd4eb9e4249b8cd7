/*
 * Pairs account data, held as a Gson JSON array, with its customer.
 */
package com.obrelia.cpsdk

import com.google.gson.JsonArray

data class CPSaveAccountRequest(
    var account: JsonArray,
    var customer: Customer
)

/*
 * Pairs a raw Gson JsonArray of account data with a Customer.
 */
package com.obrelia.cpsdk

import com.google.gson.JsonArray

data class OnlineBankLoginEstablishRequest(var account:JsonArray,var customer: Customer)

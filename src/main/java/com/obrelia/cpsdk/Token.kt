/*
 * Holds one mutable customer identifier, null by default, for token requests.
 */
package com.obrelia.cpsdk

data class Token(var fdCustomerId: String? = null)

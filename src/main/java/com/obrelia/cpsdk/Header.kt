/*
 * String constants for header names and credential labels; const val lets the compiler inline each
 * use.
 */
package com.obrelia.cpsdk

object Header {
    //static constant field
    const val API_KEY = "Api-Key"
    const val AUTHORIZATION = "Authorization"
    const val TIMESTAMP = "Timestamp"
    const val BEARER = "Bearer"
    const val HMAC = "HMAC"
    const val TOKEN = "token"
    const val NONCE = "nonce"
}

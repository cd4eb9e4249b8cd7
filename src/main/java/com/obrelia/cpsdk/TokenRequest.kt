/*
 * Pairs an optional Token with optional Security data; both start null and can be changed.
 */
package com.obrelia.cpsdk

data class TokenRequest(var token: Token? = null, var security: Security? =null)

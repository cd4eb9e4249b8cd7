/*
 * Enumerates token kinds; CLAIM_CHECK_NONCE is the only value defined.
 */
package com.obrelia.cpsdk

enum class TokenType { CLAIM_CHECK_NONCE}

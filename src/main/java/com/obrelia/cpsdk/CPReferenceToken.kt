/*
 * Wraps a TokenType, defaulting to CLAIM_CHECK_NONCE; @Keep preserves it under shrinking.
 */
package com.obrelia.cpsdk

import androidx.annotation.Keep

@Keep
data class CPReferenceToken(val tokenType: TokenType = TokenType.CLAIM_CHECK_NONCE)

/*
 * The single token kind; ReferenceToken parcels it by constant name.
 */
package com.obrelia.cpsdk.external

enum class TokenType {
    CLAIM_CHECK_NONCE
}
